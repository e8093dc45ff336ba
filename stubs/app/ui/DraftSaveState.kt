// Stands in for material3's Tooltip file under the renamed name app.ui.DraftSaveState (R8 merged it
// with other material3 files; app/ui/SizeConstants holds its caret size and PlainTooltipMaxWidth):
// Content = PlainTooltip(content) with every default, as R8 shrank it (with no caret its TooltipScope
// receiver is unused and dropped, so a scope without an anchor stands in); Layout = AlertDialogImpl
// (LayoutLambda restarts it) as R8 shrank it: the icon slot, always null, is gone.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import composebridge.ObfuscatedBlock
import composebridge.callCompiled
import composebridge.composeIn

object DraftSaveState {
    // material3's own scope (internal there), with no anchor.
    private val noAnchor = Class.forName("androidx.compose.material3.TooltipScopeImpl")
        .getConstructor(Function0::class.java).newInstance({ null } as () -> Any?) as TooltipScope

    @JvmStatic
    fun Content(content: l1.e_2, composer: t_2, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = (content as Any) as @Composable () -> Unit
        composeIn(composer, changed) {
            with(noAnchor) { PlainTooltip(content = body) }
        }
    }

    /**
     * AlertDialogImpl(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
     * iconContentColor, titleContentColor, textContentColor, tonalElevation, properties), icon given back as null.
     * The changed masks were laid out for the shrunk list, so only their force bit is handed on.
     */
    @JvmStatic
    fun Layout(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier, dismissButton: Any?, title: Any?, text: Any?,
        shape: Shape, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        tonalElevation: Float, properties: r3.u_2, composer: Composer, changed: Int, changed1: Int,
    ) {
        callCompiled(
            Class.forName("androidx.compose.material3.AlertDialogKt"), "AlertDialogImpl-wrnwzgE", onDismissRequest,
            ObfuscatedBlock.of(confirmButton), modifier, dismissButton?.let(ObfuscatedBlock::of), null,
            title?.let(ObfuscatedBlock::of), text?.let(ObfuscatedBlock::of), shape, containerColor, iconContentColor,
            titleContentColor, textContentColor, tonalElevation, properties.real, composer, changed and 1, 0,
        )
    }
}
