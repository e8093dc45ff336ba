package app.model

data class OnboardingVideoPromptRequest(
    val image: String,
    val name: String,
    val conceptId: String
) {
    // The character slot is always null and contributes nothing but its position
    override fun hashCode(): Int = (image.hashCode() * 31 + name.hashCode()) * 961 + conceptId.hashCode()

    /**
     * Always prints character=null between name and conceptId.
     */
    override fun toString(): String =
        "OnboardingVideoPromptRequest(image=$image, name=$name, character=null, conceptId=$conceptId)"
}
