// Stands in for media3's Assertions under the renamed name checks.Checks: checkState.
package checks

object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = androidx.media3.common.util.Assertions.checkState(expression)
}
