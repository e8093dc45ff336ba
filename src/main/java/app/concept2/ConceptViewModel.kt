/*
 * Holds the concept detail page's state and turns SelroZaScreen actions into state updates,
 * coroutine launches and one-off events. handleAction is the single dispatcher, and wrappers such
 * as load, onBack, onMore and deleteConcept only build an action and pass it in. Screen state is a
 * StateFlow that is replaced through copy. Back navigation and toasts travel on a SharedFlow that
 * ConceptLoader collects. Detail work runs as ConceptActionCoroutine instances chosen by a mode
 * number, using services resolved lazily from ServiceProvider and KoinServiceProvider. Initialize
 * has to come first, because several actions read the concept from state and do nothing while it
 * is null.
 */
package app.concept2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ShareApi
import app.concept.reference.ConceptReferenceViewModel
import app.concept.sync.ProfileService
import app.creation.ServiceProvider
import app.holder.TaggedHolder
import app.share.ShareType
import app.share5.ShareController
import app.share.createShareRequest
import app.config.ApiClientHolder
import app.data.flow.BlockedConceptManager
import app.login2.LoginRepository
import android.content.Context
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.compose.core.NavigationHelper
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity

class ConceptViewModel : ViewModel(), zl.a_2 {
    /**
     * Each service is built on first access under a lock and then reused. ServiceProvider indices
     * 26 to 29 and KoinServiceProvider indices 0 to 2 pick what gets built. The getters cast the
     * results, so a provider that returns another type throws ClassCastException only when that
     * getter is first used.
     */
    val lazyFirst = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 26))
    val lazySecond = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 27))
    val lazyThird = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 28))
    private val userService = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 29))
    val taskRunner = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 0))
    val lazyUnused = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 2))
    private val userResolver = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(this, 1))

    /**
     * There is no replay and there are 16 extra buffer slots, so tryEmit succeeds without
     * suspending while collectors lag by fewer than 16 events. Anything emitted while no collector
     * is attached is not kept.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val eventFlow = events.asSharedFlow()
    /**
     * Public and mutable, so code outside this class can replace it too; uiState is the read-only
     * view of the same flow.
     */
    val state = MutableStateFlow(SelroZaDetailUiState())

    val uiState = state.asStateFlow()
    /**
     * Tracks only the mode-4 launch from Initialize. The mode-3 and mode-0 launches are not stored
     * here and cannot be cancelled through it.
     */
    var loadJob: Job? = null
    /**
     * Replaced on each Initialize that reloads. While it is null, ConceptLoader kind 0 has nothing
     * to collect.
     */
    var conceptRef: ConceptHeaderState? = null

    override fun c(): ji.f_2 = t1.c_2.j()

    fun handleAction(action: SelroZaScreen) {
        val tmpLoc = state
        when (action) {
            is Initialize -> {
                val c = action.concept
                // Reloads only for a new concept id, or when no detail has arrived yet. Calling
                // load again with the same id after a successful load leaves state and jobs
                // untouched.
                if (state.value.concept?.conceptId != c.conceptId || state.value.conceptDetail == null) {
                    conceptRef = ConceptHeaderState(c, this)
                    // keeps isBlocked and the image preview, resets the rest for the new concept
                    tmpLoc.value = tmpLoc.value.let { it.copy(c, null, false, it.isBlocked, false, false, null) }
                    val id = c.conceptId
                    // Cancelling first keeps at most one mode-4 job from this path. For a blank id
                    // the old job is still cancelled and no new one replaces it.
                    loadJob?.cancel()
                    if (!id.isBlank()) {
                        loadJob = viewModelScope.launch(
                            block = ConceptActionCoroutine(
                                this,
                                id,
                                null,
                                4
                            )
                        )
                    }
                    // Not stored in loadJob, so a later Initialize does not cancel it; Retry
                    // reruns this same mode 3.
                    viewModelScope.launch(
                        block = ConceptActionCoroutine(
                            this,
                            c.conceptId,
                            null,
                            3
                        )
                    )
                }
            }

            is Retry -> {
                // Retry repeats only the mode-3 launch, not the mode-4 load, and does nothing
                // until state holds a concept with a non-blank id.
                val id = state.value.concept?.conceptId
                if (id != null && !id.isBlank()) {
                    viewModelScope.launch(
                        block = ConceptActionCoroutine(
                            this,
                            id,
                            null,
                            3
                        )
                    )
                }
            }

            // Uses tryEmit because handleAction does not suspend; ConceptLoader's non-zero kind is
            // the collector.
            MentionType -> events.tryEmit(NavigateBack)
            CommentFeedListRequestCompanion -> {
                // With no concept the whole handler returns and no panel opens.
                val c = state.value.concept ?: return
                val isOwner = state.value.isOwner
                val isBlocked = state.value.isBlocked
                val shareApi = ShareApi(ShareType.CONCEPT, c.conceptId)
                val taggedHolder = TaggedHolder(shareApi)
                // The panel combines the current owner and blocked flags with six callbacks,
                // SelroZaActionInvoker 0 to 5 on this view model, and is shown through taskRunner
                // cast to ShareController.
                val sharePanel = createShareRequest(
                    CommentRelatedDetail(
                        isOwner, isBlocked, SelroZaActionInvoker(
                            this,
                            0
                        ), SelroZaActionInvoker(this, 1), SelroZaActionInvoker(
                            this,
                            2
                        ), SelroZaActionInvoker(this, 3), SelroZaActionInvoker(
                            this,
                            4
                        ), SelroZaActionInvoker(this, 5)
                    ), taggedHolder
                )
                (taskRunner.value as ShareController).showPanel(sharePanel)
            }

            // only the fifth state field is reset
            ClearConceptAction -> state.value = state.value.let { it.copy(it.concept, it.conceptDetail, it.isOwner, it.isBlocked, false) }
            FeedRecommendRequest -> {
                val id = state.value.concept?.conceptId ?: ""
                if (!id.isBlank()) {
                    // Applies the same field reset as ClearConceptAction, then launches mode 0,
                    // which is the path deleteConcept reaches. A missing concept gives an empty
                    // id, so neither step runs.
                    state.value = state.value.let { it.copy(it.concept, it.conceptDetail, it.isOwner, it.isBlocked, false) }
                    viewModelScope.launch(
                        block = ConceptActionCoroutine(
                            this,
                            id,
                            null,
                            0
                        )
                    )
                }
            }

            ConceptType -> {
                val detail = state.value.conceptDetail
                // The reference image wins over the avatar. For example, with referImage null and
                // avatar "a.png", the preview shows "a.png". A null or blank result leaves the
                // preview closed.
                val url = detail?.referImage?.url ?: detail?.avatar
                if (url != null && !url.isBlank()) {
                    state.value = state.value.copy(isShowingImagePreview = true, previewImageUrl = url)
                }
            }
            CommentCreateRequestCompanion -> state.value = state.value.copy(isShowingImagePreview = false, previewImageUrl = null)
            OpenCreatorAction -> {
                val creatorId = state.value.conceptDetail?.creatorId
                // A null or blank creator id is ignored.
                if (creatorId != null && !creatorId.isBlank()) {
                    (userResolver.value as ProfileService).openUserProfile(creatorId)
                }
            }

        }
    }

    // The members the detail load (ConceptActionCoroutine) and the screen (SelroZaScreen) read.
    val repository: ApiClientHolder get() = lazyFirst.value as ApiClientHolder
    val authRepository: LoginRepository get() = lazySecond.value as LoginRepository
    val manager: BlockedConceptManager get() = lazyUnused.value as BlockedConceptManager
    val event get() = events
    val headerState: ConceptHeaderState? get() = conceptRef

    /** The toasts among the page's events. */
    val toastMessages get() = eventFlow.filterIsInstance<ShowToast>().map { it.message }

    /**
     * Changes only isBlocked; the loaded detail and the preview fields keep their values.
     */
    fun onBlockedChanged(blocked: Boolean) {
        state.value = state.value.copy(isBlocked = blocked)
    }

    /**
     * Unlike the launches in handleAction, this runs mode 1 inside the caller's coroutine through
     * coroutineScope. The call therefore suspends until the work finishes, and a thrown exception
     * reaches the caller. This constructor form takes the mode first. unblockConcept follows the
     * same pattern with mode 2.
     */
    suspend fun blockConcept(id: String) = coroutineScope { ConceptActionCoroutine(1, this@ConceptViewModel, id).invoke(this) }

    suspend fun unblockConcept(id: String) = coroutineScope { ConceptActionCoroutine(2, this@ConceptViewModel, id).invoke(this) }

    /**
     * These wrappers go through handleAction, so the same rules, such as the same-id check on
     * Initialize, apply to every caller.
     */
    fun load(concept: ConceptSimple) = handleAction(Initialize(concept))

    fun onBack() = handleAction(MentionType)

    fun onMore() = handleAction(CommentFeedListRequestCompanion)

    fun dismissDeleteConfirm() = handleAction(ClearConceptAction)

    fun deleteConcept() = handleAction(FeedRecommendRequest)

    /** The header is edited on the character page (SelroZaActionInvoker 0) in this version. */
    fun onEdit() = SelroZaActionInvoker(this, 0).invoke()

    fun onSave() = Unit

    fun onCancelEdit() = Unit

    fun dismissProcessing() = Unit

    /**
     * A user mention opens that profile. Any other mention navigates to the detail route with name
     * and avatar passed through Uri.encode, so an & or = inside them cannot split the query. A
     * null avatar becomes an empty parameter.
     */
    fun onMentionTap(concept: MentionEntity) {
        if (concept.isUser) (userResolver.value as ProfileService).openUserProfile(concept.id)
        else NavigationHelper.navigateTo("selroza/detail?conceptId=${concept.id}&name=${android.net.Uri.encode(concept.name)}&avatar=${android.net.Uri.encode(concept.avatar ?: "")}")
    }

    /** Keeps the header's follow state while the page shows it (nothing to collect in this version). */
    suspend fun onHeaderStateChanged(context: Context) = Unit
}
