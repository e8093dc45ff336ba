package cards

/**
 * What the user search page sends to app.feed.actions.SearchViewModel.onAction: Search,
 * ToggleFollow, and NoneSelection's DEFAULT (load the next page) and ALTERNATE (clear the error).
 */
abstract class CardLayoutKt
