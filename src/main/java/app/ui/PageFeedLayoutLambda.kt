/*
 * Packs the arguments of one of six behaviours into a single two-argument function object, with
 * kind choosing which one invoke runs. Kind 0 measures a layout of top bar, snackbar, floating
 * button, bottom bar and content. Kinds 1, 2 and 5 (and any other value) call FormContent,
 * DetailContent or ChannelReader.FeedScreen again with the stored arguments. Kind 3 picks the page
 * to settle on after a drag, and kind 4 measures a window of up to three pages into reusable
 * slots. Each secondary constructor writes its arguments into arg1..arg7 and intArg in a fixed
 * order, and the matching branch of invoke casts them back in that same order, so the two must be
 * changed together. Kinds 1 and 2 can only be built through the primary constructor.
 */
package app.ui

import android.util.Log
import androidx.compose.foundation.gestures.Orientation as PageOrientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import app.animation.OffsetAnimator
import app.channel.ChannelReader
import app.comment3.FeedViewModel
import app.data.DetailSource
import app.detail.DetailContent
import app.entries.DetailEntry
import app.form.FormContent
import app.layout.PageSlotPlacer
import app.model.FormModel
import app.options.DisplayOptions
import app.pager.PageAnimation
import app.pager.PageSlot
import app.state.DetailState
import feedconfig.FeedListConfig
import feedconfig.ItemDecorator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import render.ItemRenderer
import ui.UiModifier

/**
 * Two-argument lambda shared by several screens; [kind] selects which behaviour [invoke] runs.
 */
class PageFeedLayoutLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
    val intArg: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Builds kind 4. pageCount is stored in intArg and the other arguments in arg1..arg7 in the
     * order measurePageWindow reads them.
     */
    constructor(
        pageCount: Int,
        currentPage: MutableState<Int>,
        slots: SnapshotStateList<PageSlot>,
        viewportHeight: MutableState<Int>,
        pageContent: @Composable (Int) -> Unit,
        animator: OffsetAnimator,
        pageState: MutableState<*>,
        offsetState: MutableState<*>,
    ) : this(
        currentPage,
        slots,
        viewportHeight,
        pageContent,
        animator,
        pageState,
        offsetState,
        pageCount,
        4,
    )

    /**
     * Builds kind 3. pageCount goes to intArg. dragStartTime is stored here as a MutableState but
     * read back only as a State.
     */
    constructor(
        pageCount: Int,
        currentPage: MutableState<Int>,
        coroutineScope: CoroutineScope,
        dragOffset: MutableState<Float>,
        dragStartTime: MutableState<Long>,
        animator: OffsetAnimator,
        onPageSettled: (Int) -> Unit,
        settleState: MutableState<*>,
    ) : this(
        currentPage,
        coroutineScope,
        dragOffset,
        dragStartTime,
        animator,
        onPageSettled,
        settleState,
        pageCount,
        3,
    )

    /**
     * Builds kind 0. The stored order differs from the parameter order: bottomBar goes to arg5,
     * content to arg6 and state to arg7, while fabPosition is kept in intArg.
     */
    constructor(
        insets: WindowInsets,
        topBar: @Composable () -> Unit,
        snackbar: @Composable () -> Unit,
        fab: @Composable () -> Unit,
        fabPosition: Int,
        bottomBar: @Composable () -> Unit,
        state: PageFeedState,
        content: @Composable () -> Unit,
    ) : this(
        insets,
        topBar,
        snackbar,
        fab,
        bottomBar,
        content,
        state,
        fabPosition,
        0,
    )

    /**
     * ChannelReader.FeedScreen's restart: its arguments in its order; the fallback branch of invoke
     * calls it again.
     */
    constructor(
        modifier: UiModifier,
        viewModel: FeedViewModel,
        itemRenderer: ItemRenderer,
        config: FeedListConfig,
        decorator: ItemDecorator?,
        onItemClick: ((Any?, Any?) -> Any?)?,
        listState: LazyListState,
        changed: Int,
    ) : this(
        modifier,
        viewModel,
        itemRenderer,
        config,
        decorator,
        onItemClick,
        listState,
        changed,
        5,
    )

    /**
     * A cast fails with ClassCastException when the stored arguments or p1 and p2 do not have the
     * types the current kind expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // p1 is the measure scope and p2 the incoming constraints. The branch returns the
            // MeasureResult.
            0 -> (p1 as SubcomposeMeasureScope).measureFeedLayout(
                insets = arg1 as WindowInsets,
                topBar = arg2 as @Composable () -> Unit,
                snackbar = arg3 as @Composable () -> Unit,
                fab = arg4 as @Composable () -> Unit,
                bottomBar = arg5 as @Composable () -> Unit,
                content = arg6 as @Composable () -> Unit,
                state = arg7 as PageFeedState,
                fabPosition = intArg,
                constraints = p2 as Constraints,
            )
            // p1 is the composer and p2 is ignored. intArg has its lowest bit set before it is
            // passed through u_2.M.
            1 -> {
                FormContent(
                    arg1 as FormModel,
                    arg2 as MutableState<*>,
                    arg3 as MutableState<*>,
                    arg4 as MutableState<*>,
                    arg5 as DisplayOptions,
                    arg6 as String,
                    arg7 as () -> Unit,
                    p1 as Composer,
                    u_2.M(intArg or 1),
                )
                Unit
            }
            2 -> {
                DetailContent(
                    arg1 as DetailState,
                    arg2 as DetailSource,
                    arg3 as String,
                    arg4 as String,
                    arg5 as String,
                    arg6 as DetailEntry,
                    arg7 as Modifier,
                    p1 as Composer,
                    u_2.M(intArg or 1),
                )
                Unit
            }
            // p1 is the drag velocity as a Float and p2 the page extent in pixels as an Int. The
            // branch returns Unit.
            3 -> settleDrag(
                pageCount = intArg,
                currentPage = arg1 as MutableState<Int>,
                coroutineScope = arg2 as CoroutineScope,
                dragOffset = arg3 as MutableState<Float>,
                dragStartTime = arg4 as State<Long>,
                animator = arg5 as OffsetAnimator,
                onPageSettled = arg6 as (Int) -> Unit,
                settleState = arg7 as MutableState<*>,
                velocity = p1 as Float,
                pageExtent = p2 as Int,
            )
            // The same scope and constraints pair as kind 0, with pageCount taken from intArg.
            4 -> (p1 as SubcomposeMeasureScope).measurePageWindow(
                pageCount = intArg,
                currentPage = arg1 as State<Int>,
                slots = arg2 as SnapshotStateList<PageSlot>,
                viewportHeight = arg3 as MutableState<Int>,
                pageContent = arg4 as @Composable (Int) -> Unit,
                animator = arg5 as OffsetAnimator,
                pageState = arg6 as MutableState<*>,
                offsetState = arg7 as MutableState<*>,
                constraints = p2 as Constraints,
            )
            else -> {
                // This branch handles kind 5 and every value above 4. p1 is cast to t_2, not to
                // Composer.
                ChannelReader.FeedScreen(
                    arg1 as UiModifier,
                    arg2 as FeedViewModel,
                    arg3 as ItemRenderer,
                    arg4 as FeedListConfig,
                    arg5 as ItemDecorator?,
                    arg6 as ((Any?, Any?) -> Any?)?,
                    arg7 as LazyListState,
                    p1 as t_2,
                    u_2.M(intArg or 1),
                )
                Unit
            }
        }

    /** Measures the top bar, snackbar, floating button, bottom bar and main content slots. */
    private fun SubcomposeMeasureScope.measureFeedLayout(
        insets: WindowInsets,
        topBar: @Composable () -> Unit,
        snackbar: @Composable () -> Unit,
        fab: @Composable () -> Unit,
        bottomBar: @Composable () -> Unit,
        content: @Composable () -> Unit,
        state: PageFeedState,
        fabPosition: Int,
        constraints: Constraints,
    ): MeasureResult {
        // FabMargin is converted to whole pixels wherever it is used below.
        val fabMargin = PageFeedDefaults.FabMargin

        val width = constraints.maxWidth
        val height = constraints.maxHeight
        // Dropping the minimums lets each slot measure smaller than the layout, while the layout
        // itself always reports the full maximum width and height.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // The left and right insets depend on the layout direction; the bottom inset does not.
        val insetsLeft = insets.getLeft(this, layoutDirection)
        val insetsRight = insets.getRight(this, layoutDirection)
        val insetsBottom = insets.getBottom(this)

        // first() throws NoSuchElementException if a slot emits no layout node, so every slot
        // lambda must emit at least one.
        val topBarPlaceable =
            subcompose(PageFeedSlot.TopBar, topBar)
                .first()
                .measure(looseConstraints)

        val snackbarMeasurable = subcompose(PageFeedSlot.Snackbar, snackbar).first()
        // The snackbar loses the horizontal insets and the bottom inset from its maximum size. For
        // example, with a maxWidth of 1080 and insets of 0 and 0, only the height shrinks, by
        // insetsBottom.
        val snackbarConstraints = looseConstraints.offset(-insetsLeft - insetsRight, -insetsBottom)
        val snackbarPlaceable = snackbarMeasurable.measure(snackbarConstraints)

        val fabPlaceable =
            subcompose(PageFeedSlot.Fab, fab)
                .first()
                .measure(looseConstraints.offset(-insetsLeft - insetsRight, -insetsBottom))

        // Position codes: 0 places the button at the start, 2 and 3 at the end, anything else centered.
        val fabPlacement: FabPlacementInfo? =
            if (fabPlaceable.width == 0 && fabPlaceable.height == 0) {
                null
            } else {
                val fabX =
                    when (fabPosition) {
                        0 -> {
                            if (layoutDirection == LayoutDirection.Ltr) {
                                // Worked example: a margin that rounds to 48 px with zero insets
                                // gives x = 48 in left-to-right layouts. In right-to-left layouts,
                                // with width 1080 and a 168 px button, x = 1080 - 48 - 168 = 864.
                                fabMargin.roundToPx() + insetsLeft
                            } else {
                                width - fabMargin.roundToPx() - fabPlaceable.width - insetsRight
                            }
                        }

                        // Codes 2 and 3 mirror code 0, so the button sits at the physical right in
                        // left-to-right layouts and at the left in right-to-left ones.
                        2, 3 -> {
                            if (layoutDirection != LayoutDirection.Ltr) {
                                fabMargin.roundToPx() + insetsLeft
                            } else {
                                width - fabMargin.roundToPx() - fabPlaceable.width - insetsRight
                            }
                        }

                        else -> (width - fabPlaceable.width + insetsLeft - insetsRight) / 2
                    }
                FabPlacementInfo(fabX, fabPlaceable.height, 0)
            }

        val bottomBarPlaceable =
            subcompose(PageFeedSlot.BottomBar, bottomBar)
                .first()
                .measure(looseConstraints)

        val bottomBarHeight = bottomBarPlaceable.height
        // A bottom bar counts as empty only when both its sides are zero; a zero-height bar with
        // some width still counts as present.
        val isBottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0

        // Distance of the floating button's top edge from the bottom of the layout.
        val fabOffsetY =
            fabPlacement?.let { placement ->
                if (!isBottomBarEmpty && fabPosition != 3) {
                    bottomBarPlaceable.height + placement.height + fabMargin.roundToPx()
                } else {
                    fabMargin.roundToPx() + placement.height + insets.getBottom(this)
                }
            }
        // The result is the distance from the layout's bottom to the snackbar's top. The snackbar
        // stacks above the button if there is one, else above the bar, else above the bottom
        // inset. For example, a fabOffsetY of 384 and a 144 px snackbar give 528. A snackbar with
        // zero height gets 0.
        val snackbarOffsetY =
            if (snackbarPlaceable.height == 0) {
                0
            } else {
                (if (fabOffsetY != null) {
                    fabOffsetY
                } else {
                    bottomBarHeight.takeIf { !isBottomBarEmpty } ?: insets.getBottom(this)
                }) + snackbarPlaceable.height
            }

        val insetsPadding = insets.asPaddingValues(this)

        // A visible top bar's height replaces the top inset rather than adding to it. The bottom
        // padding follows the same rule for the bottom bar.
        val topPadding =
            if (topBarPlaceable.width == 0 && topBarPlaceable.height == 0) {
                insetsPadding.calculateTopPadding()
            } else {
                topBarPlaceable.height.toDp()
            }

        val bottomPadding =
            if (isBottomBarEmpty) {
                insetsPadding.calculateBottomPadding()
            } else {
                bottomBarPlaceable.height.toDp()
            }

        // The padding is stored before the main content is subcomposed below. The content is
        // measured at full size, not shrunk by the bars, so state.contentPadding is how the
        // content learns the space the bars take.
        state.contentPadding.value =
            PaddingValues(
                start = insetsPadding.calculateStartPadding(layoutDirection),
                top = topPadding,
                end = insetsPadding.calculateEndPadding(layoutDirection),
                bottom = bottomPadding,
            )

        val mainContentPlaceable =
            subcompose(PageFeedSlot.MainContent, content)
                .first()
                .measure(looseConstraints)

        // The layout takes the full maximum size. Placement is left to PageFeedLayoutResult, which
        // receives every placeable together with the computed offsets.
        return layout(
            width,
            height,
            emptyMap(),
            PageFeedLayoutResult(
                mainContentPlaceable,
                topBarPlaceable,
                snackbarPlaceable,
                width,
                insets,
                this,
                height,
                snackbarOffsetY,
                bottomBarPlaceable,
                fabPlacement,
                fabPlaceable,
                fabOffsetY,
            ),
        )
    }

    /** Decides the page to settle on after a drag stops and launches the settle animation. */
    private fun settleDrag(
        pageCount: Int,
        currentPage: MutableState<Int>,
        coroutineScope: CoroutineScope,
        dragOffset: MutableState<Float>,
        dragStartTime: State<Long>,
        animator: OffsetAnimator,
        onPageSettled: (Int) -> Unit,
        settleState: MutableState<*>,
        velocity: Float,
        pageExtent: Int,
    ) {
        // The orientation is only printed in the log line.
        val orientation = PageOrientation.Vertical
        // With no pages, or an extent of zero or less, there is no page to settle on. The offset
        // simply snaps back to 0 without an animation.
        if (pageCount != 0 && pageExtent > 0) {
            val extent = pageExtent.toFloat()
            val halfExtent = extent / 2f
            val canGoBack = currentPage.value > 0
            val lastIndex = pageCount - 1
            val canGoForward = currentPage.value < lastIndex
            // The elapsed time is clamped at 0 in case the wall clock is now earlier than the
            // recorded start.
            var elapsed = System.currentTimeMillis() - dragStartTime.value
            if (elapsed < 0L) {
                elapsed = 0L
            }

            val offset = dragOffset.value

            // A fast fling, or a short and quick drag, counts as a flick.
            val isFlick = abs(velocity) >= 1400f || (elapsed <= 180L && abs(offset) < halfExtent)
            // A negative velocity or offset moves forward and a positive one moves back. The flick
            // rules are tried first. A flick with velocity 0, or toward an edge that cannot be
            // passed, falls through to the half-page rules. With an extent of 2000, an offset of
            // -1200 and no flick, step is 1.
            val step =
                when {
                    isFlick && velocity < 0f && canGoForward -> 1
                    isFlick && velocity > 0f && canGoBack -> -1
                    offset < -halfExtent && canGoForward -> 1
                    offset > halfExtent && canGoBack -> -1
                    else -> 0
                }
            // A step of 1 targets -extent, -1 targets +extent, and 0 animates back to 0.
            val targetOffset = -step * extent
            // The clamp keeps the target in range even when currentPage holds an out-of-range
            // value.
            val targetIndex = (currentPage.value + step).coerceIn(0, lastIndex)
            // The animation runs in its own coroutine, so settleDrag returns, and the log line
            // below is written, before the settling finishes.
            coroutineScope.launch {
                PageAnimation(
                    animator,
                    offset,
                    targetOffset,
                    currentPage,
                    targetIndex,
                    onPageSettled,
                    settleState as MutableState<Boolean>,
                    dragOffset,
                ).animate()
            }
            // String.format uses the default locale, so the decimal separator in this log can
            // vary.
            Log.d(
                "PageFeed",
                "drag_stop dir=$orientation vel=${String.format("%.0f", velocity)} elapsedMs=$elapsed offset=${
                    String.format(
                        "%.1f",
                        offset,
                    )
                } pageExtent=$pageExtent isFlick=$isFlick step=$step -> targetIndex=$targetIndex",
            )
        } else {
            dragOffset.value = 0f
        }
    }

    /** Assigns slots to the pages around the current one and measures the visible pages. */
    private fun SubcomposeMeasureScope.measurePageWindow(
        pageCount: Int,
        currentPage: State<Int>,
        slots: SnapshotStateList<PageSlot>,
        viewportHeight: MutableState<Int>,
        pageContent: @Composable (Int) -> Unit,
        animator: OffsetAnimator,
        pageState: MutableState<*>,
        offsetState: MutableState<*>,
        constraints: Constraints,
    ): MeasureResult {
        val orientation = PageOrientation.Vertical
        if (pageCount != 0) {
            val height = constraints.maxHeight
            // The viewport height is written on every measure pass, in both the empty and the
            // non-empty branch.
            viewportHeight.value = height
            val lastIndex = pageCount - 1
            val current = currentPage.value.coerceIn(0, lastIndex)

            // A window of up to three pages around the current one, shifted to stay in range.
            var windowStart = current - 1
            var windowEnd = current + 1
            if (windowStart < 0) {
                windowEnd += -windowStart
                windowStart = 0
            }
            if (windowEnd > lastIndex) {
                windowStart -= windowEnd - lastIndex
                if (windowStart < 0) windowStart = 0
                windowEnd = lastIndex
            }
            val indices = (windowStart..windowEnd).toList().take(3)
            // Snapshots of (id, page) pairs taken before and after the reassignment are compared
            // to decide whether to log.
            val slotsBefore = slots.map { slot -> Pair(slot.id, slot.index) }
            val requiredPages = indices.toSet()
            // Slots already holding a page in the window keep it. If two slots hold the same
            // required page, both keep it.
            val keptPages =
                slots.filter { slot ->
                    val key = slot.index
                    key != null && key in requiredPages
                }.map { it.index!! }
            // Both sets keep the window order, so free pages are handed out in ascending page
            // order.
            val freePages = requiredPages - keptPages.toSet()

            // Slots without a required page take the pages that no slot holds yet.
            val reusableSlots =
                slots.filter { slot ->
                    val key = slot.index
                    key == null || key !in requiredPages
                }
            val freeIterator = freePages.iterator()
            // Reusable slots are filled in list order. For example, moving from pages 0..2 to 1..3
            // hands the slot that held 0 the page 3. When there are fewer reusable slots than free
            // pages, the leftover pages get no slot and are not measured in this pass.
            for (slot in reusableSlots) {
                if (!freeIterator.hasNext()) {
                    break
                }
                slot.index = freeIterator.next()
            }
            // Any slot left outside the window after the assignment is released to null.
            for (slot in slots) {
                val key = slot.index
                if (key != null && key !in requiredPages) {
                    slot.index = null
                }
            }
            val slotsAfter = slots.map { slot -> Pair(slot.id, slot.index) }
            // This logs only when an assignment changed. toMap keys by slot id, so two slots
            // with the same id collapse into one entry.
            if (slotsBefore != slotsAfter) {
                val previousKeys = slotsBefore.toMap()
                val changes =
                    slotsAfter.map { (id, key) ->
                        val previous = previousKeys[id]
                        val change =
                            when {
                                previous == key -> "unchanged"
                                previous == null && key != null -> "assigned"
                                key == null -> "released"
                                else -> "reused"
                            }
                        "#$id:$previous->$key/$change"
                    }
                Log.d("PageFeed", "window dir=$orientation indices=$indices slots=${changes.joinToString(",")}")
            }

            // Only slots holding a window page are measured, in ascending page order.
            val visibleSlots =
                slots.filter { slot ->
                    val key = slot.index
                    key != null && key in indices
                }.sortedBy { it.index }
            // Every page is forced to exactly the maximum width and height.
            val pageConstraints =
                Constraints(constraints.maxWidth, constraints.maxWidth, constraints.maxHeight, constraints.maxHeight)
            val measuredPages =
                visibleSlots.mapNotNull { slot ->
                    val page = slot.index ?: return@mapNotNull null
                    // The subcomposition key follows the slot id, not the page. A slot that moves
                    // to a new page therefore reuses its key and shows the new page's content. A
                    // page whose content emits no node is skipped.
                    subcompose("slot_" + slot.id) { pageContent(page) }
                        .firstOrNull()
                        ?.let { measurable -> Pair(page, measurable.measure(pageConstraints)) }
                }
            return layout(
                constraints.maxWidth,
                constraints.maxHeight,
                emptyMap(),
                PageSlotPlacer(measuredPages, animator, current, height, pageState, offsetState),
            )
        }
        // With no pages, the layout still takes the full maximum size but places nothing.
        viewportHeight.value = constraints.maxHeight
        return layout(constraints.maxWidth, constraints.maxHeight, emptyMap()) {}
    }
}
