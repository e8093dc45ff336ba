// Stands in for foundation's selection-magnifier animation values (internal there) under the renamed name
// v0.OffsetAnimationDefaults: offsetConverter = the unspecified-safe Offset converter over boxed offsets (x1.b_2; an
// unspecified offset goes to NaN and back), visibilityThreshold = the displacement threshold (0.01, 0.01) packed.
package v0

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import x1.b_2

object OffsetAnimationDefaults {
    @JvmField
    val offsetConverter: TwoWayConverter<b_2, AnimationVector2D> = TwoWayConverter(
        { if (it.real.isSpecified) AnimationVector2D(it.real.x, it.real.y) else AnimationVector2D(Float.NaN, Float.NaN) },
        { b_2.of(if (it.v1.isNaN() || it.v2.isNaN()) Offset.Unspecified else Offset(it.v1, it.v2))!! },
    )

    @JvmField
    val visibilityThreshold: Long = (0.01f.toRawBits().toLong() shl 32) or (0.01f.toRawBits().toLong() and 0xffffffffL)
}
