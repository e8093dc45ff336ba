package app.compose3

/**
 * The Koin singleton the home feed hands to its search entry (TaskRunner 16 opens "search/page");
 * nothing reads a member of it.
 */
class SearchHolder
