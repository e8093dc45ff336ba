/*
 * Runs many small, unrelated UI and view-model tasks through one suspend-lambda class, with
 * caseIndex choosing the task body. A caller builds an instance with a task number and captured
 * values and then calls invoke. invoke asks create for a fresh instance and runs invokeSuspend on
 * it at once, with a success result. invokeSuspend casts capture0 and capture1 to the types the
 * chosen case expects and acts on them: it writes Compose state, state flows or view-model fields,
 * or launches follow-up coroutines. Most cases return Unit; a few return a Boolean, a Uri, a path
 * or the block's own result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.feed.ui

import ai.audit.DescriptionEntity
import analytics.CustomEventParams
import analytics.FeedDeleted
import analytics.FeedEvent
import analytics.FeedMovedInNotification
import analytics.FeedMovedOutNotification
import analytics.FeedMovedOutOfTheaterNotification
import analytics.FeedPinStatusChanged
import analytics.FeedPublished
import analytics.FeedRemoved
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.VibrationEffect
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.compose.ConceptSelectedEvent
import app.compose.FollowConceptViewModel
import app.concept.editor.LoreCoroutineBlock
import app.concept.fetch.HapticFeedback
import app.concept.reference.ConceptReferenceViewModel
import app.concept2.ConceptViewModel
import app.concept2.Initialize
import app.concepts.ConceptFollowViewModel
import app.comment3.CommentDetail
import app.comment3.CommentListMapper
import app.comment3.FeedViewModel
import app.creation.CreationViewModel
import app.dispatch3.LambdaDispatcher
import app.draft.DraftsUiState
import app.drafts2.DraftsViewModel
import app.editor.AccountViewModel
import app.events.FeedAction
import app.events.SendCommentToFeed
import app.events.SendCommentToReply
import app.events2.UnreadCountIncreased
import app.pelvalia.BaseFeedViewModel
import app.pelvalia.ExternalSingleVideoFeedViewModel
import app.pelvalia.SingleVideoFeedViewModel
import app.pelvalia.VideoItem
import app.feed.actions.Search
import app.feed.actions.SearchViewModel
import app.feed2.MessageListState
import app.ui4.MessageUi
import app.feed2.NoticeViewModel
import app.home.ui.HomeUiState
import app.home.ui.PageTracker
import app.onboarding.ImageCreationViewModel
import app.onboarding.IntroViewModel
import app.player.session.PlayerCoordinator
import app.remix.RemixComposerViewModel
import app.settings.SettingsViewModel
import app.ui.SuspendActionLambda
import app.videosearch.SearchAction2
import app.videosearch.VideoSearchListViewModel
import com.evbevio.sharedapi.ConceptSimple
import drafts.DraftState
import coroutines.JobHelpers
import coroutines.ThreadState
import androidx.compose.foundation.pager.PagerState
import androidx.datastore.core.Data as StoreData
import androidx.datastore.core.State as StoreState
import systembars.SystemBarsController
import app.textinput.EditorSessionState
import text.TextRanges
import graphics.AppColors
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeWrappers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Shared suspend block for many small coroutine tasks; [caseIndex] selects which task runs
 * and [capture0] / [capture1] hold the values that task works on.
 */
class FeedTaskCoroutine(var capture0: Any?, val capture1: Any?,
    completion: Continuation<Any?>?, val caseIndex: Int) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Leaves capture0 null. create uses this form for the cases that fill capture0 from the invoke
     * argument straight after construction.
     */
    constructor(capture1: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(null, capture1, completion, caseIndex)

    /**
     * Gives each run its own instance. For cases 0, 10, 15, 17, 20 and 21, the value passed to
     * invoke becomes capture0, so those tasks act on the scope, action, state or event supplied at
     * call time. Every other case copies both captures as they were built.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                val p = FeedTaskCoroutine(capture1, completion as Continuation<Any?>?, 0)
                p.capture0 = value
                return p as Continuation<Unit>
            }
            10 -> {
                val p = FeedTaskCoroutine(capture1, completion as Continuation<Any?>?, 10)
                p.capture0 = value
                return p as Continuation<Unit>
            }
            15 -> {
                val p = FeedTaskCoroutine(capture1, completion as Continuation<Any?>?, 15)
                p.capture0 = value
                return p as Continuation<Unit>
            }
            17 -> {
                val p = FeedTaskCoroutine(capture1, completion as Continuation<Any?>?, 17)
                p.capture0 = value
                return p as Continuation<Unit>
            }
            20 -> {
                val p = FeedTaskCoroutine(capture1, completion as Continuation<Any?>?, 20)
                p.capture0 = value
                return p as Continuation<Unit>
            }
            21 -> {
                val p = FeedTaskCoroutine(capture1, completion as Continuation<Any?>?, 21)
                p.capture0 = value
                return p as Continuation<Unit>
            }
            else -> {
                // value is ignored here, so for these cases the first argument to invoke has no
                // effect on what the task sees.
                return FeedTaskCoroutine(capture0, capture1, completion as Continuation<Any?>?, caseIndex) as Continuation<Unit>
            }
        }
    }

    /**
     * p2 must be a Continuation or the cast throws ClassCastException. The chosen body then runs
     * right away on the calling thread, and its return value is passed back unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as FeedTaskCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows when the incoming result is a failure. invoke only ever passes
        // Result.success(Unit).
        result.throwOnFailure()
        when (caseIndex) {
            0 -> {
                // capture0 is the scope given to invoke. launch does not wait, so triggerRefresh
                // is called as soon as the three loader launches return, not after the loaders
                // finish.
                val scope = capture0 as CoroutineScope
                val viewModel = capture1 as MyFeedListViewModel
                scope.launch(block = FeedListLoader(viewModel, null, 0))
                scope.launch(block = FeedListLoader(viewModel, null, 1))
                scope.launch(block = FeedListLoader(viewModel, null, 2))
                viewModel.triggerRefresh()
                return Unit
            }
            // capture1 must hold a MutableState whose value is an Int page index, or the cast
            // throws. For example, 0 selects the transparent colour and 2 selects the palette
            // background.
            1 -> {
                // The first page draws under a transparent status bar; the others get the
                // palette's background, as TaskRunner's default bars do.
                val targetColor = if (((capture1 as MutableState<*>).value as Int) == 0) AppColors(Color.Transparent.value.toLong()) else AppColors(ThemeWrappers.palette.background)
                (capture0 as SystemBarsController).setStatusBarColor(targetColor)
                return Unit
            }
            // Wraps the captured string unchanged in a ConceptSelectedEvent and hands it to the
            // view model.
            2 -> {
                (capture0 as FollowConceptViewModel).onEvent(ConceptSelectedEvent(capture1 as String))
                return Unit
            }
            3 -> {
                // capture0 may be null, and then nothing runs. Otherwise capture1 is passed
                // through as-is, including when it is null.
                val action = capture0 as ((Any?) -> Unit)?
                if (action != null) {
                    action.invoke(capture1)
                }
                return Unit
            }
            // Keeps at most one query job alive on the view model: any earlier job is cancelled
            // before the new query is handled.
            4 -> {
                val viewModel = capture0 as ConceptFollowViewModel
                // Trimming makes whitespace-only input count as empty. "  cat " searches for
                // "cat", while "   " reloads the full concept list.
                val querys = (capture1 as String).trim()
                val loadJob = viewModel.job
                if (loadJob != null) {
                    loadJob.cancel(null)
                }
                if (querys.length == 0) {
                    viewModel.loadConcepts()
                } else {
                    viewModel.job = viewModel.viewModelScope.launch(
                        block = SuspendActionLambda(
                            viewModel,
                            querys,
                            null,
                            11
                        )
                    )
                }
                return Unit
            }
            // Pushes an outside draft into the editor only when the texts differ, so an editor
            // that already shows the same text keeps its own cursor and selection.
            5 -> {
                val draft = capture0 as String
                val sessionState: MutableState<EditorSessionState> = capture1 as MutableState<EditorSessionState>
                // A replacement puts a collapsed cursor at the end. For draft "abc", the range is
                // (3, 3).
                if (sessionState.value.text != draft) {
                    sessionState.value = EditorSessionState(
                        draft, TextRanges.of(draft.length, draft.length)
                    )
                }
                return Unit
            }
            6 -> {
                val intState: MutableIntState = capture0 as MutableIntState
                // Only ever lowers the value, down to the limit read from capture1. With 7 and a
                // limit of 5 it becomes 5; with 3 and a limit of 5 it stays 3.
                if (intState.intValue > (capture1 as State<*>).value as Int) {
                    intState.intValue = (capture1 as State<*>).value as Int
                }
                return Unit
            }
            7 -> {
                val viewModel = capture0 as AccountViewModel
                // While the view model reports busy, the callback is skipped entirely rather than
                // called later.
                if (!viewModel.busyState.isBusy()) {
                    val callback = capture1 as (Int) -> Unit
                    val index = viewModel.currentIndex.current()
                    callback.invoke(index)
                }
                return Unit
            }
            // Merges an unread-count update into the message list. Fixed entrance tabs stay at the
            // top, genuinely new server messages come next, and the existing messages follow.
            8 -> {
                val viewModel = capture0 as NoticeViewModel
                val result = capture1 as UnreadCountIncreased
                // Retries until the new state is written over an unchanged current state
                do {
                    // The state is read inside the loop so that each retry starts from the latest
                    // value. compareAndSet fails whenever another writer changed stateFlow after
                    // this read.
                    val current = viewModel.stateFlow.value
                    val currentState = current as MessageListState
                    // Items whose id starts with "entrance_" are treated as entrance tabs and all
                    // others as regular messages. The comparison is case-sensitive.
                    var supplementaryItems = currentState.items.filter { it.id.startsWith("entrance_", false) }
                    val regularItems = currentState.items.filter { !it.id.startsWith("entrance_", false) }
                    // With fewer than two entrance items, for example none on the first load, the
                    // default entrances replace them.
                    if (supplementaryItems.size < 2) {
                        supplementaryItems = NoticeViewModel.defaultEntrances()
                    }
                    val existingIds = regularItems.map { it.id }.toSet()
                    // Drops server messages already in the list. With existing ids {a, b} and new
                    // messages [b, c], only c is added.
                    val serverNewMessages = (result.newMessages as List<MessageUi>).filter { !existingIds.contains(it.id) }
                    // Only tabs whose type ordinal is 7 or 8 get fresh preview text, taken from
                    // the event. An empty preview falls back to a fixed text; any other tab is
                    // kept unchanged.
                    val tabsToUse = supplementaryItems.map { tab: MessageUi ->
                        when (tab.type.ordinal) {
                            7 -> tab.copy(
                                text = if (result.systemTabPreviewText.isEmpty())
                                    "\u6ca1\u6709\u65b0\u7684\u7cfb\u7edf\u901a\u77e5"
                                else
                                    result.systemTabPreviewText
                            )
                            8 -> tab.copy(
                                text = if (result.likeTabPreviewText.isEmpty())
                                    "\u6ca1\u6709\u65b0\u901a\u77e5"
                                else
                                    result.likeTabPreviewText
                            )
                            else -> tab
                        }
                    }
                    // Example: tabs [t1, t2], new [c] and existing [a, b] give [t1, t2, c, a, b].
                    val finalItems = if (serverNewMessages.isEmpty()) tabsToUse + regularItems else tabsToUse + serverNewMessages + regularItems
                    // Unread counts and preview texts are always taken from the event, even when
                    // no new messages were added.
                    val finalState = currentState.copy(
                        items = finalItems,
                        systemUnread = result.systemUnreadCount,
                        likeFollowUnread = result.likeFollowUnreadCount,
                        systemTabPreviewText = result.systemTabPreviewText,
                        likeTabPreviewText = result.likeTabPreviewText
                    )
                } while (!viewModel.stateFlow.compareAndSet(current, finalState))
                return Unit
            }
            // Blank drafts such as "" or "  " start no search. A non-blank draft is sent
            // untrimmed.
            9 -> {
                val draft: String = capture0 as String
                if (!draft.isBlank()) {
                    val searchViewModel: SearchViewModel = capture1 as SearchViewModel
                    searchViewModel.onAction(Search(draft))
                }
                return Unit
            }
            // capture0 is the action given to invoke. Only the two comment actions change
            // anything; any other FeedAction is ignored.
            10 -> {
                val action = capture0 as FeedAction
                val viewModel = capture1 as FeedViewModel
                if (action is SendCommentToFeed) {
                    val comment: CommentDetail = action.data
                    // A comment sent to a different feed is ignored by this view model.
                    if (action.feedId == viewModel.feedId) {
                        viewModel.updateItems(CommentListMapper(comment, 0))
                    }
                } else if (action is SendCommentToReply) {
                    val parentCommentId: String = action.parentCommentId
                    val data: CommentDetail = action.data
                    val counts: MutableMap<String, Int> = viewModel.childCountByParent
                    // Runs before itemsByParent is read, so the new reply joins the parent's child
                    // list instead of a list that is empty only because it was not loaded yet.
                    viewModel.ensureChildrenLoaded(parentCommentId)
                    val childrenMap: MutableMap<String, MutableList<CommentDetail>> = viewModel.itemsByParent
                    val children: MutableList<CommentDetail> = childrenMap.getOrPut(parentCommentId) { ArrayList() }
                    // Checked before the removal below. A comment that is already present
                    // therefore does not raise the count a second time.
                    val alreadyExists = children.any { it.commentId == data.commentId }
                    // Drops the children matched by the mapper built from the new comment, then
                    // puts the new comment first.
                    children.removeAll { CommentListMapper(data, 1).invoke(it) as Boolean }
                    children.add(0, data)
                    childrenMap[parentCommentId] = children
                    // The count is kept in a Ref so that LambdaDispatcher gets the holder itself
                    // rather than a copy of the int.
                    val newCount = Ref.IntRef()
                    // A parent with no stored count starts from 0.
                    newCount.element = counts.get(parentCommentId) ?: 0
                    if (!alreadyExists) {
                        newCount.element = newCount.element + 1
                    }
                    // The count never exceeds the number of loaded children. A stored 4 plus one
                    // new reply gives 5, but with 3 children loaded it is stored as 3.
                    newCount.element = minOf(children.size, newCount.element)
                    counts[parentCommentId] = newCount.element
                    viewModel.updateItems(LambdaDispatcher(parentCommentId, data, viewModel, newCount))
                }
                return Unit
            }
            // Shows the installed version after a fixed prefix.
            11 -> {
                val viewModel = capture0 as SettingsViewModel
                val context = capture1 as Context
                try {
                    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    // A null versionName falls back to "1.0.0", and so does any exception from the
                    // package lookup in the catch below.
                    viewModel.versionText.value = "\u5f53\u524d\u7248\u672c\uff1aV " + (versionName ?: "1.0.0")
                } catch (e: Exception) {
                    viewModel.versionText.value = "\u5f53\u524d\u7248\u672c\uff1aV 1.0.0"
                }
                return Unit
            }
            // Writes the captured bitmap as a JPEG at quality 90 to a temporary file and returns
            // its file Uri.
            12 -> {
                val viewModel = capture0 as ConceptReferenceViewModel
                try {
                    val bitmap = capture1 as Bitmap
                    val stream = ByteArrayOutputStream()
                    // toByteArray is read inside use, before the stream is closed.
                    val bytes = stream.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                        stream.toByteArray()
                    }
                    // Uses the java.io.tmpdir property, or "/tmp" when it is unset. A random UUID
                    // name keeps repeated calls from overwriting each other's files.
                    val f = File(File(System.getProperty("java.io.tmpdir") ?: "/tmp"), UUID.randomUUID().toString() + ".jpg")
                    FileOutputStream(f).use { fos -> fos.write(bytes) }
                    return Uri.fromFile(f)
                } catch (ex: Exception) {
                    // On any exception, such as a wrong capture type or a failed write, returns
                    // the view model's pendingUri instead of a new file.
                    return viewModel.pendingUri
                }
            }
            13 -> {
                // Takes the selected scene's name as the id, marks it, launches the follow-up work
                // and emits the id. tryEmit never suspends, and a value the flow cannot take
                // without suspending is dropped.
                val tracker = capture0 as PageTracker
                val sceneId = ((capture1 as State<*>).value as HomeUiState).selectedScene.name
                tracker.markThresholdReached(sceneId)
                tracker.scope.launch(block = LoreCoroutineBlock(tracker, sceneId, null, 2))
                (tracker.events as MutableSharedFlow<Any?>).tryEmit(sceneId)
                return Unit
            }
            14 -> {
                val viewModel = capture0 as RemixComposerViewModel
                val valid = (capture1 as MutableState<*>).value as DraftState
                if ("".length != 0 && (viewModel.formState.value as DescriptionEntity).description.isBlank()) {
                    viewModel.formState.value = (viewModel.formState.value as DescriptionEntity).copy(description = "")
                }
                return Unit
            }
            // Returns a Boolean rather than Unit, so the caller can use this case as a predicate.
            15 -> {
                // True while the observed state is data whose version is not newer than the captured one
                val state = capture0 as StoreState<*>
                // Example: observed data version 3 against captured version 5 gives true, version
                // 6 gives false, and a non-Data state gives false.
                return (state is StoreData<*> && state.version <= (capture1 as StoreData<*>).version)
            }
            // Same rule as case 9, but the untrimmed draft goes to the video search list as a
            // SearchAction2.
            16 -> {
                val draft: String = capture0 as String
                if (!draft.isBlank()) {
                    val searchListViewModel: VideoSearchListViewModel = capture1 as VideoSearchListViewModel
                    searchListViewModel.dispatch(SearchAction2(draft))
                }
                return Unit
            }
            17 -> {
                // capture0 is the scope given to invoke, and only its context is used, to find the
                // job to watch.
                val coroutineContext = (capture0 as CoroutineScope).coroutineContext
                val block = capture1 as () -> Any?
                try {
                    // Ties thread interruption to cancellation of the context's job while the block runs
                    val threadState = ThreadState()
                    // The handle is kept on threadState so the registration stays tied to this
                    // run.
                    threadState.cancelHandle = JobHelpers.invokeOnCompletion(JobHelpers.jobOf(coroutineContext), true, threadState)
                    val stateUpdater = ThreadState.stateUpdater
                    // Reads the current state. States 2 and 3 go straight on to run the block, 0
                    // goes through compareAndSet first, and any other value is passed to
                    // invalidState.
                    while (true) {
                        val state = stateUpdater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                ThreadState.invalidState(state)
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        // The block's result becomes the task result. clearInterrupt runs in
                        // finally whether the block returns or throws.
                        try {
                            return block.invoke()
                        } finally {
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An InterruptedException from the block reaches callers as a
                    // CancellationException, with the original exception kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            // Vibrates only when haptics are enabled and the device reports a vibrator.
            // VibrationEffect.createPredefined needs API level 29 or higher.
            18 -> {
                val viewModel = capture0 as CreationViewModel
                if (viewModel.hapticEnabled.value as Boolean) {
                    val feedback = capture1 as HapticFeedback
                    if (feedback.vibrator.hasVibrator()) {
                        feedback.vibrator.vibrate(
                            VibrationEffect.createPredefined(2)
                        )
                    }
                }
                return Unit
            }
            19 -> {
                val readyState = capture1 as MutableState<Boolean>
                val viewModel = capture0 as CreationViewModel
                // readyState becomes true once the video is ready and is reset to false whenever
                // it is not. true is written only when the value is currently false.
                if (viewModel.videoReady.value as Boolean) {
                    if (!readyState.value) {
                        readyState.value = true
                    }
                } else {
                    readyState.value = false
                }
                return Unit
            }
            // Handles feed events for the external single-video list.
            20 -> {
                val event = capture0 as FeedEvent
                val viewModel = capture1 as ExternalSingleVideoFeedViewModel
                // Removed and deleted feeds are both dropped from the list. Any event type not
                // handled here is ignored.
                when (event) {
                    is FeedRemoved -> {
                        viewModel.removeFeed(event.feedId)
                    }
                    is FeedDeleted -> {
                        viewModel.removeFeed(event.feedId)
                    }
                    is FeedPublished -> {
                        val feedId = event.feedId
                        Log.d("ExternalSingleVideoFeedVM", "\ud83d\udce2 \u6536\u5230 FeedEvent.Published: feedId=$feedId")
                        val currentList = viewModel.items.value as List<VideoItem>
                        val exists = currentList.any { it.feedId == feedId }
                        // A published feed is refreshed only when it is already in the list. The
                        // follow-up coroutine on viewModelScope fetches the details.
                        if (exists) {
                            Log.d("ExternalSingleVideoFeedVM", "\ud83d\udd04 feedId=$feedId \u5728\u5217\u8868\u4e2d\uff0c\u8bf7\u6c42\u6700\u65b0\u8be6\u60c5...")
                            viewModel.viewModelScope.launch(block = LoreCoroutineBlock(viewModel, feedId, null, 18))
                        } else {
                            Log.d("ExternalSingleVideoFeedVM", "\u23e9 feedId=$feedId \u4e0d\u5728\u5f53\u524d\u5217\u8868\u4e2d\uff0c\u8df3\u8fc7\u5237\u65b0")
                        }
                    }
                    else -> {
                    }
                }
                return Unit
            }
            // Handles feed events for the single-video list.
            21 -> {
                val event = capture0 as FeedEvent
                val viewModel = capture1 as SingleVideoFeedViewModel
                when (event) {
                    is FeedRemoved -> {
                        viewModel.removeItem(event.feedId)
                    }
                    is FeedDeleted -> {
                        viewModel.removeItem(event.feedId)
                    }
                    is FeedPinStatusChanged -> {
                        val feedId: String = event.feedId
                        val isPinned: Boolean = event.isPinned
                        // A new list is built and assigned, so that observers of items get a new
                        // value. With [A, B, C] and B's pin changed, the result is [A, B', C].
                        val currentItems = viewModel.items.value as List<VideoItem>
                        val updatedItems = ArrayList<VideoItem>(currentItems.size)
                        for (item in currentItems) {
                            updatedItems.add(
                                if (item.feedId == feedId) item.copy(isPinned = isPinned)
                                else item
                            )
                        }
                        viewModel.items.value = updatedItems
                    }
                    is FeedPublished -> {
                        val feedId: String = event.feedId
                        val currentItems = viewModel.items.value as List<VideoItem>
                        // A published feed that is not in the list needs no refresh, so the task
                        // ends early.
                        if (!currentItems.any { it.feedId == feedId }) {
                            return Unit
                        }
                        viewModel.viewModelScope.launch(block = LoreCoroutineBlock(viewModel, feedId, null, 19))
                    }
                    is FeedMovedInNotification -> {
                    }
                    is FeedMovedOutOfTheaterNotification -> {
                    }
                    is FeedMovedOutNotification -> {
                    }
                    is CustomEventParams -> {
                    }
                }
                return Unit
            }
            22 -> {
                val landscapeFlow = capture0 as MutableStateFlow<Boolean>
                val configuration = capture1 as Configuration
                // A square screen counts as portrait. 800 by 400 dp gives true; 600 by 600 gives
                // false.
                val isLandscape: Boolean = configuration.screenWidthDp > configuration.screenHeightDp
                landscapeFlow.value = isLandscape
                return Unit
            }
            // Playback is paused in the coordinator before the view model is told, so the view
            // model sees the pause as already done.
            23 -> {
                val coordinator = capture0 as PlayerCoordinator
                val feedViewModel = capture1 as BaseFeedViewModel
                coordinator.pauseCurrentPlaying()
                feedViewModel.onPlaybackPaused()
                return Unit
            }
            // Saves the bitmap as a JPEG at quality 92 in the app cache directory, under a random
            // name. Returns the absolute path, or null on any Throwable.
            24 -> {
                try {
                    val viewModel = capture0 as ImageCreationViewModel
                    val destFile = File(viewModel.appContext.value.cacheDir, "crop_${UUID.randomUUID()}.jpg")
                    val bitmap = capture1 as Bitmap
                    FileOutputStream(destFile).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 92, fos)
                    }
                    return destFile.absolutePath
                } catch (e: Throwable) {
                    return null
                }
            }
            // Same as case 24, but with a Context captured directly instead of the view model's
            // context.
            25 -> {
                try {
                    val appContext = capture0 as Context
                    val destFile = File(appContext.cacheDir, "crop_${UUID.randomUUID()}.jpg")
                    val bitmap = capture1 as Bitmap
                    // A failed write returns null here. The outer catch covers a wrong capture
                    // type and a failed cacheDir lookup.
                    try {
                        FileOutputStream(destFile).use { fos ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, fos)
                        }
                    } catch (e: Throwable) {
                        return null
                    }
                    return destFile.absolutePath
                } catch (e: Throwable) {
                    return null
                }
            }
            // Copies the pager's current page into the view model's flow, so the view model tracks
            // which page is shown.
            26 -> {
                val viewModel = capture0 as IntroViewModel
                val tabs: Int = (capture1 as PagerState).currentPage
                (viewModel._stateFlow as MutableStateFlow<Int>).value = tabs
                return Unit
            }
            27 -> {
                // Sends the captured concept to the view model as an Initialize action.
                val concept = capture1 as ConceptSimple
                (capture0 as ConceptViewModel).handleAction(Initialize(concept))
                return Unit
            }
            // Loads more drafts only while the trigger state is true.
            28 -> {
                if ((capture1 as State<*>).value as Boolean) {
                    val viewModel = capture0 as DraftsViewModel
                    val state = viewModel.mutableUiState.value as DraftsUiState
                    val isLoading = state.isLoading
                    val hasMoreData = state.hasMore
                    val cursor = state.cursor
                    Log.d("DraftsVM", "loadMoreDrafts - isLoading=$isLoading, hasMore=$hasMoreData, cursor=$cursor")
                    // Skips the load when one is already running, when no more pages remain, or
                    // when the cursor is empty. With isLoading false, hasMore true and a non-empty
                    // cursor, the follow-up is launched with the current state.
                    if (isLoading || !hasMoreData || cursor.length == 0) {
                        Log.d("DraftsVM", "loadMoreDrafts - \u8df3\u8fc7")
                    } else {
                        viewModel.viewModelScope.launch(block = LoreCoroutineBlock(viewModel, state, null, 27))
                    }
                }
                return Unit
            }
            else -> {
                // Used for every caseIndex not listed above: the callback runs only when the
                // captured list is empty.
                if ((capture0 as List<*>).isEmpty()) {
                    val onEmpty = capture1 as () -> Unit
                    onEmpty.invoke()
                }
                return Unit
            }
        }
    }
}
