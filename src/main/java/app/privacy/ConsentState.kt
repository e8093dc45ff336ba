package app.privacy

/**
 * What [ConsentDialogHost] shows: nothing, the agreement card, or the reminder card.
 */
enum class ConsentState {
    None,
    Agreement,
    Reminder,
}
