// Stands in for foundation-layout's merged insets selectors of windowInsetsPadding (R8-merged,
// renamed ui.PaddingLambda): kind 18 = the status bars.
package ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

class PaddingLambda(private val kind: Int) {
    fun padding(modifier: Modifier): Modifier = when (kind) {
        18 -> modifier.statusBarsPadding()
        else -> throw IllegalArgumentException("insets kind $kind")
    }
}
