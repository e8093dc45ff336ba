// Stands in for androidx.compose.ui.unit.IntOffset boxed (renamed units.FloatValue; Java builds it from the
// packed long), units.FloatProvider for the lambda giving the packed value, units.FloatValueHolder for Dp.
package units

class FloatValue(@JvmField val packedValue: Long)

fun interface FloatProvider {
    fun packedValue(): Long
}

typealias FloatValueHolder = androidx.compose.ui.unit.Dp
