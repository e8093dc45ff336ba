/*
 * Runs one of twenty bodies chosen by kind, most of them composable UI pieces and two of them
 * plain computations. The two constructors store the captured values in arg1 and arg2. invoke
 * copies them to first and second, casts them to the types its branch expects, and reads p1, p2
 * and p3 as that branch's call arguments. In the composable branches p2 is cast to t_2 and p3 to
 * an Int of changed bits, and the body either builds its content or calls composer.V(), depending
 * on composer.S. Kind 4 picks a pager settle offset from floats, and kind 7 sets a typeface span
 * on a Spannable.
 */
package app.feed.ui

import app.concept.create.CropLambda
import app.concept.create.StateSetterAction
import android.graphics.Typeface
import android.text.Spannable
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import axis.ScrollAxis
import builders.BuilderScope
import builders.ContentBuilder
import app.callbacks2.OneArgCallback
import app.callbacks2.ThreeArgCallback
import app.callbacks2.TwoArgCallback
import app.callbacks2.ZeroArgCallback
import app.media2.EventChannelHolder
import app.media2.StateHolder
import checks.Requirements
import coroutines.TaskScope
import app.onboarding.confirmLabel
import app.onboarding.CharacterCreateViewModel
import app.onboarding.PromptUiState
import app.concept.ui.ConceptDialogsKt
import app.feed.viewmodel.FollowListUiState
import fonts.FontResolver
import fonts.FontResult
import fonts.Weight
import app.ui3.AppComposeKt
import app.media.MediaUtils
import gestures.PointerHandler
import graphics.AppColors
import graphics.ColorFactory
import helpers.HashHelper
import holders.ParagraphOwner
import indicators.ProgressIndicators
import input.ModifierHelper
import interaction.GestureSource
import lambdas.ItemContentLambda
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnPolicies
import layout.LayoutWeight
import layout.PaddingModifiers
import layout.SizeModifiers
import app.likelist.LikeListUi
import app.likelist.LikeListUiState
import listutil.ListAccess
import lists.StreamComposables
import app.ui.AppButton
import material.ButtonStyles
import material.ComposeNodeHelper
import material.FilledButtons
import app.pelvalia.VideoItem
import modifiers.ScopeHelper
import node.NodeSetters
import pager.PagerController
import pager.PagerThresholds
import app.paging.PagingHolder as FeedPages
import panels.AnimatedPanels
import paging.SearchDrag
import paragraph.ParagraphState
import app.contributor.ContributorRankingUiState
import app.compose.ConceptListUiState
import app.home.MyConceptsListUiState
import refresh.ProgressState
import refresh.RefreshIndicators
import shapes.ShapeHelper
import snapping.Thresholds
import spans.SpanHelper
import spanstyle.SpanAttributes
import streams.ContentSource
import app.theme.TagEditorComposables
import text.TextChecks
import textalign.TextAlignment
import tracking.FontTracker
import ui.Alignments
import ui.EmptyModifier
import ui.LayoutModifiers
import ui.UiModifier
import units.Direction
import descriptioneditor.ui.ConceptSelectCallback
import descriptioneditor.ui.UploadViewModel

/**
 * Shared body of several composable lambdas; [kind] selects which one runs.
 */
class ComposeContentLambda : ThreeArgCallback {
    /**
     * Stores argument1 in arg1 and argument2 in arg2 as given. invoke casts each one to the types
     * its kind expects, so a wrong pairing fails with a ClassCastException only when invoke runs,
     * not here.
     */
    constructor(argument1: Any?, id: Int, argument2: Any?) {
        this.kind = id
        this.arg1 = argument1
        this.arg2 = argument2
    }

    /**
     * Takes the callback first but still stores it in arg2, with argument1 in arg1. Both
     * constructors therefore leave the callback in the slot that branches such as 0, 2 and 12 read
     * through second.
     */
    constructor(callback: OneArgCallback, id: Int, argument1: Any?) {
        this.kind = id
        this.arg2 = callback
        this.arg1 = argument1
    }

    /**
     * kind selects the branch in invoke. Any unmatched value falls to the else branch, which casts
     * arg1 to MyConceptsListUiState and arg2 to ZeroArgCallback.
     */
    val kind: Int
    /**
     * Captured values read by invoke. arg1 holds the primary input, such as a state, string, pager
     * or Spannable, and arg2 usually holds the callback or a second state. Neither is checked
     * until the branch casts it.
     */
    val arg1: Any?
    val arg2: Any?

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Local copies of the two captured fields. Branches 17 and 18 read arg1 and arg2 directly
        // instead, which gives the same values because both are vals.
        val second = arg2
        val first = arg1
        when (kind) {
            0 -> {
                // Feed-list footer: state supplies the loading flag, the more-pages flag, the item
                // count and the error message, and the callback is wrapped as the retry action.
                val state = first as MyFeedListUiState
                val callback = second as OneArgCallback
                val composer = p2 as t_2
                val changed = p3 as Int
                // Bit 0 of changed is the first argument to composer.S. For the second argument,
                // changed = 16 gives 16 and 0x11 = 16, so it is false; changed = 17 gives 17, so
                // it is true. The same test appears in every branch that uses the 0x11 mask.
                if (composer.S(1 and changed, (changed and 0x11) != 16)) {
                    val loading = state.isLoadingMore
                    val hasMore = state.hasMore
                    val count = state.items.size
                    val message = state.error
                    // onRetry is rebuilt as EventCallable(0, callback) only when
                    // composer.f(callback) reports a change or the slot returns the o_2.a marker.
                    // Otherwise the object stored by an earlier pass through composer.l0 is
                    // reused.
                    val callbackChanged = composer.f(callback)
                    var onRetry = composer.P()
                    if (callbackChanged || onRetry === o_2.a) {
                        onRetry = EventCallable(0, callback)
                        composer.l0(onRetry)
                    }
                    // The argument order is count, 0, composer, message, null, onRetry, loading,
                    // hasMore. LikeListUi.loadMoreFooter takes the same order in kind 14 and in
                    // the else branch.
                    WorkListScreens.loadMoreFooter(count, 0, composer, message, null, onRetry as ZeroArgCallback, loading, hasMore)
                } else {
                    // Taken when composer.S returns false; the footer is not called on this path.
                    composer.V()
                }
                return Unit
            }

            1 -> {
                // Passes the holder and channel straight to AnimatedPanels.content with the fixed
                // flag value 512. Unlike most branches, p3 is not read and no composer.S check
                // wraps the call.
                val holder = first as StateHolder
                val channel = second as EventChannelHolder
                val composer = p2 as t_2
                AnimatedPanels.content(null, holder, channel, composer, 512)
                return Unit
            }

            2 -> {
                // Concept-list footer with four outcomes, tested in order. Loading more shows a
                // progress indicator. An error with at least one item shows a tappable retry text.
                // No more pages with at least one item shows an end-of-list text. Anything else
                // emits only an empty group. For example, isLoadingMore false with an error and no
                // items fails the second and third tests, because both need a non-empty list.
                val state = first as ConceptListUiState
                val callback = second as OneArgCallback
                val composer = p2 as t_2
                val changed = p3 as Int
                val center = Alignments.center
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val loadingMore = state.isLoadingMore
                    val items = state.items
                    // Loading wins over every other state: with isLoadingMore true, neither the
                    // error nor hasMore is read.
                    if (loadingMore) {
                        composer.b0(-1254675380)
                        // The same full-width modifier, padded with 0f and 12f, is built for the
                        // loading, error and end-of-list boxes, so switching between them keeps
                        // the padding unchanged.
                        val padded = PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1f), 0f, 12f, 1)
                        val policy = BoxLayouts.boxPolicy(center, false)
                        // The box node is assembled from a measure policy, the composer.l()
                        // locals, the hash of composer.T and the materialized modifier. The five
                        // setter calls then run in the same order as in most boxes in this file.
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = LayoutModifiers.materialize(composer, padded)
                        val factory = NodeSetters.Constructor
                        composer.e0()
                        // composer.S read as a property here is separate from the composer.S(...)
                        // call used in the skip test. This property alone picks
                        // composer.k(factory) or composer.o0().
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        u_2.J(composer, policy, NodeSetters.SetMeasurePolicy)
                        u_2.J(composer, locals, NodeSetters.SetDensity)
                        u_2.x(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                        u_2.F(composer, NodeSetters.SetModifier)
                        u_2.J(composer, materialized, NodeSetters.SetLayoutDirection)
                        // Only the state and the composer are given meaningful values; the other
                        // parameters are zeros or null, plus the two trailing ints.
                        ProgressIndicators.indicator(ProgressState.Triggered, 0f, 0f, 0L, 0f, 0, 0f, null, composer, 6, 254)
                        // Closes in reverse of the opening order: composer.p(true) after the box
                        // content, then composer.p(false) to match composer.b0.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // items is cast to Collection only to test isEmpty. An error on an empty
                        // list falls through to the next test, and since that test also needs a
                        // non-empty list, it ends in the empty group.
                        if (state.error != null && !(items as Collection<*>).isEmpty()) {
                            composer.b0(-1254663173)
                            val padded = PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1f), 0f, 12f, 1)
                            // The retry action here is EventCallable(8, callback). It is rebuilt
                            // only when the callback changes or the slot holds o_2.a.
                            val callbackChanged = composer.f(callback)
                            var onRetry = composer.P()
                            if (callbackChanged || onRetry === o_2.a) {
                                onRetry = EventCallable(8, callback)
                                composer.l0(onRetry)
                            }
                            // The click handler is placed on the padded full-width modifier that
                            // becomes the box's own modifier, so the whole box carries the click,
                            // not only the text.
                            val clickable = ScopeHelper.clickable(
                                15, null, padded, onRetry as ZeroArgCallback,
                                false
                            )
                            val policy = BoxLayouts.boxPolicy(center, false)
                            val keyHash = composer.T.hashCode()
                            val locals = composer.l()
                            val materialized = LayoutModifiers.materialize(composer, clickable)
                            val factory = NodeSetters.Constructor
                            composer.e0()
                            if (composer.S) {
                                composer.k(factory)
                            } else {
                                composer.o0()
                            }
                            u_2.J(composer, policy, NodeSetters.SetMeasurePolicy)
                            u_2.J(composer, locals, NodeSetters.SetDensity)
                            u_2.x(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                            u_2.F(composer, NodeSetters.SetModifier)
                            u_2.J(composer, materialized, NodeSetters.SetLayoutDirection)
                            // Retry text in white at 0.85 alpha and size 13. It is brighter than
                            // the 0.45 alpha used for the end-of-list text.
                            AppButton.text(
                                "加载失败，点击重试", null,
                                AppColors.withAlpha(0.85f, AppColors.white), ConceptDialogsKt.fontSize(13f, composer), null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262122
                            )
                            composer.p(true)
                            composer.p(false)
                        } else {
                            // Reached only when not loading and the error test failed. hasMore
                            // false with a non-empty list shows the end text; hasMore false with
                            // no items shows nothing.
                            if (!state.hasMore && !(items as Collection<*>).isEmpty()) {
                                composer.b0(-1254647763)
                                val filled = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1f)
                                val spacing = 12f
                                // spacing serves both as the 12f vertical padding and as the
                                // size-12 font of the end text below, so changing it changes both.
                                val padded = PaddingModifiers.paddingSymmetric(filled, 0f, spacing, 1)
                                val policy = BoxLayouts.boxPolicy(center, false)
                                val keyHash = composer.T.hashCode()
                                val locals = composer.l()
                                val materialized = LayoutModifiers.materialize(composer, padded)
                                val factory = NodeSetters.Constructor
                                composer.e0()
                                if (composer.S) {
                                    composer.k(factory)
                                } else {
                                    composer.o0()
                                }
                                u_2.J(composer, policy, NodeSetters.SetMeasurePolicy)
                                u_2.J(composer, locals, NodeSetters.SetDensity)
                                u_2.x(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                                u_2.F(composer, NodeSetters.SetModifier)
                                u_2.J(composer, materialized, NodeSetters.SetLayoutDirection)
                                AppButton.text(
                                    "没有更多了", null, AppColors.withAlpha(
                                        0.45f,
                                        AppColors.white
                                    ), ConceptDialogsKt.fontSize(spacing, composer), null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, composer, 390, 0, 262122
                                )
                                composer.p(true)
                                composer.p(false)
                            } else {
                                // Empty group with its own key, so this outcome still opens and
                                // closes one group like the others.
                                composer.b0(-1254636449)
                                composer.p(false)
                            }
                        }
                    }
                } else {
                    composer.V()
                }
                return Unit
            }

            3 -> {
                // The ranking list's pull-to-refresh header: both .value reads happen inside this
                // body, the refreshing flag and the pull offset.
                val rankingState: State<*> = first as MutableState<*>
                val progressState = second as State<*>
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(1 and changed, (changed and 0x11) != 16)) {
                    // isRefreshing comes from the ContributorRankingUiState held in the first
                    // state. The pull amount is converted from any Number to Float, so the second
                    // state may hold an Int or a Double as well.
                    RefreshIndicators.PullRefreshHeader(
                        (rankingState.value as ContributorRankingUiState).isRefreshing,
                        (progressState.value as Number).toFloat(), null, 0f, false, 0f, 0f, 0L, composer, 0
                    )
                } else {
                    composer.V()
                }
                return Unit
            }

            4 -> {
                // Chooses the settle target of a pager fling from its velocity and offset.
                val pager = first as PagerController
                val direction = second as Direction
                // velocity arrives in p1, the candidate target offset in p2 and the default result
                // in p3. The function returns one of the two offsets.
                val velocity = p1 as Float
                val target = p2 as Float
                var result = p3 as Float
                // The direction of travel comes from SearchDrag.isForward. It is then inverted for
                // pagers that are not vertical and whose direction is not Ltr.
                var forward = SearchDrag.isForward(pager, velocity)
                if (pager.layoutInfo().orientation != ScrollAxis.Vertical && direction != Direction.Ltr) {
                    forward = !forward
                }
                val pageSize = pager.layoutInfo().pageSize
                // Offset measured in pages. The pageSize == 0 guard yields 0 instead of dividing
                // by zero.
                val offset = if (pageSize == 0) {
                    0f
                } else {
                    SearchDrag.scrollOffset(pager) / pageSize
                }
                // Fractional part of the page offset. Offset 1.7 gives 1.7 - 1 = 0.7, while -0.3
                // gives -0.3 - 0 = -0.3, because toInt truncates toward zero. That is why the test
                // below uses Math.abs.
                val fraction = offset - offset.toInt()
                val density = pager.density
                // Mode 0 is a fling whose magnitude is below Thresholds.velocity converted to
                // pixels through the pager density. Mode 1 is a faster positive velocity and mode
                // 2 a faster negative one.
                val mode = if (Math.abs(velocity) < density.toPixels(Thresholds.velocity)) {
                    0
                } else if (velocity > 0f) {
                    1
                } else {
                    2
                }
                if (mode == 0) {
                    // Slow fling: past half a page, the choice follows !forward. Otherwise, if the
                    // offset reaches the smaller of minDistance in pixels and half a pageSpan,
                    // taken as a fraction of pageSpan, it follows forward. Otherwise the candidate
                    // closer to zero wins. For example, offset 0.3 with a threshold ratio of 0.25
                    // gives useTarget = forward.
                    val useTarget = if (Math.abs(fraction) > 0.5f) {
                        !forward
                    } else if (Math.abs(offset) >= Math.abs(
                            Math.min(pager.density.toPixels(PagerThresholds.minDistance), pager.pageSpan() / 2f) / pager.pageSpan()
                        )
                    ) {
                        forward
                    } else {
                        Math.abs(target) < Math.abs(result)
                    }
                    // Only replaces result with target; when useTarget is false, the p3 value is
                    // returned as is.
                    if (useTarget) {
                        result = target
                    }
                } else if (mode != 1) {
                    if (mode == 2) {
                        result = target
                    } else {
                        result = 0f
                    }
                }
                return result
            }

            5 -> {
                // Decoration box for a text field. It draws a hint behind the inner field only
                // while currentText is empty, then draws the inner field passed in p1.
                val currentText = first as String
                var hint = second as String?
                val innerTextField = p1 as TwoArgCallback
                val composer = p2 as t_2
                var changed = p3 as Int
                // When bits 1 and 2 of changed are both clear, they are filled by probing
                // innerTextField: 4 if composer.h reports a change, else 2. For example, changed =
                // 0 with a change becomes 4. Then 4 and 0x13 = 0, which differs from 18, so
                // composer.S gets true as its second argument.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(innerTextField)) {
                        4
                    } else {
                        2
                    }
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val policy = BoxLayouts.boxPolicy(Alignments.topStart, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = LayoutModifiers.materialize(composer, EmptyModifier.INSTANCE)
                    val factory = NodeSetters.Constructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, policy, NodeSetters.SetMeasurePolicy)
                    u_2.J(composer, locals, NodeSetters.SetDensity)
                    u_2.x(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                    u_2.F(composer, NodeSetters.SetModifier)
                    u_2.J(composer, materialized, NodeSetters.SetLayoutDirection)
                    // Only an empty string shows the hint; any non-empty text, even whitespace,
                    // skips it and takes the second group key instead.
                    if (currentText.length == 0) {
                        composer.b0(1133872518)
                        val defaultHint = "输入次元名称，确定后无法修改噢"
                        // A null hint, or one for which TextChecks.isBlankText returns true, is
                        // replaced by defaultHint. Any other hint is shown as given.
                        if (hint != null) {
                            if (TextChecks.isBlankText(hint)) {
                                hint = null
                            }
                            if (hint == null) {
                                hint = defaultHint
                            }
                        } else {
                            hint = defaultHint
                        }
                        // The hint is drawn in the given ARGB color at 0.43 alpha and size 14.
                        AppButton.text(
                            hint, null, AppColors.withAlpha(
                                0.43f,
                                ColorFactory.fromArgb(4292467161L)
                            ), ConceptDialogsKt.fontSize(14f, composer), null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 384, 0, 262122
                        )
                        composer.p(false)
                    } else {
                        composer.b0(1134141598)
                        composer.p(false)
                    }
                    // Passes only bits 1 to 3 of changed (mask 0xe) with innerTextField. It runs
                    // after both the empty and non-empty groups, so the inner field is drawn in
                    // either case.
                    ComposeNodeHelper.drawInnerField(changed and 0xe, composer, innerTextField, true)
                } else {
                    composer.V()
                }
                return Unit
            }

            6 -> {
                // Builds a pointer-input modifier for the gesture source and returns it instead of
                // Unit. p3 is not read, and there is no composer.S check, only the group opened
                // here and closed before return.
                val callback = second as OneArgCallback
                val source = first as GestureSource
                val composer = p2 as t_2
                composer.b0(-102778667)
                // scopeSlot and stateSlot are created only on a pass where the slot returns o_2.a.
                // Later passes reuse what composer.l0 stored, and the state starts from
                // u_2.D(null).
                var scopeSlot = composer.P()
                if (scopeSlot === o_2.a) {
                    scopeSlot = u_2.q(composer)
                    composer.l0(scopeSlot)
                }
                val scope = scopeSlot as TaskScope
                var stateSlot = composer.P()
                if (stateSlot === o_2.a) {
                    stateSlot = u_2.D(null)
                    composer.l0(stateSlot)
                }
                val state = stateSlot as MutableState<*>
                // The handler receives latestCallback from u_2.H, not the raw callback, and the
                // handler check below tests that value.
                val latestCallback = u_2.H(callback, composer)
                val sourceChanged = composer.f(source)
                var effect = composer.P()
                if (sourceChanged || effect === o_2.a) {
                    // The CropLambda holding state and source is rebuilt only when source changes.
                    // It is passed to u_2.d together with source.
                    effect = CropLambda(state, 10, source)
                    composer.l0(effect)
                }
                u_2.d(source, effect as OneArgCallback, composer)
                // Uses the non-short-circuit or, so all three composer checks run on every pass.
                // The handler is replaced when scope, source or latestCallback differs, or when
                // the slot holds o_2.a.
                val handlerChanged = composer.h(scope) or composer.f(source) or composer.f(latestCallback)
                var handler = composer.P()
                if (handlerChanged || handler === o_2.a) {
                    handler = PointerHandler(scope, state, source, latestCallback)
                    composer.l0(handler)
                }
                // pointerInput starts from EmptyModifier and receives source along with the cached
                // handler. The result becomes the return value of invoke.
                val result = ModifierHelper.pointerInput(EmptyModifier.INSTANCE, source, handler as PointerInputEventHandler)
                composer.p(false)
                return result
            }

            7 -> {
                // Applies the typeface resolved for a span style to the given text range.
                val spannable = first as Spannable
                val owner = second as ParagraphOwner
                val style = p1 as SpanAttributes
                val start = p2 as Int
                val end = p3 as Int
                val family = style.fontFamily
                val weight = style.fontWeight
                // Missing attributes get defaults before resolving: weight Weight.normal, slant 0
                // and synthesis 65535. A style with none of the three set resolves its family with
                // exactly those values.
                val resolvedWeight = weight ?: Weight.normal
                val slant = style.fontStyle
                val slantValue = if (slant != null) slant.value else 0
                val synthesis = style.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 65535
                val paragraph = owner.paragraph as ParagraphState
                val result = (paragraph.fontResolver as FontResolver).resolve(family, resolvedWeight, slantValue, synthesisValue)
                val typeface: Typeface
                // A result that is not a FontResult is wrapped in a FontTracker chained to the
                // paragraph's previous resolvedFonts. That tracker is stored back before its
                // typeface is used. A FontResult supplies its typeface directly and leaves
                // resolvedFonts untouched.
                if (result !is FontResult) {
                    val previous = paragraph.resolvedFonts
                    val tracker = FontTracker(result, previous)
                    paragraph.resolvedFonts = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted exactly at start
                // or end does not take this typeface.
                spannable.setSpan(SpanHelper(1, typeface), start, end, 33)
                return Unit
            }

            8 -> {
                // Label for the generate button. The first label shows only when the PromptUiState
                // is not generating and the busy flag is false; either one being true switches to
                // the second label. Both .value reads happen inside this body.
                val uiState: State<*> = first as MutableState<*>
                val busyState: State<*> = second as MutableState<*>
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(1 and changed, (changed and 0x11) != 16)) {
                    val label = if (!(uiState.value as PromptUiState).isGenerating && !(busyState.value as Boolean)) "立刻生成" else "生成中..."
                    // Size 16, semibold, passing 0L as the color where the other text calls give
                    // an explicit one.
                    AppButton.text(
                        label, null, 0L, ConceptDialogsKt.fontSize(16f, composer),
                        Weight.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        1572864, 0, 262062
                    )
                } else {
                    composer.V()
                }
                return Unit
            }

            9 -> {
                // Confirmation sheet in one full-width column of height 160 on a solid background.
                // It holds a message, a weighted spacer, a full-width confirm button and a
                // tappable cancel text, in that order from the top.
                val viewModel = first as CharacterCreateViewModel
                val sheetState = second as MutableState<*>
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val background = ScopeHelper.background(
                        SizeModifiers.height(
                            SizeModifiers.fillWidth(
                                EmptyModifier.INSTANCE,
                                1f
                            ), 160f
                        ), ColorFactory.fromArgb(4279505943L), ColorFactory.rectangleShape
                    )
                    val horizontal = Alignments.centerHorizontally
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontal, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = LayoutModifiers.materialize(composer, background)
                    val factory = NodeSetters.Constructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    // The setter objects, like factory above, are kept in locals so that the
                    // cancel box below reuses the same instances.
                    val setPolicy = NodeSetters.SetMeasurePolicy
                    u_2.J(composer, columnPolicy, setPolicy)
                    val setLocals = NodeSetters.SetDensity
                    u_2.J(composer, locals, setLocals)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    u_2.x(composer, keyHash, setKeyHash)
                    val setModifier = NodeSetters.SetModifier
                    u_2.F(composer, setModifier)
                    val setLayoutDirection = NodeSetters.SetLayoutDirection
                    u_2.J(composer, materialized, setLayoutDirection)
                    val white = AppColors.white
                    val messageColor = AppColors.withAlpha(0.9f, white)
                    val bodySize = 14f
                    val messageSize = ConceptDialogsKt.fontSize(bodySize, composer)
                    val sidePadding = 16f
                    // Message in white at 0.9 alpha and size 14, padded by sidePadding and 26f
                    // edges, with TextAlignment(3).
                    AppButton.text(
                        "已输入的内容将被替换，请确认",
                        PaddingModifiers.paddingEdges(
                            PaddingModifiers.paddingSymmetric(
                                EmptyModifier.INSTANCE,
                                sidePadding,
                                0f,
                                2
                            ), 0f, 26f, 0.0f, 0f, 13
                        ), messageColor,
                        messageSize, null, null, 0L, null, TextAlignment(3), 0L, 0,
                        false, 0, 0, null, composer, 438, 0, 261096
                    )
                    if (!(1.0f > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    // LayoutWeight(1.0f, true) sizes the spacer that sits between the message and
                    // the buttons.
                    PaddingModifiers.spacer(composer, LayoutWeight(1.0f, true))
                    val buttonModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1f), sidePadding, 0f, 2)
                    val defaultPadding = ButtonStyles.contentPadding
                    val colors = ButtonStyles.colors(
                        ColorFactory.fromArgb(4282006074L),
                        white, 0L, 0L, composer, 12
                    )
                    // corner sets both the rounded shape and the 10f passed to paddingValues, so
                    // changing it changes both.
                    val corner = 10f
                    val shape = ShapeHelper.rounded(corner)
                    val contentPadding = PaddingModifiers.paddingValues(0f, corner, 1)
                    // onConfirm, an a_2 built from viewModel, 14 and sheetState, is rebuilt only
                    // when composer.h reports a changed viewModel or the slot is empty. A change
                    // to sheetState alone does not rebuild it.
                    val viewModelChanged = composer.h(viewModel)
                    var onConfirm = composer.P()
                    if (viewModelChanged || onConfirm === o_2.a) {
                        onConfirm = io.ktor.websocket.a_2(viewModel, 14, sheetState)
                        composer.l0(onConfirm)
                    }
                    FilledButtons.button(
                        onConfirm as ZeroArgCallback, buttonModifier,
                        false, shape, colors, null, null, contentPadding, confirmLabel, composer,
                        817889328, 356
                    )
                    // onCancel, a StateSetterAction(sheetState, 11), is created only when the slot
                    // returns o_2.a. No change check is made, so the first instance is reused on
                    // every later pass.
                    var onCancel = composer.P()
                    if (onCancel === o_2.a) {
                        onCancel = StateSetterAction(sheetState, 11)
                        composer.l0(onCancel)
                    }
                    val cancelModifier = PaddingModifiers.paddingSymmetric(
                        ScopeHelper.clickable(
                            15, null,
                            EmptyModifier.INSTANCE,
                            onCancel as ZeroArgCallback, false
                        ), 0f, 6f, 1
                    )
                    // The cancel box reuses factory and the setter locals from the column.
                    // HashHelper.updateKeyHash takes the key hash, setKeyHash and setModifier in
                    // one call, in place of the separate u_2.x and u_2.F calls used in the other
                    // boxes.
                    val boxPolicy = BoxLayouts.boxPolicy(Alignments.center, false)
                    val cancelKeyHash = composer.T.hashCode()
                    val cancelLocals = composer.l()
                    val cancelMaterialized = LayoutModifiers.materialize(composer, cancelModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, boxPolicy, setPolicy)
                    u_2.J(composer, cancelLocals, setLocals)
                    HashHelper.updateKeyHash(cancelKeyHash, composer, setKeyHash, composer, setModifier)
                    u_2.J(composer, cancelMaterialized, setLayoutDirection)
                    AppButton.text(
                        "取消", null, AppColors.withAlpha(0.85f, white), ConceptDialogsKt.fontSize(bodySize, composer),
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262122
                    )
                    // Closes the cancel box. The q_2.v call that follows receives EmptyModifier,
                    // 8f, the composer and true.
                    composer.p(true)
                    kotlin.jvm.internal.q_2.v(EmptyModifier.INSTANCE, 8f, composer, true)
                } else {
                    composer.V()
                }
                return Unit
            }

            10 -> {
                val viewModel = first as UploadViewModel
                val sheetState = second as MutableState<*>
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Options are read from viewModel.getItems() on every pass where the body
                    // runs. They are not cached in a slot.
                    val options = viewModel.getItems()
                    var onDismiss = composer.P()
                    // onDismiss is built once, when the slot is empty. onSelect is rebuilt
                    // whenever composer.h reports a changed viewModel.
                    if (onDismiss === o_2.a) {
                        onDismiss = StateSetterAction(sheetState, 27)
                        composer.l0(onDismiss)
                    }
                    val dismiss = onDismiss as () -> Any?
                    val viewModelChanged = composer.h(viewModel)
                    var onSelect = composer.P()
                    if (viewModelChanged || onSelect === o_2.a) {
                        onSelect = ConceptSelectCallback(viewModel, sheetState as MutableState<Boolean>, 1)
                        composer.l0(onSelect)
                    }
                    // The picker receives options with no emptiness check, null in two positions
                    // and the flag 384.
                    TagEditorComposables.picker(
                        null, options, dismiss,
                        onSelect as (Any?) -> Any?, null, composer, 384
                    )
                } else {
                    composer.V()
                }
                return Unit
            }

            11 -> {
                // Page body of the paged feed. p1 is the page index, and the item at that index in
                // source.current().items is either composed through content or reported as missing
                // in the log.
                val source = first as FeedPages
                val content = second as ItemContentLambda
                val page = p1 as Int
                val composer = p2 as t_2
                var changed = p3 as Int
                // When bits 1 and 2 are clear, they are filled by probing page with composer.d: 4
                // if it reports a change, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.d(page)) {
                        4
                    } else {
                        2
                    }
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // A null from getOrNullAt, as well as an item that is not a VideoItem-typed
                    // value, is handled by the logging path below.
                    val item = ListAccess.getOrNullAt(page, source.current().items) as VideoItem?
                    if (item != null) {
                        composer.b0(629951772)
                        Log.d("PageFeed", "compose page index=" + page + " id=" + item.id)
                        // Bits 1 to 3 of changed shift up by 3 into the 0x70 range for content, so
                        // changed = 4 becomes 32. Bit 0 is dropped by the mask.
                        content.invoke(item, page, composer, (changed shl 3) and 0x70)
                        composer.p(false)
                    } else {
                        composer.b0(630080608)
                        composer.p(false)
                        // The message is built through a_2.e from page, the current item count and
                        // literal pieces; source.current() is read a second time for the size.
                        Log.d(
                            "PageFeed",
                            com.alibaba.sdk.android.oss.internal.a_2.e(
                                page, source.current().items.size,
                                "compose page index=", " missing item (size=", ")"
                            )
                        )
                    }
                } else {
                    composer.V()
                }
                return Unit
            }

            12 -> {
                val callback = second as OneArgCallback
                // Runs a builder-style lambda. One ContentBuilder is kept in the slot, then
                // cleared, refilled by callback and rendered into scope.
                val scope = first as BuilderScope
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    var slot = composer.P()
                    if (slot === o_2.a) {
                        slot = ContentBuilder()
                        composer.l0(slot)
                    }
                    val builder = slot as ContentBuilder
                    // Clearing before callback runs stops entries from earlier passes piling up,
                    // since the same builder instance is reused on every pass.
                    builder.entries.clear()
                    callback.invoke(builder)
                    builder.render(scope, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }

            13 -> {
                // Follow-list footer using the same four-outcome order as kind 2. It reads
                // errorMessage and hasMoreData and wraps the retry callback as EventCallable(22,
                // callback).
                val state = first as FollowListUiState
                val callback = second as OneArgCallback
                val composer = p2 as t_2
                val changed = p3 as Int
                val center = Alignments.center
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val loadingMore = state.isLoadingMore
                    val items = state.items
                    if (loadingMore) {
                        composer.b0(193401124)
                        val padded = PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1f), 0f, 12f, 1)
                        val policy = BoxLayouts.boxPolicy(center, false)
                        val keyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val materialized = LayoutModifiers.materialize(composer, padded)
                        val factory = NodeSetters.Constructor
                        composer.e0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.o0()
                        }
                        u_2.J(composer, policy, NodeSetters.SetMeasurePolicy)
                        u_2.J(composer, locals, NodeSetters.SetDensity)
                        u_2.x(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                        u_2.F(composer, NodeSetters.SetModifier)
                        u_2.J(composer, materialized, NodeSetters.SetLayoutDirection)
                        ProgressIndicators.indicator(ProgressState.Triggered, 0f, 0f, 0L, 0f, 0, 0f, null, composer, 6, 254)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // errorMessage is only tested for null. Its text is never shown, because
                        // the retry label is fixed.
                        if (state.errorMessage != null && !(items as Collection<*>).isEmpty()) {
                            composer.b0(193413648)
                            val padded = PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1f), 0f, 12f, 1)
                            val callbackChanged = composer.f(callback)
                            var onRetry = composer.P()
                            if (callbackChanged || onRetry === o_2.a) {
                                onRetry = EventCallable(22, callback)
                                composer.l0(onRetry)
                            }
                            val clickable = ScopeHelper.clickable(
                                15, null, padded, onRetry as ZeroArgCallback,
                                false
                            )
                            val policy = BoxLayouts.boxPolicy(center, false)
                            val keyHash = composer.T.hashCode()
                            val locals = composer.l()
                            val materialized = LayoutModifiers.materialize(composer, clickable)
                            val factory = NodeSetters.Constructor
                            composer.e0()
                            if (composer.S) {
                                composer.k(factory)
                            } else {
                                composer.o0()
                            }
                            u_2.J(composer, policy, NodeSetters.SetMeasurePolicy)
                            u_2.J(composer, locals, NodeSetters.SetDensity)
                            u_2.x(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                            u_2.F(composer, NodeSetters.SetModifier)
                            u_2.J(composer, materialized, NodeSetters.SetLayoutDirection)
                            AppButton.text(
                                "加载失败，点击重试",
                                null,
                                AppColors.withAlpha(0.85f, AppColors.white),
                                ConceptDialogsKt.fontSize(13f, composer),
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                390,
                                0,
                                262122
                            )
                            composer.p(true)
                            composer.p(false)
                        } else {
                            // A non-empty list with no more data shows the end text; an empty list
                            // here emits only the empty group below.
                            if (!state.hasMoreData && !(items as Collection<*>).isEmpty()) {
                                composer.b0(193432163)
                                val filled = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1f)
                                val spacing = 12f
                                val padded = PaddingModifiers.paddingSymmetric(
                                    filled,
                                    0f,
                                    spacing,
                                    1
                                )
                                val policy = BoxLayouts.boxPolicy(
                                    center,
                                    false
                                )
                                val keyHash = composer.T.hashCode()
                                val locals = composer.l()
                                val materialized = LayoutModifiers.materialize(composer, padded)
                                val factory = NodeSetters.Constructor
                                composer.e0()
                                if (composer.S) {
                                    composer.k(factory)
                                } else {
                                    composer.o0()
                                }
                                u_2.J(composer, policy, NodeSetters.SetMeasurePolicy)
                                u_2.J(composer, locals, NodeSetters.SetDensity)
                                u_2.x(composer, keyHash, NodeSetters.SetCompositeKeyHash)
                                u_2.F(composer, NodeSetters.SetModifier)
                                u_2.J(composer, materialized, NodeSetters.SetLayoutDirection)
                                AppButton.text(
                                    "没有更多了", null, AppColors.withAlpha(
                                        0.45f,
                                        AppColors.white
                                    ), ConceptDialogsKt.fontSize(spacing, composer), null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, composer, 390, 0, 262122
                                )
                                composer.p(true)
                                composer.p(false)
                            } else {
                                composer.b0(193446391)
                                composer.p(false)
                            }
                        }
                    }
                } else {
                    composer.V()
                }
                return Unit
            }

            14 -> {
                // Like-list footer. The given onRetry goes to LikeListUi.loadMoreFooter as is,
                // without the slot-cached wrapper built in kind 0.
                val state = first as LikeListUiState
                val onRetry = second as ZeroArgCallback
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val loading = state.isLoadingMore
                    val hasMore = state.hasMore
                    LikeListUi.loadMoreFooter(state.items.size, 0, composer, state.error, null, onRetry, loading, hasMore)
                } else {
                    composer.V()
                }
                return Unit
            }

            15 -> {
                // Media grid for list and callback. p1 is the modifier, which is probed with
                // composer.f to fill bits 1 and 2 when they are clear.
                val list = first as ArrayList<*>
                val callback = second as OneArgCallback
                val modifier = p1 as UiModifier
                val composer = p2 as t_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(modifier)) {
                        4
                    } else {
                        2
                    }
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Bits 1 to 3 of changed move up by 6 into 0x380. changed = 4 becomes 256 and
                    // changed = 2 becomes 128, while bit 0 lands outside the mask and is dropped.
                    MediaUtils.mediaGrid(list, callback, modifier, composer, (changed shl 6) and 0x380)
                } else {
                    composer.V()
                }
                return Unit
            }

            16 -> {
                // Titled section. changed and 0xe keeps bits 1 to 3 in place with no shift, unlike
                // the media grid and text entry branches.
                val title = first as String
                val content = second as TwoArgCallback
                val modifier = p1 as UiModifier
                val composer = p2 as t_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(modifier)) {
                        4
                    } else {
                        2
                    }
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    AppComposeKt.textSection(modifier, title, content, null, composer, changed and 0xe)
                } else {
                    composer.V()
                }
                return Unit
            }

            17 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as t_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(modifier)) {
                        4
                    } else {
                        2
                    }
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // source and callback are read from arg1 and arg2 only after the composer.S
                    // check passes. The flags shift by 9 into 0x1C00, so changed = 4 gives 2048.
                    val source = arg1 as ContentSource
                    val callback = arg2 as OneArgCallback
                    StreamComposables.streamContent(source, callback, modifier, composer, (changed shl 9) and 0x1C00)
                } else {
                    composer.V()
                }
                return Unit
            }

            18 -> {
                val modifier = p1 as UiModifier
                val composer = p2 as t_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(modifier)) {
                        4
                    } else {
                        2
                    }
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // Labelled text entry. The modifier flags shift by 6 into 0x380 as in kind 15,
                    // so changed = 2 gives 128.
                    val label = arg1 as String
                    val callback = arg2 as OneArgCallback
                    AppComposeKt.textEntry(label, callback, modifier, null, composer, (changed shl 6) and 0x380)
                } else {
                    composer.V()
                }
                return Unit
            }

            else -> {
                // Fallback for every kind value not listed above, negative values included. It
                // builds a footer for MyConceptsListUiState the same way as kind 14.
                val state = first as MyConceptsListUiState
                val onRetry = second as ZeroArgCallback
                val composer = p2 as t_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val loading = state.isLoadingMore
                    val hasMore = state.hasMore
                    LikeListUi.loadMoreFooter(state.items.size, 0, composer, state.error, null, onRetry, loading, hasMore)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
