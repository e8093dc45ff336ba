// Stands in for foundation-layout's InlineClassHelperKt under the renamed name checks.Requirements:
// fail (also throwIllegalArgument) = throwIllegalArgumentException(message), as require(...) outlines it; failState the
// same for check(...). checks.LayoutChecks is the same facade under the name another file gives it.
package checks

typealias LayoutChecks = Requirements

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** throwIllegalStateException(message), as check(...) outlines it. */
    @JvmStatic
    fun failState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = fail(message)
}
