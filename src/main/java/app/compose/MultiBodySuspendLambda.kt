/*
 * Packs twenty-five unrelated two-argument suspend bodies into one SuspendLambda, and caseIndex
 * chooses which body runs. A caller builds an instance that holds up to three captured values.
 * invoke then calls create, which copies those values into a fresh instance with the same
 * caseIndex; for cases 1, 2, 7, 10 and 20 it also stores the lambda's first argument in firstArg.
 * invokeSuspend then runs the chosen body. Each body first rethrows any failure in the incoming
 * result and then runs to completion without suspending, so blocking work such as the network
 * reads in cases 19 and 23 happens on whatever thread resumes the coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose

import app.ui.ActionFunction
import app.ui.CommentUpdateFunction
import concept.ProfileEvent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimatedImageDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import com.evbevio.zaoci.Video3Application
import app.comment.list.CommentLinkEvent
import app.comment.list.MentionConcept
import app.comment.list.ViewDetail
import app.comment3.ChildComment
import app.comment3.FeedViewModel
import app.comment3.MainComment
import app.contributor.ContributorRankingUiState
import app.contributor.MainViewModel
import g0.ViewState
import app.concept.create.CreateInfoFormState
import app.concept.create.UpdateDescriptionEntity
import app.concept.editor.StateSyncLambda
import app.home.ui.DelayedTrigger
import app.home.ui.LoadState
import app.home.ui.PageTracker
import app.config.ApiResult
import app.config.ApiSuccess
import app.config.FailureResult
import app.ui.compose2.SyncLambda
import app.ui.compose2.SyncTarget
import k2.SyncSource
import app.platform.PlatformHelper
import imagegen.ImageGenTask
import imagegen.ImageGenViewModel
import app.creation.CreationViewModel
import n7.DraftEntry
import app.pelvalia.FeedError
import app.pelvalia.FeedSuccess
import androidx.datastore.preferences.core.stringPreferencesKey as PreferenceKey
import androidx.datastore.preferences.core.MutablePreferences as PreferencesHolder
import app.drafts.Drafts
import app.counter.CounterStore
import app.concept2.SelroZaDetailFeedViewModel
import app.concept2.SelroZaDetailUiState
import app.coroutine.SuspendWorker
import image.gif.AnimationListener
import androidx.compose.ui.platform.SoftwareKeyboardController as KeyboardController
import descriptioneditor.ui.UploadViewModel
import descriptioneditor.ui.VideoMeta
import tf.PagerHolder
import app.feed6.FeedUiState as ConceptDetailList
import app.media2.MediaType
import w1.FocusTarget
import app.feed.viewmodel.LoadMoreEvent
import app.feed.viewmodel.FollowFilter
import app.feed.viewmodel.FollowListUiState
import app.event.LoginState
import ai.audit.InsertText
import failure.PermissionDenied
import failure.Failed
import failure.SaveResult
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * firstArg is a var because create writes the lambda parameter into it for the cases that take
 * one, while secondArg and thirdArg keep their captured values. The arity 2 given to SuspendLambda
 * matches Function2, whose second argument is the completion continuation.
 */
class MultiBodySuspendLambda(
    var firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves firstArg null. create uses this constructor for the cases whose firstArg is filled
     * from the lambda parameter right after construction.
     */
    constructor(secondArg: Any?, thirdArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(null, secondArg, thirdArg, completion, caseIndex)

    /**
     * This typed constructor always selects the fallback body with caseIndex 24. Its parameter
     * order puts the function in secondArg and the first MutableState in firstArg, matching the
     * casts in the else body.
     */
    constructor(secondArg: Function1<*, *>, firstArg: MutableState<*>, thirdArg: MutableState<*>, completion: Continuation<Any?>?) : this(firstArg, secondArg, thirdArg, completion, 24)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each branch keeps the same caseIndex, so a copy runs the same body as its template. Any
        // index outside 0..23 reaches the else branch, which re-casts the captured values for the
        // typed constructor and throws ClassCastException unless they are a function and two
        // MutableStates.
        return when (caseIndex) {
            0 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 0)
            // In cases 1, 2, 7, 10 and 20 the template's firstArg is replaced by value, the first
            // argument passed to invoke. Every other case ignores value and reuses its captured
            // firstArg.
            1 -> MultiBodySuspendLambda(secondArg, thirdArg, completion as Continuation<Any?>, 1).also { it.firstArg = value }
            2 -> MultiBodySuspendLambda(secondArg, thirdArg, completion as Continuation<Any?>, 2).also { it.firstArg = value }
            3 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 3)
            4 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 4)
            5 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 5)
            6 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 6)
            7 -> MultiBodySuspendLambda(secondArg, thirdArg, completion as Continuation<Any?>, 7).also { it.firstArg = value }
            8 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 8)
            9 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 9)
            10 -> MultiBodySuspendLambda(secondArg, thirdArg, completion as Continuation<Any?>, 10).also { it.firstArg = value }
            11 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 11)
            12 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 12)
            13 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 13)
            14 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 14)
            15 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 15)
            16 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 16)
            17 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 17)
            18 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 18)
            19 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 19)
            20 -> MultiBodySuspendLambda(secondArg, thirdArg, completion as Continuation<Any?>, 20).also { it.firstArg = value }
            21 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 21)
            22 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 22)
            23 -> MultiBodySuspendLambda(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 23)
            else -> MultiBodySuspendLambda(secondArg as Function1<*, *>, firstArg as MutableState<*>, thirdArg as MutableState<*>, completion as Continuation<Any?>)
        }
    }

    /**
     * p2 must be the Continuation, and p1 matters only for the cases that take a value. Because
     * invoke starts the body with Result.success(Unit), getOrThrow never throws on this path, and
     * the body's return value comes straight back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiBodySuspendLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Most bodies return Unit. Case 7 returns a Job, 16 a VideoMeta or null, 19 a File, 21 a
        // Uri or null, and 23 a SaveResult.
        when (caseIndex) {
            0 -> {
                result.getOrThrow()
                val uiState = firstArg as ConceptListUiState
                // This load-more gate passes only when more pages exist and no load, load-more or
                // refresh is running; only then is the nearEnd State read. For example,
                // hasMore=true with isRefreshing=true sends nothing, even at the end of the list.
                if (uiState.hasMore && !uiState.isLoadingMore && !uiState.isLoading && !uiState.isRefreshing) {
                    val nearEnd = thirdArg as State<*>
                    if (nearEnd.value as Boolean) {
                        (secondArg as Function1<Any?, Unit>)(ClearEvent)
                    }
                }
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val ev = firstArg as ProfileEvent
                // The event is only logged; nothing else in this body reacts to it.
                Log.d("ProfileView", "📍 [ProfileView] received ProfileEventBus event: $ev")
                return Unit
            }
            2 -> {
                result.getOrThrow()
                val ev = firstArg as CommentLinkEvent
                // MentionConcept goes to the secondArg callback and ViewDetail goes to the
                // thirdArg callback. A null callback is simply skipped. Any other event type
                // throws NoWhenBranchMatchedException.
                if (ev is MentionConcept) {
                    val onEnter = secondArg as Function1<Any?, Unit>?
                    onEnter?.invoke(ev.detail)
                } else if (ev is ViewDetail) {
                    val onOpen = thirdArg as Function1<Any?, Unit>?
                    onOpen?.invoke(ev.detail)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            3 -> {
                // The ApiResult of a delete request arrives in firstArg, the deleted comment's id
                // is in thirdArg, and the feed view model is in secondArg.
                val commentId = thirdArg as String
                val feedViewModel = secondArg as FeedViewModel
                result.getOrThrow()
                val api = firstArg as ApiResult<*>
                if (api is ApiSuccess) {
                    val currentList = feedViewModel.stateFlow.value as ConceptDetailList
                    // The first scan works out how many comments disappear, and the result later
                    // lowers the shared reply counter. An id that is not found leaves the count at
                    // 0.
                    var deletedReplyCount = 0
                    for (item in currentList.items) {
                        if (item is MainComment) {
                            val mc = item.data
                            if (mc.commentId == commentId) {
                                // A main comment takes its replies with it, so the count is its
                                // commentCount plus one, at least 1. For example, commentCount 4
                                // gives 5 and commentCount 0 gives 1.
                                deletedReplyCount = Math.max(1, (mc.commentCount + 1).toInt())
                                break
                            }
                        } else if (item is ChildComment) {
                            if (item.data.commentId == commentId) {
                                deletedReplyCount = 1
                                break
                            }
                        }
                    }
                    val childCountMap = feedViewModel.childCountByParent
                    val itemsMap = feedViewModel.itemsByParent
                    // The second scan decides which structure to update: wasMainComment is set for
                    // a top-level match, and parentIdToUpdate is set for a reply. If neither
                    // matches, only the counter and the toast steps below still run.
                    var wasMainComment = false
                    var parentIdToUpdate: String? = null
                    for (item in (feedViewModel.stateFlow.value as ConceptDetailList).items) {
                        if (item is MainComment) {
                            if (item.data.commentId == commentId) {
                                wasMainComment = true
                                break
                            }
                        } else if (item is ChildComment) {
                            if (item.data.commentId == commentId) {
                                parentIdToUpdate = item.parentId
                                break
                            }
                        }
                    }
                    // For a main comment, the visible item is dropped through updateItems, and
                    // then its cached replies, child count and paging entry are removed under its
                    // own id.
                    if (wasMainComment) {
                        feedViewModel.updateItems(ActionFunction(commentId, 5))
                        itemsMap.remove(commentId)
                        childCountMap.remove(commentId)
                        feedViewModel.pagingByParent.remove(commentId)
                    } else if (parentIdToUpdate != null) {
                        val pid = parentIdToUpdate
                        // The cached reply list under the parent, if one exists, is passed to
                        // lj.n_2.E0 together with ActionFunction(commentId, 6).
                        val list = itemsMap[pid]
                        if (list != null) {
                            lj.n_2.E0(list, ActionFunction(commentId, 6))
                        }
                        // The parent's child count drops by one and is floored at 0. A missing
                        // entry counts as 0, so 3 becomes 2, while 0 or a missing entry is stored
                        // as 0.
                        val newCount = Math.max(0, (childCountMap[pid] ?: 0) - 1)
                        childCountMap[pid] = newCount
                        feedViewModel.updateItems(CommentUpdateFunction(feedViewModel, pid, newCount, commentId, 3))
                    }
                    // The shared counter for feedId changes only when something was counted and
                    // its current value is positive. It is lowered by the removed amount and
                    // floored at 0, so 3 minus 5 stores 0 and 10 minus 5 stores 5.
                    if (deletedReplyCount > 0) {
                        val counter = (feedViewModel.lazyCommentTag as CounterStore).getOrCreate(feedViewModel.feedId)
                        val currentReplyCount = (counter.stateFlow.value as Long?) ?: 0L
                        if (currentReplyCount > 0L) {
                            counter.setTimestamp(Math.max(0L, currentReplyCount - deletedReplyCount))
                        }
                    }
                    // The toast uses the application instance as its Context, so it does not
                    // depend on any screen still being alive.
                    val appContext = Video3Application.instance
                    Toast.makeText(appContext, "评论已删除", Toast.LENGTH_SHORT).show()
                } else if (api is FailureResult) {
                    val msg = api.message
                    // An empty server message falls back to the generic failure text. Otherwise
                    // the message is appended after the prefix.
                    val text = if (msg.length == 0) "删除失败，请稍后重试" else "删除失败：$msg"
                    val appContext2 = Video3Application.instance
                    Toast.makeText(appContext2, text, Toast.LENGTH_SHORT).show()
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // The pending marker is cleared after both success and failure. It is not cleared
                // when an unexpected result type throws above.
                feedViewModel.pendingDeleteId = null
                return Unit
            }
            4 -> {
                result.getOrThrow()
                val rankingState = secondArg as MutableState<*>
                // The UI-side ranking state and the near-end State in thirdArg must both allow
                // paging. After that, the view model's own flow is checked again before
                // fetchPage(false), so a load already running in the view model blocks a second
                // fetch.
                if ((rankingState.value as ContributorRankingUiState).hasMore && !(rankingState.value as ContributorRankingUiState).isLoadingMore && !(rankingState.value as ContributorRankingUiState).isLoading && !(rankingState.value as ContributorRankingUiState).isRefreshing) {
                    val canLoadMore = thirdArg as State<*>
                    if (canLoadMore.value as Boolean) {
                        val viewModel = firstArg as MainViewModel
                        val value = viewModel.uiStateFlow.value
                        if (value.isLoading || value.isRefreshing || value.isLoadingMore) {
                            return Unit
                        }
                        if (viewModel.uiStateFlow.value.hasMore) {
                            viewModel.fetchPage(false)
                        }
                    }
                }
                return Unit
            }
            5 -> {
                result.getOrThrow()
                val descriptionState = firstArg as MutableState<*>
                if (descriptionState.value != (secondArg as CreateInfoFormState).conceptId) {
                    (thirdArg as app.concept.create.ImageGenViewModel).handleEvent(UpdateDescriptionEntity(descriptionState.value as DescriptionEntity))
                }
                return Unit
            }
            6 -> {
                result.getOrThrow()
                val visible = firstArg as MutableState<Boolean>
                // This runs only while the flag is true. Focus is requested before the keyboard is
                // shown, and a null controller just skips showing it.
                if (visible.value) {
                    (secondArg as FocusTarget).requestFocus()
                    val keyboardController = thirdArg as KeyboardController?
                    keyboardController?.show()
                }
                return Unit
            }
            7 -> {
                result.getOrThrow()
                val scope = firstArg as CoroutineScope
                val source = secondArg as SyncSource
                val target = thirdArg as SyncTarget
                // Two independent SyncLambda jobs start in the given scope, with case ids 1 and 2.
                // Only the second Job is returned, so cancelling that Job leaves the first one
                // running.
                scope.launch(block = SyncLambda(source, target, null, 1) as suspend CoroutineScope.() -> Unit)
                return scope.launch(block = SyncLambda(source, target, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            8 -> {
                result.getOrThrow()
                val imageGenViewModel = firstArg as ImageGenViewModel
                val prompt = secondArg as String
                val userId = (thirdArg as LoginState).userId
                // Any earlier generation job is cancelled before the new one is stored, so
                // generateJob always refers to the latest prompt. The new job belongs to
                // viewModelScope and ends with the view model.
                val job = imageGenViewModel.generateJob
                if (job != null) {
                    job.cancel(null)
                }
                imageGenViewModel.generateJob = imageGenViewModel.viewModelScope.launch(block = ImageGenTask(userId, prompt, imageGenViewModel, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            9 -> {
                result.getOrThrow()
                // s3.a_2.s combines the two strings, and the result is emitted as InsertText.
                // tryEmit does not suspend, and its Boolean result is not checked.
                val formatted = s3.a_2.s(firstArg as String, secondArg as String)
                (thirdArg as CreationViewModel)._conceptEvents.tryEmit(InsertText(formatted))
                return Unit
            }
            10 -> {
                // The new text is written to both the local field state and the view model's
                // promptText, which keeps the two in step.
                val newText = firstArg as String
                result.getOrThrow()
                (thirdArg as MutableState<String>).value = newText
                val creationViewModel = secondArg as CreationViewModel
                (creationViewModel.promptText as MutableState<String>).value = newText
                return Unit
            }
            11 -> {
                // This body releases a Triggered load state for key, but only once the page phase
                // is FeedSuccess or FeedError. Any other phase returns immediately.
                val phaseState = thirdArg as State<Any?>
                result.getOrThrow()
                val stateValue = phaseState.value
                if (!(stateValue is FeedSuccess) && !(stateValue is FeedError)) {
                    return Unit
                }
                val pt = firstArg as PageTracker
                val key = secondArg as String
                // A key missing from the trigger map counts as Idle, so only a key that is
                // currently Triggered goes on.
                if (((pt.triggerState.value as Map<*, *>)[key] ?: LoadState.Idle) != LoadState.Triggered) {
                    return Unit
                }
                val now = System.currentTimeMillis()
                // The release comes no sooner than 1000 ms after the trigger. If the trigger was
                // 300 ms ago, delayMs is 700 and DelayedTrigger is launched with 700. At 1500 ms,
                // the value -500 clamps to 0 and markIdle runs at once. With no recorded start,
                // elapsed is 1000, which also releases at once.
                val pollStart = pt.timestamps[key] as Long?
                val elapsed = if (pollStart != null) now - pollStart else 1000L
                var delayMs = 1000L - (if (elapsed < 0L) 0L else elapsed)
                if (delayMs < 0L) {
                    delayMs = 0L
                }
                if (delayMs > 0L) {
                    pt.scope.launch(block = DelayedTrigger(delayMs, pt, key, null) as suspend CoroutineScope.() -> Unit)
                    return Unit
                }
                pt.markIdle(key)
                return Unit
            }
            12 -> {
                // A draft is marked done for each in-progress id that is in neither the store's
                // current entries nor lastGeneratedIds. The entries list is re-read on every pass,
                // so changes made by markDone are seen by later ids.
                val inProgress = firstArg as MutableState<Set<Any?>>
                result.getOrThrow()
                val currentIds = inProgress.value
                val drafts = secondArg as Drafts
                val lastGeneratedIds = thirdArg as SnapshotStateList<Any?>
                for (id in currentIds) {
                    val entries = drafts.store().entries.flow.value as List<*>
                    if (!entries.contains(id) && !lastGeneratedIds.contains(id)) {
                        drafts.store().markDone(id as DraftEntry)
                    }
                }
                return Unit
            }
            13 -> {
                result.getOrThrow()
                (firstArg as AnimatedImageDrawable).registerAnimationCallback(AnimationListener(secondArg as () -> Unit, thirdArg as () -> Unit))
                return Unit
            }
            14 -> {
                val pageState = thirdArg as MutableState<Number>
                result.getOrThrow()
                val iVal = pageState.value
                val viewState = firstArg as ViewState
                // A StateSyncLambda is launched only when the stored page number differs from the
                // view state's current selection, for example 3 against 2. Equal values do
                // nothing.
                if (iVal.toInt() != viewState.selection.currentIndex()) {
                    (secondArg as CoroutineScope).launch(block = StateSyncLambda(viewState, pageState, null, 24) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            15 -> {
                result.getOrThrow()
                val lstate = firstArg as SelroZaDetailUiState
                // creatorId is null while no conceptDetail is loaded. The same value is passed to
                // both view models held in secondArg and thirdArg.
                val creatorId: String? = if (lstate.conceptDetail != null) {
                    (firstArg as SelroZaDetailUiState).conceptDetail!!.creatorId
                } else {
                    null
                }
                (secondArg as SelroZaDetailFeedViewModel).setConceptCreatorId(creatorId)
                (thirdArg as SelroZaDetailFeedViewModel).setConceptCreatorId(creatorId)
                return Unit
            }
            16 -> {
                result.getOrThrow()
                // Width, height and duration come from the picked video, and any missing or
                // unparsable value becomes 0. Any Throwable, such as one from setDataSource,
                // releases the retriever and returns null instead of metadata.
                val retriever = MediaMetadataRetriever()
                try {
                    val ctx = firstArg as Context
                    val u = secondArg as Uri
                    retriever.setDataSource(ctx, u)
                    // 18: video width
                    val widthText = retriever.extractMetadata(18)
                    val vw: Int = if (widthText != null) {
                        val num = widthText.toIntOrNull()
                        if (num != null) num else 0
                    } else { 0 }
                    // 19: video height
                    val heightText = retriever.extractMetadata(19)
                    var vh: Int = 0
                    if (heightText != null) {
                        val num2 = heightText.toIntOrNull()
                        if (num2 != null) vh = num2
                    }
                    // 9: duration in milliseconds
                    val durationText = retriever.extractMetadata(9)
                    val durationMs: Long = if (durationText != null) {
                        val num3 = durationText.toLongOrNull()
                        if (num3 != null) num3 else 0L
                    } else { 0L }
                    // Takes the frame at time 0. isUploading is set before the frame work is
                    // launched.
                    val bmp = retriever.getFrameAtTime(0L)
                    // With no frame, isUploading stays untouched, no work is launched, and the
                    // VideoMeta carries a null bitmap.
                    if (bmp != null) {
                        val uVm = thirdArg as UploadViewModel
                        (uVm.isUploading as MutableState<Boolean>).value = true
                        // The frame work runs in the upload view model's scope, so it outlives
                        // this call. The same bitmap is also returned inside VideoMeta.
                        uVm.viewModelScope.launch(block = SuspendWorker(bmp, uVm, null, 15) as suspend CoroutineScope.() -> Unit)
                    }
                    retriever.release()
                    // The retriever is released on both the success path and the failure path.
                    // Duration is given in whole seconds with truncation, so 61999 ms becomes 61.
                    return VideoMeta(vw, vh, (durationMs / 1000).toInt(), bmp, null)
                } catch (e: Throwable) {
                    retriever.release()
                    return null
                }
            }
            17 -> {
                // The requested page is clamped into the item range. With 5 items, a request of 7
                // gives 4 and a request of -2 gives 0. With no items, only negative requests are
                // raised to 0, so a request of 7 stays 7.
                val targetState = secondArg as MutableState<Number>
                val pageIndex = thirdArg as q2_2
                result.getOrThrow()
                val holder = firstArg as PagerHolder
                val lastIdx = holder.state().items.size - 1
                val idx: Int = if (lastIdx < 0) 0 else lastIdx
                val targetIdx: Int
                if (holder.state().items.isEmpty()) {
                    val num = targetState.value.toInt()
                    targetIdx = if (num >= 0) num else 0
                } else {
                    targetIdx = targetState.value.toInt().coerceIn(0, idx)
                }
                // h is called only when g() differs from the target. holder.select receives the
                // value read back from g() afterwards, not targetIdx itself.
                if (pageIndex.g() != targetIdx) {
                    pageIndex.h(targetIdx)
                }
                val finalIdx = pageIndex.g()
                holder.select(finalIdx)
                return Unit
            }
            18 -> {
                val onLoadMore = secondArg as (() -> Unit)?
                val pageIndex = thirdArg as q2_2
                result.getOrThrow()
                val holder = firstArg as PagerHolder
                // A reset pager stores -1, which no item count can equal, so the next near-end
                // check can fire again.
                if (holder.state().isReset) {
                    pageIndex.h(-1)
                }
                // Load more fires when fewer than three items remain after the current one and g()
                // does not already equal the item count. With 10 items at index 7, 2 remain, so it
                // stores 10 and calls onLoadMore. It stays quiet until the size changes or a reset
                // occurs.
                if (onLoadMore != null && !holder.state().items.isEmpty() && (holder.state().items.size - holder.state().currentIndex) - 1 < 3 && pageIndex.g() != holder.state().items.size) {
                    pageIndex.h(holder.state().items.size)
                    onLoadMore.invoke()
                }
                return Unit
            }
            19 -> {
                result.getOrThrow()
                // The URL in firstArg is downloaded into the app cache directory under secondArg,
                // or under a random UUID plus .mp4 when secondArg is null. Errors, including a
                // null appContext, propagate out of this body.
                val connection = URL(firstArg as String).openConnection()
                connection.connect()
                val name: String = if (secondArg == null) {
                    UUID.randomUUID().toString() + ".mp4"
                } else {
                    secondArg as String
                }
                val cacheFile = File((thirdArg as PlatformHelper).appContext!!.cacheDir, name)
                val input = connection.getInputStream()
                // use closes both streams even when the copy throws, and the copy uses an
                // 8192-byte buffer. An existing file with the same name is overwritten.
                input.use { stream ->
                    FileOutputStream(cacheFile).use { output ->
                        stream.copyTo(output, 8192)
                    }
                }
                return cacheFile
            }
            20 -> {
                // The MutablePreferences receiving the write is the lambda argument. The value in
                // thirdArg is stored under the string key named by secondArg, replacing any
                // earlier value for that key.
                val ph = firstArg as PreferencesHolder
                result.getOrThrow()
                val k = PreferenceKey(secondArg as String)
                ph.set(k, thirdArg as String)
                return Unit
            }
            21 -> {
                val u2 = secondArg as Uri
                val ctx2 = firstArg as Context
                result.getOrThrow()
                // The MIME type is tested with ik.t_2.d0 against jpeg or jpg, then png, webp, heic
                // and mp4, in that order. When none match, the MediaType decides: jpg for IMAGE
                // and mp4 for VIDEO. A null MIME type is replaced by the empty string first.
                var ext = "heic" // default extension, updated below
                try {
                    val mime = ctx2.contentResolver.getType(u2) ?: ""
                    if (ik.t_2.d0(mime, "jpeg", false) || ik.t_2.d0(mime, "jpg", false)) {
                        ext = "jpg"
                    } else if (ik.t_2.d0(mime, "png", false)) {
                        ext = "png"
                    } else if (ik.t_2.d0(mime, "webp", false)) {
                        ext = "webp"
                    } else if (ik.t_2.d0(mime, "heic", false)) {
                        // keep "heic"
                    } else if (ik.t_2.d0(mime, "mp4", false)) {
                        ext = "mp4"
                    } else {
                        ext = when (thirdArg as MediaType) {
                            MediaType.IMAGE -> "jpg"
                            MediaType.VIDEO -> "mp4"
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Each copy gets a time-stamped name under cacheDir. A null input stream
                    // returns null, and so does any Throwable, including one from an unhandled
                    // MediaType.
                    val cacheFile = File(ctx2.cacheDir, "pick_" + System.currentTimeMillis() + "." + ext)
                    val input = ctx2.contentResolver.openInputStream(u2) ?: return null
                    input.use { stream ->
                        FileOutputStream(cacheFile).use { output ->
                            stream.copyTo(output, 8192)
                        }
                    }
                    // The result is a file Uri pointing at the cached copy, not the original
                    // content Uri.
                    return Uri.fromFile(cacheFile)
                } catch (t: Throwable) {
                    return null
                }
            }
            22 -> {
                result.getOrThrow()
                val fl = firstArg as FollowListUiState
                // This is the same gate as case 0, but it applies only while the USER filter is
                // selected. Any other filter never sends LoadMoreEvent.
                if (fl.selectedFilter == FollowFilter.USER && fl.hasMoreData && !fl.isLoadingMore && !fl.isLoading && !fl.isRefreshing) {
                    val nearEnd = thirdArg as State<*>
                    if (nearEnd.value as Boolean) {
                        (secondArg as Function1<Any?, Unit>)(LoadMoreEvent)
                    }
                }
                return Unit
            }
            23 -> {
                // The image is downloaded, decoded and saved through saveBitmapNamed. Exceptions
                // are turned into a SaveResult instead of being thrown to the caller.
                val pld = firstArg as PlatformHelper
                result.getOrThrow()
                try {
                    val imageUrl = secondArg as String
                    val bitmap: Bitmap? = try {
                        val connection = URL(imageUrl).openConnection()
                        // Connect and read each time out after 15 s. A download or decode failure
                        // yields the download-failure Failed.
                        connection.connectTimeout = 15000
                        connection.readTimeout = 15000
                        connection.connect()
                        connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (bitmap == null) {
                        return Failed("图片下载失败")
                    }
                    val fileName = thirdArg as String
                    // A SecurityException from saving maps to PermissionDenied. Any other error
                    // becomes a Failed carrying its message, or the default text.
                    val saveResult: SaveResult = try {
                        pld.saveBitmapNamed(bitmap, fileName)
                    } catch (e: SecurityException) {
                        PermissionDenied
                    } catch (e: Exception) {
                        Failed(e.message ?: "保存失败")
                    }
                    // The bitmap is recycled after the save attempt whatever its outcome, because
                    // the inner catches always produce a SaveResult first.
                    bitmap.recycle()
                    return saveResult
                } catch (e: Exception) {
                    // This outer catch covers the casts of the URL and file name, plus anything
                    // else outside the inner handlers.
                    return Failed(e.message ?: "下载失败")
                }
            }
            else -> {
                // This body fires only once. When requested is true and handled is still false,
                // handled is set before the callback is called with true, so later runs do nothing
                // even if requested stays true. A null or false request leaves handled unchanged.
                val handled = firstArg as MutableState<Boolean>
                result.getOrThrow()
                if (!handled.value) {
                    val requested = (thirdArg as MutableState<Boolean?>).value
                    if (requested == true) {
                        handled.value = true
                        (secondArg as Function1<Boolean, Unit>)(true)
                    }
                }
                return Unit
            }
        }
    }
}
