package app.concept.create

/**
 * The one-off event of the create-info form; INITIAL until the form reports one.
 */
enum class CreateInfoEvent {
    INITIAL,
}
