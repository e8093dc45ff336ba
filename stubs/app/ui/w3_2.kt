// Stands in for material3's ModalBottomSheetKt (R8 name app.ui.w3_2): f = rememberModalBottomSheetState
// with skipPartiallyExpanded true (R8 folded the constant; changed flags, defaults mask);
// a = ModalBottomSheet as the app's material3 1.4 had it, with sheetGesturesEnabled (here always
// on) after sheetMaxWidth: it is dropped and the defaults mask closed up over its bit; the changed
// flags are handed on as unknown.
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import composebridge.callCompiled

@OptIn(ExperimentalMaterial3Api::class)
object w3_2 {
    @JvmStatic
    fun f(changed: Int, defaults: Int, composer: t_2): SheetState =
        callCompiled(
            Class.forName("androidx.compose.material3.ModalBottomSheetKt"), "rememberModalBottomSheetState",
            true, null, composer, changed, defaults,
        ) as SheetState

    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float,
        sheetGesturesEnabled: Boolean, shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float,
        scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?, properties: ModalBottomSheetProperties?,
        content: Any, composer: t_2, changed: Int, changed1: Int, defaults: Int,
    ) {
        callCompiled(
            Class.forName("androidx.compose.material3.ModalBottomSheetKt"), "ModalBottomSheet-dYc4hso",
            onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation,
            scrimColor, dragHandle, contentWindowInsets, properties, content,
            composer, 0, 0, (defaults and 0xF) or ((defaults shr 1) and 0xF.inv()),
        )
    }
}
