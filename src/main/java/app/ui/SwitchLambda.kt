/*
 * Implements one callback class that dispatches on kind to twenty-nine numbered branches plus a
 * default, each casting captured and the argument to the types that branch expects. Some branches
 * only wrap captured in a TaggedHolder or hand it back, and some forward events to view models for
 * messages, tabs, settings and login polling. Three branches run the same drag algorithm against
 * list, grid and staggered scroll states, sharing a pending-scroll field that must be near zero on
 * entry. Another branch moves a recomposer towards shutdown under a lock, and the default branch
 * formats edit commands as text.
 */
package app.ui

import activity.PairDisposer
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import app.callbacks2.OneArgCallback
import checks.Requirements as Preconditions
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import app.comment2.CommentInputViewModel
import app.character.ConceptDetailViewModel
import app.dramelor.LikeFollowViewModel
import app.comment.list.ConceptSelectionViewModel
import app.comment.list.TabChanged
import app.animation.Logger2 as SdkHelper
import app.animation.ValueAnimator
import coroutines.CoroutineSupport
import editing.Comment
import editing.ComposingRegionCommand
import editing.DeleteAll
import editing.DeleteCodePointsCommand
import editing.DeleteSurroundingCommand
import editing.Finish
import editing.SelectionCommand
import editing.SetComposingText
import editing.TextCommand
import app.media2.Environment as Env
import app.contributors.screen.FeedViewModel
import fonts.FontRequest
import fonts.FontResolver
import graphics.DrawScope
import n7.y_2 as Owner
import indicators.ScrollFlow
import input.Predicate
import kotlin.math.abs
import lazygrid.GridLayoutResult
import lazygrid.GridScrollState
import lazygrid.GridSlotProvider
import lazylist.ItemProvider
import lazylist.ListLayoutResult
import lazylist.ListScrollState
import app.links.LinkHandler
import app.login2.LoginRepository
import app.messages.MessageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext
import app.selroza.service.SelroZaServiceImpl
import app.feed2.MessageAction
import app.ui4.MessageUi
import app.feed2.NoticeViewModel
import app.compose.core.NavigationHelper
import nodes.Disposable
import owner.StateRef
import pager.PagerScrollHandler
import app.draft.PublishServiceImpl
import ranges.FloatHolder
import app.compose.FollowGuardAction as ButtonStyle
import scatter.ObjectSet
import semantics.MutableValue
import semantics.SemanticsKeys
import semantics.ViewConfig
import app.settings.SettingsViewModel
import snapshots.Cancellable
import staggered.StaggeredLayoutResult
import staggered.StaggeredScrollState
import staggered.StaggeredSlots
import app.util.AppUtils
import vectors.ItemArray
import app.webview.WebViewUrls

/**
 * kind picks the branch of invoke and captured is the single value bound at construction; neither
 * changes afterwards.
 */
class SwitchLambda(
    val kind: Int,
    val captured: Any?
) : OneArgCallback {

    // The third argument is ignored.
    constructor(captured: Any?, kind: Int, @Suppress("UNUSED_PARAMETER") unused: Any?) :
        this(kind, captured)

    /**
     * Side-effect branches return Unit, and the others return a holder, a Boolean, a string, a
     * view model or a number; an argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val spec = captured as ValueAnimator
            val scope = p1 as DrawScope
            // The animator's current value may be any Number and is converted to Float before the
            // extents are computed from it.
            val value = (spec.currentValue() as Number).toFloat()
            val horiz = Geometry.horizontalExtent(scope, value)
            val vert = Geometry.verticalExtent(scope, value)
            // The scale is the ratio of the two extents, falling back to 1 when the vertical
            // extent is zero; for example 200 over 100 gives 2.
            scope.applyScale(if (vert != 0f) horiz / vert else 1f)
            scope.applyOrigin(Geometry.origin)
            Unit
        }

        1 -> {
            val dialog = captured as Dialog
            // The dialog is shown as a side effect before the holder wrapping it is returned.
            dialog.show()
            TaggedHolder(0, dialog)
        }

        // This branch and branches 3, 9 and 18 only wrap captured in a TaggedHolder; the tags 1,
        // 3, 4 and 6 are what tell them apart.
        2 -> {
            val holder = captured as androidx.compose.foundation.lazy.layout.x_2
            TaggedHolder(1, holder)
        }

        3 -> {
            val holder = captured as androidx.compose.foundation.lazy.layout.l0_2
            TaggedHolder(3, holder)
        }

        4 -> {
            // A null predicate accepts every value; otherwise the predicate's own result is
            // returned.
            val predicate = captured as Predicate?
            if (predicate != null) predicate.test(p1) else true
        }

        5 -> {
            (captured as androidx.compose.runtime.a0_2).z(p1)
            Unit
        }

        6 -> {
            val recomposer = captured as androidx.compose.runtime.x1_2
            // The error may be null, and it is passed on both into the cancellation cause and into
            // the completion handler.
            val error = p1 as Throwable?
            val cause = CoroutineSupport.cancellationException("Recomposer effect job completed", error)
            // All updates happen while holding the lock on c. When d is non-null, u becomes
            // ShuttingDown, d is cancelled with the cause, r is cleared and a Dispatch of kind 7
            // carrying the original error is registered for when d completes. Otherwise the cause
            // is stored in e and u becomes ShutDown at once.
            synchronized(recomposer.c) {
                val eff = recomposer.d
                if (eff != null) {
                    (recomposer.u as MutableStateFlow<Any?>).value = androidx.compose.runtime.r1_2.ShuttingDown
                    eff.cancel(cause)
                    recomposer.r = null
                    eff.invokeOnCompletion(Dispatch(recomposer, 7, error))
                } else {
                    recomposer.e = cause
                    (recomposer.u as MutableStateFlow<Any?>).value = androidx.compose.runtime.r1_2.ShutDown
                }
            }
            Unit
        }

        7 -> {
            val set = captured as ObjectSet
            val value = p1
            // Cancellable values get recordRead(4) first, but every value is added to the set
            // whether or not it is Cancellable.
            if (value is Cancellable) {
                value.recordRead(4)
            }
            set.add(value)
            Unit
        }

        8 -> {
            val array = captured as ItemArray
            val ranges = array.items
            val len = array.size
            var i = 0
            // Only the first size entries are disposed, in index order, and any slots of the
            // backing array past size are left alone.
            while (i < len) {
                (ranges[i] as Disposable).dispose()
                i++
            }
            Unit
        }

        9 -> {
            val holder = captured as ValueHolder
            TaggedHolder(4, holder)
        }

        10 -> {
            val detail = captured as ConceptDetail
            // Each call creates a new view model from the captured detail, and p1 is ignored.
            ConceptDetailViewModel(detail)
        }

        11 -> {
            val repository = captured as MessageRepository
            val loggedIn = p1 as Boolean
            // Setting the same value again does nothing. Enabling starts polling only when the
            // login repository reports a login; disabling cancels the job and clears it.
            if (repository.pollingEnabled != loggedIn) {
                repository.pollingEnabled = loggedIn
                if (loggedIn) {
                    // The login state is read through the global Koin container at call time, so
                    // Koin must already be started when polling is enabled.
                    if (GlobalContext.get().get<LoginRepository>().getLoginState().isLoggedIn) {
                        repository.startPolling()
                    }
                } else {
                    repository.currentJob?.cancel(null)
                    repository.currentJob = null
                }
            }
            Unit
        }

        12 -> {
            val scrollFlow = captured as ScrollFlow
            val holder = p1 as MutableValue
            // Progress of zero or less leaves the holder unchanged. The value is fetched again
            // when the config is built, so both reads must agree.
            if (scrollFlow.invoke() > 0f) {
                val config = ViewConfig(scrollFlow.invoke(), FloatHolder(1f))
                holder.put(SemanticsKeys.progressRange, config)
            }
            Unit
        }

        13 -> {
            // The back handler is enabled while started; the result disables it on stop or disposal.
            val handler = captured as d.g_2
            val snapshotState = p1 as StateRef
            handler.isEnabled = true
            PairDisposer(snapshotState, handler, 0)
        }

        14 -> {
            // The index is ignored; the captured value is returned.
            p1 as Int
            captured
        }

        15 -> {
            val holder = captured as ItemProvider
            val index = p1 as Int
            // The provider is asked for the item at the index using its own intervals.
            holder.itemAt(index, holder.intervals)
        }

        16 -> {
            // Handles a drag on a list. The argument is negated into delta, and the branch returns
            // the negated amount it consumed. For example, an argument of -3.4 gives a delta of
            // 3.4. If pendingScroll ends at 0.4, all 3.4 counts as consumed and -3.4 is returned.
            // If it is still 3.4, delta drops to 0 and pendingScroll is reset.
            val drag = captured as ListScrollState
            var delta = -(p1 as Float)
            var consumed = 0f
            // A negative delta needs canScrollForward and a positive one needs canScrollBackward,
            // while zero passes both checks; a blocked drag consumes nothing and returns -0f.
            if ((!(delta < 0f) || drag.canScrollForward()) && (!(delta > 0f) || drag.canScrollBackward())) {
                // On entry, pendingScroll must be within half a pixel of zero; otherwise failState
                // is called.
                if (!(abs(drag.pendingScroll) <= 0.5f)) {
                    Preconditions.failState("entered drag with non-zero pending scroll")
                }

                drag.hasScrolled = true
                drag.pendingScroll += delta
                // Moves of half a pixel or less only build up in pendingScroll and trigger no
                // relayout.
                if (abs(drag.pendingScroll) > 0.5f) {
                    val scrollAmountFloat = drag.pendingScroll
                    // Math.round rounds halves upwards, so 2.5 becomes 3 and -2.5 becomes -2.
                    val scrollAmount = Math.round(scrollAmountFloat)
                    val scrolled = ((drag.layoutResultState as androidx.compose.runtime.t2<*>).value as ListLayoutResult)
                        .scrolledBy(scrollAmount, !drag.isLookingAhead)
                    // The scrolled result is used only when the main layout could scroll and, if a
                    // lookahead result exists, that result could scroll too; lookaheadResult is
                    // replaced only in that case.
                    var item: ListLayoutResult? = null
                    if (scrolled != null) {
                        val focused = drag.lookaheadResult
                        if (focused != null) {
                            val focusedNext = focused.scrolledBy(scrollAmount, true)
                            if (focusedNext != null) {
                                drag.lookaheadResult = focusedNext
                                item = scrolled
                            }
                        } else {
                            item = scrolled
                        }
                    }
                    if (item != null) {
                        drag.applyResult(item, drag.isLookingAhead, true)
                        androidx.compose.foundation.lazy.layout.l_2.m(drag.measurementState)
                        // Prefetch is told the part of the float amount that no longer sits in
                        // pendingScroll after the result is applied.
                        drag.notifyPrefetch(scrollAmountFloat - drag.pendingScroll, item)
                    } else {
                        // When no result could be used, a remeasure is forced if remeasurement is
                        // set, and prefetch is reported against the current layout result.
                        drag.remeasurement?.forceRemeasure()
                        drag.notifyPrefetch(scrollAmountFloat - drag.pendingScroll, drag.layoutResult())
                    }
                }
                // A remainder larger than half a pixel is not consumed.
                if (!(abs(drag.pendingScroll) <= 0.5f)) {
                    delta -= drag.pendingScroll
                    drag.pendingScroll = 0f
                }
                consumed = delta
            }
            -consumed
        }

        // Order of targets: the message's feed, then its concept, then by link type.
        // Empty strings count as absent, and an unread message is marked read before any
        // navigation.
        17 -> {
            val viewModel = captured as LikeFollowViewModel
            // The feed repository is read once here and later resolved as a Lazy only on the
            // branches that show a concept.
            val navigator = viewModel.feedRepository
            val action = p1 as MessageUi
            val link = action.appLink
            if (!action.isRead) viewModel.markRead(action.id)
            val feedId = action.feedId
            val worksId = action.conceptId
            if (!feedId.isNullOrEmpty()) {
                // Opening the feed is launched as a coroutine, so this branch returns before that
                // work runs.
                CoroutineSupport.launch(
                    androidx.lifecycle.j0_2.g(viewModel), null,
                    androidx.compose.runtime.CoroutineTask(viewModel, feedId, action, null, 7), 3
                )
            } else if (!worksId.isNullOrEmpty()) {
                ((navigator as Lazy<*>).value as SelroZaServiceImpl).showConceptDetail(
                    ConceptSimple(conceptId = worksId, name = action.conceptName)
                )
            } else {
                val linkType = action.shadowType
                // Any shadowType other than 1, including null, falls back to the app link; type 1
                // opens the concept named by shadowId instead.
                if (linkType == null || linkType != 1) {
                    if (!link.isNullOrEmpty()) {
                        ((viewModel.linkOpener as Lazy<*>).value as LinkHandler).handle(link)
                    }
                } else {
                    val conceptUuid = action.shadowId
                    if (!conceptUuid.isNullOrEmpty()) {
                        ((navigator as Lazy<*>).value as SelroZaServiceImpl).showConceptDetail(
                            ConceptSimple(conceptId = conceptUuid)
                        )
                    }
                }
            }
            Unit
        }

        18 -> {
            val viewModel = captured as CommentInputViewModel
            TaggedHolder(6, viewModel)
        }

        19 -> {
            val scroll = captured as GridSlotProvider
            // The index is forwarded to slotAt, and its result is returned.
            scroll.slotAt(p1 as Int)
        }

        20 -> {
            val drag = captured as GridScrollState
            // Follows the same drag algorithm as the list branch, except that hasScrolled is not
            // set and rounding goes through AppUtils.roundToInt.
            var delta = -(p1 as Float)
            var consumed = 0f
            if ((!(delta < 0f) || drag.canScrollForward()) && (!(delta > 0f) || drag.canScrollBackward())) {
                if (!(abs(drag.pendingScroll) <= 0.5f)) {
                    Preconditions.failState("entered drag with non-zero pending scroll")
                }

                drag.pendingScroll += delta
                if (abs(drag.pendingScroll) > 0.5f) {
                    val scrollAmountFloat = drag.pendingScroll
                    val scrollAmount = AppUtils.roundToInt(scrollAmountFloat)
                    val scrolled = ((drag.layoutResultState as androidx.compose.runtime.t2<*>).value as GridLayoutResult)
                        .scrolledBy(scrollAmount, !drag.isLookingAhead)
                    var item: GridLayoutResult? = null
                    if (scrolled != null) {
                        val focused = drag.lookaheadResult
                        if (focused != null) {
                            val focusedNext = focused.scrolledBy(scrollAmount, true)
                            if (focusedNext != null) {
                                drag.lookaheadResult = focusedNext
                                item = scrolled
                            }
                        } else {
                            item = scrolled
                        }
                    }
                    if (item != null) {
                        drag.applyResult(item, drag.isLookingAhead, true)
                        androidx.compose.foundation.lazy.layout.l_2.m(drag.measurementState)
                        drag.notifyPrefetch(scrollAmountFloat - drag.pendingScroll, item)
                    } else {
                        drag.remeasurement?.forceRemeasure()
                        drag.notifyPrefetch(scrollAmountFloat - drag.pendingScroll, drag.layoutResult())
                    }
                }
                // A remainder larger than half a pixel is not consumed.
                if (!(abs(drag.pendingScroll) <= 0.5f)) {
                    delta -= drag.pendingScroll
                    drag.pendingScroll = 0f
                }
                consumed = delta
            }
            -consumed
        }

        21 -> {
            val viewModel = captured as ConceptSelectionViewModel
            val tabPosition = p1 as Int
            // The tab position is wrapped in a TabChanged event and passed to the view model.
            viewModel.onEvent(TabChanged(tabPosition))
            Unit
        }

        22 -> {
            val viewModel = captured as NoticeViewModel
            val item = p1 as MessageUi
            // Entrance items are routed by type ordinal: 7 opens the message/system route, 8 opens
            // the message/like_follow route, and any other ordinal does nothing.
            if (item.isEntrance) {
                val ordinal = item.type.ordinal
                if (ordinal != 7) {
                    if (ordinal == 8) {
                        val ref = NavigationHelper.activityRef
                        // If the reference or what it returns is null, no navigation happens.
                        val activity = if (ref != null) ref.get() as Owner? else null
                        if (activity != null) {
                            val target = ButtonStyle(activity, "message/like_follow", false)
                            // On the main thread the target runs at once; otherwise it is passed
                            // together with a main-looper Handler to q_2.s.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                target.invoke()
                            } else {
                                val handler = Handler(Looper.getMainLooper())
                                kotlin.jvm.internal.q_2.s(target, handler)
                            }
                        }
                    }
                } else {
                    val ref = NavigationHelper.activityRef
                    val activity = if (ref != null) ref.get() as Owner? else null
                    if (activity != null) {
                        val target = ButtonStyle(activity, "message/system", false)
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            target.invoke()
                        } else {
                            val handler = Handler(Looper.getMainLooper())
                            kotlin.jvm.internal.q_2.s(target, handler)
                        }
                    }
                }
            } else {
                // The read mark and the feed lookup run as separate coroutines, so they are not
                // ordered against each other.
                if (!item.isRead) {
                    MessageAction(viewModel, item, 2).invoke()
                }
                // For non-entrance items, an empty or null feed id starts no lookup, but the read
                // mark above still runs.
                val feedId = item.feedId
                if (!feedId.isNullOrEmpty()) {
                    CoroutineSupport.launch(
                        androidx.lifecycle.j0_2.g(viewModel), null,
                        androidx.compose.runtime.CoroutineTask(viewModel, feedId, item, null, 11), 3
                    )
                }
            }
            Unit
        }

        23 -> {
            val holder = captured as StaggeredSlots
            // The index is only cast to Int, and the captured holder is returned for every index.
            p1 as Int
            holder
        }

        24 -> {
            val drag = captured as StaggeredScrollState
            var delta = -(p1 as Float)
            // The layout-state holder is read once, and the fallback path below reads its value
            // again after the forced remeasure. Otherwise the branch follows the grid drag
            // algorithm.
            val items = drag.layoutResultState
            var consumed = 0f
            if ((!(delta < 0f) || drag.canScrollForward()) && (!(delta > 0f) || drag.canScrollBackward())) {
                if (!(abs(drag.pendingScroll) <= 0.5f)) {
                    Preconditions.failState("entered drag with non-zero pending scroll")
                }

                drag.pendingScroll += delta
                if (abs(drag.pendingScroll) > 0.5f) {
                    val scrollAmountFloat = drag.pendingScroll
                    val scrollAmount = AppUtils.roundToInt(scrollAmountFloat)
                    val state = items as androidx.compose.runtime.t2<*>
                    val scrolled = (state.value as StaggeredLayoutResult).scrolledBy(scrollAmount, !drag.isLookingAhead)
                    var item: StaggeredLayoutResult? = null
                    if (scrolled != null) {
                        val focused = drag.lookaheadResult
                        if (focused != null) {
                            val focusedNext = focused.scrolledBy(scrollAmount, true)
                            if (focusedNext != null) {
                                drag.lookaheadResult = focusedNext
                                item = scrolled
                            }
                        } else {
                            item = scrolled
                        }
                    }
                    if (item != null) {
                        drag.applyResult(item, drag.isLookingAhead, true)
                        androidx.compose.foundation.lazy.layout.l_2.m(drag.measurementState)
                        drag.notifyPrefetch(scrollAmountFloat - drag.pendingScroll, item)
                    } else {
                        drag.remeasurement?.forceRemeasure()
                        drag.notifyPrefetch(scrollAmountFloat - drag.pendingScroll, state.value as StaggeredLayoutResult)
                    }
                }
                // A remainder larger than half a pixel is not consumed.
                if (!(abs(drag.pendingScroll) <= 0.5f)) {
                    delta -= drag.pendingScroll
                    drag.pendingScroll = 0f
                }
                consumed = delta
            }
            -consumed
        }

        25 -> {
            val resolver = captured as FontResolver
            val message = p1 as FontRequest
            val weight = message.weight
            val style = message.style
            val synthesis = message.synthesis
            val cacheKey = message.cacheKey
            // A copy of the request is resolved with the first constructor argument set to null
            // and weight, style, synthesis and cacheKey kept; the value of the result is returned.
            resolver.resolve(FontRequest(null, weight, style, synthesis, cacheKey)).value
        }

        26 -> {
            val viewModel = captured as FeedViewModel
            // The publish service is looked up from the view model's context only on the branches
            // that call showCreation.
            val publishService = lazy { viewModel.getContext().get<PublishServiceImpl>() }
            val action = p1 as MessageUi
            val conceptUrl = action.webUrl
            val closeTitle = action.title
            val articleUrl = action.appLink
            // For unread messages, loadFeedDetail is called with the message id before any
            // routing.
            if (!action.isRead) viewModel.loadFeedDetail(action.id)
            // By ordinal: 0 tries detail URL, then article, then publishing; 1 publishes; 2 opens
            // the detail URL; 6 opens the article; any other ordinal opens the message's feed.
            val ordinal = action.type.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 6) {
                            val feedId = action.feedId
                            if (!feedId.isNullOrEmpty()) {
                                CoroutineSupport.launch(
                                    androidx.lifecycle.j0_2.g(viewModel), null,
                                    androidx.compose.runtime.CoroutineTask(viewModel, feedId, action, null, 15), 3
                                )
                            }
                        } else if (!articleUrl.isNullOrEmpty()) {
                            FeedViewModel.shareUrl(action, articleUrl)
                        }
                    } else if (!conceptUrl.isNullOrEmpty()) {
                        // An empty title falls back to a fixed default title for the web view.
                        NavigationHelper.navigate(
                            WebViewUrls.buildWebViewUrl(conceptUrl, closeTitle.ifEmpty { "详情" }, true)
                        )
                    }
                } else {
                    ((publishService as Lazy<*>).value as PublishServiceImpl).showCreation()
                }
            } else if (!conceptUrl.isNullOrEmpty()) {
                NavigationHelper.navigate(
                    WebViewUrls.buildWebViewUrl(conceptUrl, closeTitle.ifEmpty { "详情" }, true)
                )
            } else if (!articleUrl.isNullOrEmpty()) {
                FeedViewModel.shareUrl(action, articleUrl)
            } else {
                ((publishService as Lazy<*>).value as PublishServiceImpl).showCreation()
            }
            Unit
        }

        27 -> {
            val viewModel = captured as SettingsViewModel
            val enabled = p1 as Boolean
            val st = viewModel.debugEnabled
            // forceProduction overrides the switch: k gets false and PRODUCTION is set whatever
            // the argument was.
            if (Env.forceProduction) {
                st.k(null, false)
                SdkHelper.setEnvironment(Env.PRODUCTION)
            } else {
                st.k(null, enabled)
                // Enabling selects the TEST environment, and disabling returns to PRODUCTION.
                SdkHelper.setEnvironment(if (enabled) Env.TEST else Env.PRODUCTION)
            }
            Unit
        }

        28 -> {
            val wrapper = captured as PagerScrollHandler
            val dragState = p1 as Float
            val runtime = wrapper.tracker
            // The drag distance is divided by the page stride and rounded, giving 0 pages when the
            // stride is 0; for example, 240 with a stride of 100 gives 2.4 before rounding. The
            // stride is read twice, so both reads must agree.
            val pages = AppUtils.roundToInt(if (runtime.pageStride() != 0) dragState / runtime.pageStride() else 0f)
            // The page is offset from the current page and coerced into the valid range before it
            // is requested.
            val target = runtime.coercePage(runtime.position.currentPage() + pages)
            runtime.scrollRequest.update(target)
            Unit
        }

        else -> {
            // Formats one edit command, prefixed with " > " when it is the same instance as
            // captured and with three spaces otherwise. Commit and set-composing commands report
            // only the text length, known types use their own toString, and any other type shows
            // its simple class name or a placeholder when it is anonymous.
            val other = captured as Comment?
            val edit = p1 as Comment
            (if (other === edit) " > " else "   ") + when (edit) {
                is TextCommand -> "CommitTextCommand(text.length=${edit.text.length}, newCursorPosition=${edit.newCursorPosition})"
                is SetComposingText -> "SetComposingTextCommand(text.length=${edit.text.length}, newCursorPosition=${edit.newCursorPosition})"
                is ComposingRegionCommand -> edit.toString()
                is DeleteSurroundingCommand -> edit.toString()
                is DeleteCodePointsCommand -> edit.toString()
                is SelectionCommand -> edit.toString()
                is Finish -> "FinishComposingTextCommand()"
                is DeleteAll -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: ${edit::class.simpleName ?: "{anonymous EditCommand}"}"
            }
        }
    }
}
