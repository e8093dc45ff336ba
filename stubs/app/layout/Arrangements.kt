// Stands in for foundation-layout's Arrangement.Horizontal, PaddingValues with its start/end lookups and
// BoxWithConstraintsScopeImpl and SizeKt's fillMaxSize() (SizeModifiers.fillMax) under the renamed package app.layout, as the lazy grid and BoxWithConstraints
// lambdas R8 inlined read them; plain.
package app.layout

import androidx.compose.foundation.layout.fillMaxSize
import app.subcompose.SubcomposeScope
import app.unit.LayoutDensity
import app.unit.LayoutDirectionMode

interface RowArrangement {
    fun spacing(): Float
    fun arrange(density: LayoutDensity, totalSize: Int, sizes: IntArray, direction: LayoutDirectionMode, outPositions: IntArray)
}

class ContentPadding(@JvmField val start: Float, @JvmField val end: Float)

object PaddingUtils {
    @JvmStatic
    fun startPadding(padding: ContentPadding, direction: LayoutDirectionMode): Float =
        if (direction == LayoutDirectionMode.Ltr) padding.start else padding.end

    @JvmStatic
    fun endPadding(padding: ContentPadding, direction: LayoutDirectionMode): Float =
        if (direction == LayoutDirectionMode.Ltr) padding.end else padding.start
}

class ScopeWithConstraints(@JvmField val scope: SubcomposeScope, @JvmField val constraints: Long)

object SizeModifiers {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val fillMax: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
}
