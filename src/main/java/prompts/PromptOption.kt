package prompts

/** A prompt a field offers when it holds no text yet (app.ui.ComposeLambda kind 4). */
data class PromptOption(val text: String)
