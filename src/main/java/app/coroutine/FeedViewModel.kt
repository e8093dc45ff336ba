/*
 * Holds the display data and Compose state for one feed item, and resolves its services lazily
 * through the Koin container returned by MessageUi. Action code reads targetId, source and the api
 * client from it and writes back pinned and busy. Each lazily resolved dependency is typed Any?,
 * so every getter casts it to its concrete type.
 */
package app.coroutine

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.login2.LoginRepository
import app.selroza.service.SelroZaServiceImpl
import app.share5.ShareController
import app.ui4.MessageUi
import com.evbevio.sharedapi.FeedRelated
import app.feed.ui.KoinQualifiedProvider
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.StringQualifier
import videofeed.apimodels.RecTrace
import java.net.URL
import kotlin.LazyThreadSafetyMode

class FeedViewModel(
    val targetId: String,
    val creatorId: String,
    val source: String?,
    val name: String?,
    val cover: String?,
    val isEditable: Boolean,
    pinnedInit: Boolean,
    val avatarUrl: URL?,
    val nickname: String?,
    val creatorName: String?,
    val relatedFeed: FeedRelated?,
    val shareUrl: URL?,
    val width: Int?,
    val height: Int?,
    val duration: Int?,
    val media: RecTrace?,
) : ViewModel(), KoinComponent {



    /**
     * Each lazy is SYNCHRONIZED, so concurrent first accesses build only one value; after that the
     * same instance is returned.
     */
    val profileState: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TextSegment(this, 3))
    val apiClient: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TextSegment(this, 4))
    val shareTracker: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinQualifiedProvider(this, StringQualifier("share"), 3))
    val reporter: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TextSegment(this, 5))
    val messageState: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TextSegment(this, 6))
    val contextHolder: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TextSegment(this, 7))
    /**
     * Starts from pinnedInit and is set only after a pin or unpin request succeeds.
     */
    val pinned: MutableState<Boolean> = mutableStateOf(pinnedInit)
    val busy: MutableState<Boolean> = mutableStateOf(false)
    val selected: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Points this KoinComponent at the MessageUi container, so lookups through it resolve there.
     */
    override fun getKoin(): Koin {
        return MessageUi.getKoin()
    }

    fun getContext2(): Context {
        // The cast throws ClassCastException if the resolved value is not a Context.
        return contextHolder.value as Context
    }

    fun getUserName(): String {
        return (profileState.value as LoginRepository).getLoginState().userId
    }

    fun getFeedService(): SelroZaServiceImpl? {
        // runCatching turns any resolution failure into null instead of an exception.
        return runCatching {
            MessageUi.getKoin().get<SelroZaServiceImpl>()
        }.getOrNull()
    }

    fun getFeedStore(): ShareController? {
        // A null result here makes reportShare skip the report.
        return runCatching {
            MessageUi.getKoin().get<ShareController>()
        }.getOrNull()
    }

    fun setBusy(z: Boolean) {
        busy.value = z
    }
}
