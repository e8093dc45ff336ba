/*
 * Holds one author's follow state for the UI. The constructor's follow flag and count seed a
 * ToggleCount. The profile service, the login repository and the follow dependency are each
 * created lazily, with synchronization, on first use. isSelfAuthor checks whether the logged-in
 * user is this author.
 */
package app.coroutine

import androidx.lifecycle.ViewModel
import app.concept.sync.ProfileService
import app.context.ContextProvider
import org.koin.core.Koin
import app.pelvalia.Author
import app.login2.LoginRepository
import app.toggle.ToggleCount
import app.ui4.MessageUi
import app.util.AppUtils

class AuthorViewModel(
    private val repository: Author?,
    val authorId: String,
    followStatus: Boolean?,
    followCount: Long
) : ViewModel(), ContextProvider {

    override fun getContext(): Koin = MessageUi.getKoin()

    private val userLazy = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, TextSegment<Any>(this, 8))
    private val profileLazy: Lazy<ProfileService> = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, TextSegment<ProfileService>(this, 9))
    val followLazy = AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, TextSegment<Any>(this, 10))

    val followState = ToggleCount(
        isSelected = followStatus,
        count = if (followCount > 0) followCount else null
    )

    val followFlow: Lazy<Any?> = AppUtils.newLazy(FollowAction(this, 0))

    val countFlow: Lazy<Any?> = AppUtils.newLazy(FollowAction(this, 1))

    fun getProfile(): ProfileService = profileLazy.value

    fun isSelfAuthor(): Boolean {
        val myId = (userLazy.value as LoginRepository).getLoginState().userId
        // An empty login id never matches, so a logged-out user is never treated as the author,
        // even when authorId is also empty.
        return myId.isNotEmpty() && myId == authorId
    }
}
