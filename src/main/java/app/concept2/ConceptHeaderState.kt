package app.concept2

import app.concept.DetailHeaderUiState
import app.counter.CounterMode
import app.follow.concept.RepositoryImpl
import app.toggle.ToggleCount
import app.toggle.ToggleEntry
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The concept page header's state (ConceptViewModel.conceptRef), the model the header card
 * (`app.concept.DrameLor`) draws: the header the detail load fills (ConceptActionCoroutine kind 3)
 * and the concept's follow toggle from the follow repository.
 */
class ConceptHeaderState(val concept: ConceptSimple, private val owner: ConceptViewModel) : KoinComponent {
    val uiState = MutableStateFlow<DetailHeaderUiState?>(null)

    /** The loaded header; null until the detail has loaded. */
    val data: DetailHeaderUiState? get() = uiState.value

    val followManager: Any by lazy { RepositoryImpl(get(), get()) }

    var followJob: ToggleEntry? = null

    /** The toggle follows at once and rolls back on a refusal, so no request is shown waiting. */
    fun isFollowLoading(): Boolean = false

    /** Follows or unfollows the loaded concept; one's own concept is refused with a toast. */
    fun onFollowClick() {
        val detail = uiState.value?.conceptDetail ?: return
        val creatorId = detail.creatorId
        if (!creatorId.isNullOrBlank() && creatorId == owner.authRepository.getLoginState().userId) {
            owner.event.tryEmit(ShowToast("不能关注自己创建的次元哦"))
            return
        }
        (followManager as RepositoryImpl).cache.toggle(detail.conceptId)
    }

    /** The header's share button opens the concept's share panel, as the top bar's menu does. */
    fun onLikeClick() = owner.onMore()
}

/** The follow toggle of [conceptId], seeded with [initial] as [startMode] says. */
fun RepositoryImpl.observe(conceptId: String, initial: ToggleCount, startMode: CounterMode): ToggleEntry =
    cache.getOrCreate(conceptId, initial, startMode)
