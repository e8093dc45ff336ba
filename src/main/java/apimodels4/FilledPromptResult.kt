/*
 * Plain pair of a prompt string and an untyped concept list; it has no @Serializable annotation.
 */
package apimodels4

data class FilledPromptResult(
    val prompt: String,
    val concepts: List<Any>
)
