// Stands in for material3's ListItemLayout (private in ListItemKt, reached through its access$ bridge) under the
// renamed name app.ui.SlotLayouts.layout(leading, trailing, headline, overline, supporting) (ComposeContentLambda kind 0).
package app.ui

import androidx.compose.runtime.Composer
import composebridge.ObfuscatedBlock
import composebridge.callCompiled

object SlotLayouts {
    @JvmStatic
    fun layout(leading: Any?, trailing: Any?, headline: Any, overline: Any?, supporting: Any?, composer: Composer, changed: Int) {
        callCompiled(
            Class.forName("androidx.compose.material3.ListItemKt"), "access\$ListItemLayout",
            leading?.let(ObfuscatedBlock::of), trailing?.let(ObfuscatedBlock::of), ObfuscatedBlock.of(headline),
            overline?.let(ObfuscatedBlock::of), supporting?.let(ObfuscatedBlock::of), composer, changed,
        )
    }
}
