package app.channel

/**
 * What the concept search list sends to SearchViewModel.onAction: SearchAction, ToggleFollowAction,
 * and DefaultStyle's secondary (load the next page) and primary (clear the error).
 */
abstract class SearchListAction
