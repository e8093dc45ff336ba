package app.profile

/**
 * 个人主页状态
 */
data class ProfileState(
    val userId: String,
    val userProfile: UserProfile?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val errorMessage: String?,
    val isShowingEditProfile: Boolean = false,
    val inviteCodeOverview: Any? = null,
    val taskRemainCount: Int?,
    val isCurrentUser: Boolean,
    val isFromTab: Boolean
)
