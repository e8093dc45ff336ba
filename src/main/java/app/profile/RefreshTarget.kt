package app.profile

/**
 * Pull-to-refresh target: state queries and the refresh action.
 */
data class RefreshTarget(
    val isRefreshing: () -> Boolean,
    val isAtTop: () -> Boolean,
    val onRefresh: () -> Unit
)
