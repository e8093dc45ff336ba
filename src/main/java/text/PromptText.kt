package text

/**
 * The image generator's prompt as it is stored (imagegen.ImageGenViewModel, UpdatePrompt): cut to
 * the screen's prompt limit.
 */
object PromptText {
    @JvmStatic
    fun normalize(limit: Int, prompt: String): String = prompt.take(limit)
}
