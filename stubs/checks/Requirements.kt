// Stands in for foundation-layout's InlineClassHelperKt under the renamed name checks.Requirements:
// fail = throwIllegalArgumentException(message), as require(...) outlines it; failState the same for check(...).
package checks

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** throwIllegalStateException(message), as check(...) outlines it. */
    @JvmStatic
    fun failState(message: String): Nothing = throw IllegalStateException(message)
}
