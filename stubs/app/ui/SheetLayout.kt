// Stands in for material3's ScaffoldLayout (private in ScaffoldKt, reached through its access$ bridge) under the
// renamed name app.ui.SheetLayout.SheetLayoutWithHeader(fabPosition, topBar, content, snackbar, fab,
// contentWindowInsets, bottomBar) (ContentLambda kind 0). The content (PaddingValues) -> Unit goes on as the
// composable lambda it is (ObfuscatedBlock.of would take it for a () -> Unit).
package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import composebridge.ObfuscatedBlock
import composebridge.callCompiled

object SheetLayout {
    @JvmStatic
    fun SheetLayoutWithHeader(
        fabPosition: Int, topBar: Any, content: Any, snackbar: Any, fab: Any, contentWindowInsets: WindowInsets, bottomBar: Any,
        composer: Composer, changed: Int,
    ) {
        callCompiled(
            Class.forName("androidx.compose.material3.ScaffoldKt"), "access\$ScaffoldLayout-FMILGgc", fabPosition,
            ObfuscatedBlock.of(topBar), if (content is ComposableLambda) content else ObfuscatedBlock.of(content), ObfuscatedBlock.of(snackbar), ObfuscatedBlock.of(fab),
            contentWindowInsets, ObfuscatedBlock.of(bottomBar), composer, changed,
        )
    }
}
