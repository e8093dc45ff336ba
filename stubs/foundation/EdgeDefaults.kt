// Stands in for a constant foundation's overscroll reads, under the renamed name foundation.EdgeDefaults
// (plain): VALUE = NestedScrollSource.UserInput's raw value (1), the source of a drag.
package foundation

object EdgeDefaults {
    @JvmField val VALUE: Int = 1
}
