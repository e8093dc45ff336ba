// Stands in for foundation-layout's InlineClassHelperKt under the renamed name checks.Requirements:
// fail = throwIllegalArgumentException(message), as require(...) outlines it.
package checks

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
