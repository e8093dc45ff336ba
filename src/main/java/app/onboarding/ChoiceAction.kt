package app.onboarding

/** What a card of the guide-choice screen starts: picking an album image or describing one. */
enum class ChoiceAction {
    AlbumUpload,
    PromptGenerate,
}
