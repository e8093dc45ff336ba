// Stands in for an R8 outline of kotlin.ranges' rangeTo under the renamed name ranges.FloatHolder: 0f..end.
package ranges

fun FloatHolder(end: Float): ClosedFloatingPointRange<Float> = 0f..end
