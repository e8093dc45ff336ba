// Stands in for androidx.compose.ui.graphics.vector.VectorKt (R8 name d2.h0_2): a = DefaultFillType,
// as the int the code reads it as (PathFillType.NonZero's raw value).
package d2

object h0_2 {
    @JvmField val a: Int = 0
}
