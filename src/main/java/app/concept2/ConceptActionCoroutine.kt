/*
 * Runs one concept action, picked by op, as a suspend function over a CoroutineScope. The view
 * model supplies the repository, manager, state holder and event channel. Delete and detail loads
 * build an HttpRequest2 and branch on ApiSuccess versus FailureResult, while block and unblock
 * only call the manager and emit a toast. The detail branch writes the view model state and, when
 * a header reference is present, also fills the header's ui state and starts its follow
 * observation.
 */
package app.concept2

import apimodels.DeleteConceptRequest
import app.concept.DetailHeaderUiState
import app.concept.DetailHeaderViewState
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.counter.CounterMode
import app.follow.concept.RepositoryImpl
import app.toggle.ToggleCount
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import concept.ConceptDeleteEvent
import concept.FeedEventBus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.serialization.builtins.serializer
import markup.QueryParams

/**
 * Holds only op, the view model and the concept id, so each invoke performs the same single action
 * again.
 */
class ConceptActionCoroutine(
    private val op: Int,
    private val viewModel: ConceptViewModel,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
    /** The launch form ConceptViewModel uses: (view model, id, no continuation, op). */
    constructor(viewModel: ConceptViewModel, id: String, completion: Continuation<*>?, op: Int) : this(op, viewModel, id)


    // op: 0 = delete, 1 = block, 2 = unblock, 3 = load details, otherwise observe the blocked state
    override suspend fun invoke(scope: CoroutineScope) {
        when (op) {
            0 -> {
                val request = HttpRequest2(
                    Unit.serializer(),
                    HttpMethod2.POST,
                    "/api/app/v1/concept/delete",
                    body = DeleteConceptRequest(id)
                )
                when (val result = viewModel.repository.execute(request)) {
                    is ApiSuccess -> {
                        // The toast is queued before the back navigation, and the feed bus
                        // receives ConceptDeleteEvent only after both screen events.
                        viewModel.event.tryEmit(ShowToast("注销次元成功"))
                        viewModel.event.tryEmit(NavigateBack)
                        FeedEventBus.events.tryEmit(ConceptDeleteEvent)
                    }
                    is FailureResult -> {
                        // An empty server message falls back to a fixed failure text, while a
                        // non-empty one is shown as is.
                        viewModel.event.tryEmit(ShowToast(result.message.ifEmpty { "注销次元失败，请稍后重试" }))
                    }
                }
            }
            1 -> {
                viewModel.manager.block(id)
                viewModel.event.tryEmit(ShowToast("已拉黑"))
            }
            2 -> {
                viewModel.manager.unblock(id)
                viewModel.event.tryEmit(ShowToast("已取消拉黑"))
            }
            3 -> {
                val state = viewModel.state
                // Clearing error while setting isLoading lets a retry hide a previous failure
                // before the request returns.
                state.value = state.value.copy(isLoading = true, error = null)
                val request = HttpRequest2(
                    ConceptDetail.serializer(),
                    HttpMethod2.GET,
                    "/api/app/v1/concept/detail",
                    QueryParams.of("conceptId", id)
                )
                when (val result = viewModel.repository.execute(request)) {
                    is ApiSuccess -> {
                        val conceptDetail = result.data
                        // A success with no payload is treated as a load failure, so isLoading is
                        // not left set.
                        if (conceptDetail == null) {
                            state.value = state.value.copy(isLoading = false, error = "加载失败")
                        } else {
                            val isOwner = viewModel.authRepository.getLoginState().userId == conceptDetail.creatorId
                            // Reuses any concept already in state and overwrites only the five
                            // fields taken from the detail, so its other fields survive; with no
                            // concept yet, a fresh ConceptSimple(id) is the base.
                            val simple = state.value.concept ?: ConceptSimple(id)
                            val conceptSimple = simple.copy(
                                creatorId = conceptDetail.creatorId,
                                editorId = conceptDetail.editorId,
                                name = conceptDetail.name,
                                avatar = conceptDetail.avatar,
                                isDeleted = conceptDetail.isDeleted
                            )
                            state.value = state.value.copy(
                                concept = conceptSimple,
                                conceptDetail = conceptDetail,
                                isOwner = isOwner,
                                isLoading = false,
                                error = null
                            )
                            // Without a header reference, the header update and follow observation
                            // are skipped, but the state update above has already happened.
                            val header = viewModel.conceptRef
                            if (header != null) {
                                // Missing counters count as zero, and Long.toInt keeps only the
                                // low 32 bits, so a count above Int.MAX_VALUE would not convert
                                // exactly.
                                val likeCount = (conceptDetail.counter?.belikeCount ?: 0L).toInt()
                                val playCount = (conceptDetail.counter?.playCount ?: 0L).toInt()
                                val contributorCount = (conceptDetail.counter?.contributorCount ?: 0L).toInt()
                                // A blank avatar falls back to the reference image
                                val avatar = conceptDetail.avatar?.takeUnless { it.isBlank() }
                                    ?: conceptDetail.referImage?.url
                                // A missing creator shows a fixed placeholder nickname and an
                                // empty creator id.
                                val nickname = conceptDetail.creator?.nickname ?: "未知创建者"
                                val userId = conceptDetail.creator?.userId ?: ""
                                val viewState = DetailHeaderViewState(
                                    avatar,
                                    conceptDetail.avatar,
                                    viewCount = playCount,
                                    title = conceptDetail.name,
                                    author = nickname,
                                    creatorId = userId,
                                    likeCount = likeCount,
                                    tags = conceptDetail.label ?: emptyList(),
                                    description = conceptDetail.description ?: "",
                                    related = conceptDetail.related
                                )
                                header.uiState.value = DetailHeaderUiState(
                                    state = viewState,
                                    conceptDetail = conceptDetail,
                                    contributorCount = contributorCount
                                )
                                // Only status 1 counts as followed; for example, status 0 or 2
                                // gives ToggleCount(false, fanCount).
                                val followed = conceptDetail.follow.status == 1
                                val fanCount = conceptDetail.counter?.fanCount ?: 0L
                                val followState = ToggleCount(followed, fanCount)
                                // If followManager is not a RepositoryImpl, followJob is null,
                                // header.followJob is cleared to null and the update below is
                                // skipped.
                                val followJob = (header.followManager as? RepositoryImpl)?.observe(
                                    conceptId = conceptDetail.conceptId,
                                    initial = followState,
                                    startMode = CounterMode.IfEmpty
                                )
                                header.followJob = followJob
                                followJob?.update(followState)
                            }
                        }
                    }
                    is FailureResult -> {
                        // A failed load keeps any concept and detail already in state and changes
                        // only isLoading and error.
                        state.value = state.value.copy(
                            isLoading = false,
                            error = result.message.ifEmpty { "加载失败" }
                        )
                    }
                }
            }
            else -> {
                // collect suspends for as long as the flow emits, so this branch ends only when
                // the flow completes or the coroutine is cancelled; each value is forwarded to
                // onBlockedChanged.
                viewModel.manager.observeBlocked(id).collect { blocked ->
                    viewModel.onBlockedChanged(blocked)
                }
            }
        }
    }
}
