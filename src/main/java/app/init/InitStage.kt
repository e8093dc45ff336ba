package app.init

/**
 * Stages of [InitCallbacks]: Immediate runs in Application.onCreate, AfterAgree once the user has
 * agreed to the privacy terms.
 */
enum class InitStage {
    Immediate,
    AfterAgree,
}
