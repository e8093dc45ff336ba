/*
 * An event that carries a prompt string whole.
 */
package imagegen

public data class UpdatePrompt(
    val prompt: String,
) : ImageEvent()
