package app.draft

/** DraftManager's polling: none, every 5 s in the foreground, every 30 s in the background. */
enum class PollingState { NONE, FOREGROUND, BACKGROUND }
