/*
 * Static helpers in the companion object of an abstract class: composable functions written out in
 * expanded form (a style-selection grid, an avatar-and-stats card, a per-entry host for a
 * DialogNavigator, two pagers, vertical and horizontal lazy lists, a lazy grid, gradient
 * placeholders), plus plain utilities for image error results, ellipsis offsets, EditorInfo
 * extras, coroutine contexts, packed number pairs, ASCII case handling and slot-table walks. Each
 * composable takes a composer and a changed int, and some take a defaults int. It folds a code per
 * parameter into a dirty mask and passes a test of that mask to composer.S, choosing between
 * building content and calling V. Objects kept between calls are read with P, rebuilt when the
 * stored value is o_2.a or a key test is true, and stored with l0. At the end each composable
 * stores a lambda holding its own arguments in the d field of t's result, when that result is
 * non-null.
 */
@file:Suppress("UNCHECKED_CAST")

package helpers

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Display
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.y1_2
import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.x_2
import androidx.compose.runtime.z0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModel

import anim.DecayDefaults
import animation.AnimationSpecs
import animation.FloatAnimatable
import callbacks.BoundCallback
import checks.Failures
import collections.GroupSlots
import collectors.StreamCollector
import components.AnimationIds
import components.DialogContentLambda
import components.GridSlotsLambda
import components.ItemClickLambda
import components.LazyListLambda
import components.OwnerLambda
import components.PagerContentLambda
import components.PagerGestureLambda
import components.PagerPagesLambda
import components.PagerScreenLambda
import components.ProvidedContentLambda
import components.Texts
import configuration.ConfigEffect
import continuations.ContinuationBase
import density.DensityScope
import density.Direction
import app.drafts.DialogDestination
import app.drafts.DialogNavigator
import drawing.DrawModifiers
import effects.EffectBlock
import feed.DragEndHandler
import feed.DragStartHandler
import feed.FeedLocals
import feed.FeedSlot
import feed.SwipeConnection
import feedmodel.FeedSource
import feedstate.FeedController
import dragging.DeltaCallback
import fonts.TextWeight
import foundation.ModifierExtensions
import foundation.Overscroll
import foundation.OverscrollDefaults
import gestures.DefaultFling
import gestures.DragState
import gestures.DragStateSpec
import gestures.Draggables
import gestures.FlingBehaviorSpec
import gestures.ScrollAxis
import gradients.GradientBrushes
import graphics.ColorValue
import graphics.GraphicsDefaults
import graphics.LinearGradientBrush
import grid.GridColumns
import grid.GridRestart
import grid.GridScrollState
import grid.GridSlotsProvider
import imageloading.AsyncImages
import images.Picture
import input.NestedScrollHandler
import input.NestedScrolls
import inputmethod.EditorInfoApi30
import jobs.CompletedWithError
import jobs.DispatchFailure
import jobs.JobStates
import jobs.Scope
import jobs.TimeoutFailure
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxScopeInstance
import layout.Boxes
import layout.ColumnPolicies
import layout.FixedInnerPadding
import layout.HorizontalArrangement
import layout.InnerPadding
import layout.LayoutFunctions
import layout.RowPolicies
import layout.SizeModifiers
import layout.VerticalArrangement
import layout.WeightModifier
import lazylist.ListState
import lazylist.ListStates
import lazylists.LazyLists
import loaders.LoadEffect
import measure.ContentScales
import measure.Layouts
import messaging.Message
import navigation.BackStackEntry
import navigation.NavigationOptions
import navigation.NavigationOptionsBuilder
import nodehelpers.NodeUpdates
import nodes.UiNodeOps
import pager.EntryVisibilityEffect
import pager.PageSizing
import pager.PagerRestart
import pager.PagerScrollConnection
import pager.PagerStateBase
import pager.SnapDistance
import pagerlayout.PagerLayouts
import platform.InspectionLocals
import platform.Locals
import recompose.RecomposeCallback
import requests.ErrorResult
import app.image.request.ImageRequest
import requests.ImageRequestBuilder
import requests.NullRequestDataException
import requests.RequestBuilders
import results.Failure
import saveable.SaveableStates
import scopes.ScopedCoroutine
import shapes.RoundedShapes
import sizing.Bound
import sizing.BoundFixed
import ui.geometry.ScaleMode
import ui.geometry.Size2
import snapping.PagerSnapLayout
import snapping.SnapAnchor
import snapping.SnapFling
import snapping.StartSnapAnchor
import streams.EventStream
import styles.ShimmerRestart
import styles.StyleCardRestart
import styles.StyleGridContent
import styles.StyleOption
import suspending.SuspendCalls
import tracing.TraceCollector
import ui.Alignments
import ui.BaseModifier
import ui.ComposedModifiers
import ui.HorizontalAlignment
import ui.UiModifier
import ui.VerticalAlignment
import units.TextSizes

import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.zaoci.Video3Application

import java.lang.reflect.Modifier
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.random.Random

abstract class ComposeHelpers {

    /**
     * Subclasses supply handling for a throwable, for a Message, and for a typed byte buffer whose
     * length is passed separately from the array.
     */
    abstract fun onFailure(error: Throwable)

    abstract fun onMessage(message: Message)

    abstract fun onRawData(type: Int, data: ByteArray, length: Int)

    companion object {

        // Renders a column with a header text above a flow grid of style cells; an empty items
        // list gives the grid six null cells instead. Bit 0x10 of defaults means the modifier was
        // omitted, and BaseModifier.instance is used in its place.
        @JvmStatic
        fun StyleSelector(
            title: String?,
            items: List<StyleOption>,
            selectedId: String?,
            onSelect: Function1<Any?, Any?>,
            modifier: UiModifier?,
            composer: t_2,
            changed: Int,
            defaults: Int
        ) {
            composer.c0(1452060845)
            // Each parameter owns a 3-bit slot. title gets a fixed 6 in bits 1–2 without any test;
            // items sits in bits 4–6 (32 when h(items) is true, else 16); selectedId in bits 7–9
            // (256 or 128 by f); onSelect in bits 10–12 (2048 or 1024 by h). The caller's changed
            // bits are ORed in unchanged.
            var dirty = changed or 6 or (if (composer.h(items)) 32 else 16) or
                (if (composer.f(selectedId)) 256 else 128) or (if (composer.h(onSelect)) 2048 else 1024)
            // When bit 0x10 of defaults is set, the modifier slot in bits 13–15 is filled with
            // 0x6000 and modifier is never tested.
            val modifierDefault = defaults and 0x10
            var actualModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                // The modifier is tested with f only when the caller left its 0x6000 slot empty in
                // changed; otherwise the caller's code for that slot stands.
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            var index = 0
            // shownTitle is assigned on both branches below. The mask 0x2493 keeps bit 0 and the
            // lowest bit of each slot; 9362 is 0x2492, i.e. 2+16+128+1024+8192. Example: title 6,
            // items 16, selectedId 128, onSelect 1024 and a defaulted modifier (0x6000) give
            // exactly 9362, so the second argument to S is false.
            val shownTitle: String?
            if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
                val emptyModifier = BaseModifier.instance
                // The default modifier is resolved inside the branch, so the restart lambda
                // receives either the caller's modifier or BaseModifier.instance.
                if (modifierDefault != 0) {
                    actualModifier = emptyModifier
                }
                // This spacing of 8 goes into the grid content lambda. The column's own children
                // are spaced 12 apart, by the measure policy below.
                val spacing = 8f
                val cells: ArrayList<StyleOption?>
                // cells is a freshly built list in both cases, so the grid lambda holds its own
                // list rather than the caller's items. Its null entries are the placeholder cells.
                if (items.isEmpty()) {
                    // 没有数据时显示 6 个占位格
                    cells = ArrayList(6)
                    while (index < 6) {
                        cells.add(null)
                        index++
                    }
                } else {
                    cells = ArrayList(items.size)
                    for (item in items) {
                        cells.add(item)
                    }
                }
                // The column fills the full width of the resolved modifier; its measure policy
                // stacks children at start alignment with 12 between them.
                val columnModifier = SizeModifiers.fillWidth(actualModifier, 1.0f)
                val policy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(12f), Alignments.start, composer, 6)
                // The key hash, the locals from l and the materialized modifier are captured
                // before the node branch, because the setter calls after it apply exactly these
                // values.
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = ComposedModifiers.materialize(composer, columnModifier)
                val constructor = UiNodeOps.constructor
                // After this branch the setters run in a fixed order: measure policy, local map,
                // key hash, initNode, then modifier. ConceptItemCard and InfoCard repeat the same
                // sequence for their nodes.
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                u_2.J(composer, policy, UiNodeOps.setMeasurePolicy)
                u_2.J(composer, locals, UiNodeOps.setLocalMap)
                u_2.x(composer, keyHash, UiNodeOps.setKeyHash)
                u_2.F(composer, UiNodeOps.initNode)
                u_2.J(composer, materialized, UiNodeOps.setModifier)
                val titleSize = TextSizes.sp(15f, composer)
                val titleWeight = TextWeight.semiBold
                // The header text is the escaped literal, not the title parameter, at 15sp,
                // semi-bold and white. The same literal goes into shownTitle, so the restart
                // lambda repeats it.
                Texts.text(
                    "\u89d2\u8272\u98ce\u683c", null, ColorValue.white, titleSize, titleWeight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 1573254, 0, 262058
                )
                // The grid fills the width of a fresh BaseModifier, not actualModifier. Its
                // content lambda is remembered under a fixed key and captures spacing, cells,
                // selectedId and onSelect from this call.
                LayoutFunctions.flowGrid(
                    SizeModifiers.fillWidth(emptyModifier, 1.0f), null,
                    ComposableLambdas.remember(258245753, StyleGridContent(spacing, cells, selectedId, onSelect), composer),
                    composer, 3078
                )
                composer.p(true)
                shownTitle = "\u89d2\u8272\u98ce\u683c"
            } else {
                // On the V path nothing is built and title passes straight into shownTitle, so the
                // restart lambda receives the caller's title rather than the literal.
                composer.V()
                shownTitle = title
            }
            // t may return null. When it does not, its d field receives a RecomposeCallback
            // carrying every argument, the original changed and defaults, and the trailing 4.
            val scope = composer.t()
            if (scope != null) {
                scope.d = RecomposeCallback(shownTitle, items, selectedId, onSelect, actualModifier, changed, defaults, 4)
            }
        }

        // Builds a clickable row: a 44-unit avatar, then a weighted column holding the name and a
        // stats row. The stats row shows the fan and video counts only when each is positive.
        @JvmStatic
        fun ConceptItemCard(item: ConceptDetail, onClick: Function0<Any?>, modifier: UiModifier?, composer: t_2, changed: Int) {
            composer.c0(-1358897486)
            // item fills bits 1–3 (4 or 2) and onClick fills bits 4–6 (32 or 16). modifier is
            // never tested here, so its slot in bits 7–9 comes only from changed.
            val dirty = changed or (if (composer.h(item)) 4 else 2) or (if (composer.h(onClick)) 32 else 16)
            // 0x93 keeps bits 0, 1, 4 and 7; 146 is 2+16+128. Example: item gives 2, onClick gives
            // 16 and the caller passes 128 for the modifier slot, so the masked value is 146 and
            // the test is false. If the caller leaves bits 7–9 at zero, bit 7 is clear and the
            // test is always true.
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                // This colour is shared by the name and both stats texts.
                val textColor = GraphicsDefaults.color(4292138196L)
                val counter = item.counter
                // A missing counter yields 0, which hides the matching stats text below. The Long
                // counts are narrowed with toInt, so values outside the Int range wrap around.
                val fanCount = (if (counter != null) counter.fanCount else 0L).toInt()
                val counter1 = item.counter
                val feedCount = (if (counter1 != null) counter1.feedCount else 0L).toInt()
                // Clickability wraps the caller's modifier, so the whole row, avatar included,
                // invokes onClick.
                val clickableModifier = ModifierExtensions.clickable(15, null, modifier, onClick, false)
                val gap = 11f
                // Row children are spaced 11 apart and centred vertically. gap is reused later as
                // the 11sp size of both stats texts.
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(gap), Alignments.centerVertically, composer, 54)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = ComposedModifiers.materialize(composer, clickableModifier)
                val constructor = UiNodeOps.constructor
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                // The node setters and the constructor are held in locals because the nested
                // column and the stats row below reuse the same references.
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                u_2.J(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = UiNodeOps.setLocalMap
                u_2.J(composer, locals, setLocalMap)
                val setKeyHash = UiNodeOps.setKeyHash
                u_2.x(composer, keyHash, setKeyHash)
                val initNode = UiNodeOps.initNode
                u_2.F(composer, initNode)
                val setModifier = UiNodeOps.setModifier
                u_2.J(composer, materialized, setModifier)
                val avatar = item.avatar
                val name = item.name
                val emptyModifier = BaseModifier.instance
                // Avatar: a 44-unit square clipped to corners of radius 6, with a 12% white
                // background behind the image. The image uses crop scaling and item.name as its
                // description.
                AsyncImages.asyncImage(
                    avatar, name,
                    ModifierExtensions.background(
                        DrawModifiers.clip(SizeModifiers.size(emptyModifier, 44f), RoundedShapes.rounded(6f)),
                        ColorValue.withAlpha(0.12f, ColorValue.white), GraphicsDefaults.rectangleShape
                    ),
                    ContentScales.crop, composer, 1572864, 1976
                )
                if (!(1.0f > 0.0)) {
                    Failures.illegalArgument("invalid weight; must be greater than zero")
                }
                // Weight 1.0 with fill true lets the text column take whatever width remains after
                // the avatar and the 11 gap.
                val weight = WeightModifier(1.0f, true)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(12f), Alignments.start, composer, 6)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnModifier = ComposedModifiers.materialize(composer, weight)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                u_2.J(composer, columnPolicy, setMeasurePolicy)
                u_2.J(composer, columnLocals, setLocalMap)
                // For the nested nodes, the key-hash update and initNode go through a single
                // NodeUpdates.updateKeyHash call instead of the separate x and F calls used for
                // the outer row.
                NodeUpdates.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, initNode)
                u_2.J(composer, columnModifier, setModifier)
                // The name is drawn at 14sp, medium weight, with the same trailing integer flags
                // as the stats texts below.
                Texts.text(
                    item.name, null, textColor, TextSizes.sp(14f, composer), TextWeight.medium, null, 0L, null, null, 0L,
                    2, false, 1, 0, null, composer, 1573248, 24960, 241578
                )
                val statsPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8f), Alignments.top, composer, 6)
                val statsKeyHash = composer.T.hashCode()
                val statsLocals = composer.l()
                val statsModifier = ComposedModifiers.materialize(composer, emptyModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                u_2.J(composer, statsPolicy, setMeasurePolicy)
                u_2.J(composer, statsLocals, setLocalMap)
                NodeUpdates.updateKeyHash(statsKeyHash, composer, setKeyHash, composer, initNode)
                u_2.J(composer, statsModifier, setModifier)
                // Each branch brackets itself with its own b0 constant and a p(false), even the
                // empty else branch, so the calls stay balanced whichever way fanCount falls. The
                // label is an escaped literal followed by the count.
                if (fanCount > 0) {
                    composer.b0(-55087757)
                    Texts.text(
                        "\u7c89\u4e1d $fanCount", null, textColor, TextSizes.sp(gap, composer), TextWeight.regular, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, composer, 1573248, 24960, 241578
                    )
                    composer.p(false)
                } else {
                    composer.b0(-54763342)
                    composer.p(false)
                }
                // The video count follows the same rule: a zero or missing feedCount emits only
                // the bracketing calls.
                if (feedCount > 0) {
                    composer.b0(-54694863)
                    Texts.text(
                        "\u89c6\u9891 $feedCount", null, textColor, TextSizes.sp(gap, composer), TextWeight.regular, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, composer, 1573248, 24960, 241578
                    )
                    composer.p(false)
                } else {
                    composer.b0(-54368526)
                    composer.p(false)
                }
                com.alibaba.sdk.android.oss.internal.a_2.q(composer, true, true, true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart lambda keeps the modifier as received, possibly null, together with
                // item, onClick, changed and the trailing 18.
                scope.d = ItemClickLambda(item, onClick, modifier, changed, 18)
            }
        }

        // Keeps a filtered SnapshotStateList of back-stack entries and a separate transitioning
        // list. It hands each listed entry to a_2.a with a dismiss callback and a content lambda,
        // then runs an effect keyed on the in-progress transitions.
        @JvmStatic
        fun DialogNavHost(navigator: DialogNavigator, composer: t_2, changed: Int) {
            composer.c0(294589392)
            // navigator contributes 4 or 2, and only bits 0–1 are checked. A code of 4 leaves
            // those bits at 0, so the body runs; a code of 2 makes the outcome depend on E().
            if ((((if (composer.h(navigator)) 4 else 2) or changed) and 3) != 2 || !composer.E()) {
                val holder = SaveableStates.rememberStateHolder(composer)
                // u_2.n is applied to the back-stack source from navigator.state(). Its value is
                // read as a Collection here and read again when passed to SyncDialogStates.
                val backStackState = u_2.n(navigator.state().backStack, composer, 0)
                val backStack = backStackState.value as Collection<*>
                val inspecting = composer.j(InspectionLocals.inspectionMode) as Boolean
                // The filtered list is rebuilt only when f(backStack) is true or nothing has been
                // stored yet; otherwise the stored SnapshotStateList is reused as it is.
                val stackChanged = composer.f(backStack)
                var visibleValue = composer.P()
                val empty = o_2.a
                if (stackChanged || visibleValue === empty) {
                    val visible = SnapshotStateList<Any?>()
                    visibleValue = visible
                    val filtered = ArrayList<Any?>()
                    for (element in backStack) {
                        val entry = element as BackStackEntry
                        // An entry qualifies when its lifecycle state compares at or above
                        // STARTED. In inspection mode every entry qualifies regardless of
                        // lifecycle.
                        if (inspecting ||
                            entry.lifecycleHolder.registry.c.compareTo(androidx.lifecycle.o_2.STARTED) >= 0
                        ) {
                            filtered.add(element)
                        }
                    }
                    // Entries are gathered into a plain list first and then added in one addAll
                    // call, so the new SnapshotStateList gets them in back-stack order in a single
                    // operation.
                    visible.addAll(filtered)
                    composer.l0(visibleValue)
                }
                val visibleEntries = visibleValue as SnapshotStateList<Any?>
                // Called right after the list is settled and before the loop that emits dialogs.
                SyncDialogStates(visibleEntries, backStackState.value as Collection<*>, composer, 0)
                val inProgressState = u_2.n(navigator.state().transitionsInProgress, composer, 0)
                // The transitioning list is created only once and is never rebuilt; every content
                // lambda and the effect below share this one instance.
                var transitioningValue = composer.P()
                if (transitioningValue === empty) {
                    transitioningValue = SnapshotStateList<Any?>()
                    composer.l0(transitioningValue)
                }
                val transitioning = transitioningValue as SnapshotStateList<Any?>
                composer.b0(-367418626)
                // The loop iterates the filtered list, not the raw back stack. Each destination is
                // cast to DialogDestination, so any other destination type in the list throws
                // ClassCastException.
                val iterator = visibleEntries.listIterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as BackStackEntry
                    val destination = entry.destination as DialogDestination
                    // The dismiss callback is rebuilt when h is true for either navigator or
                    // entry. It is built from the navigator, the constant 12 and the entry.
                    val keysChanged = composer.h(navigator) or composer.h(entry)
                    var dismiss = composer.P()
                    if (keysChanged || dismiss === empty) {
                        dismiss = io.ktor.websocket.a_2(navigator, 12, entry)
                        composer.l0(dismiss)
                    }
                    // The dismiss callback, destination.properties, and a remembered content
                    // lambda capturing the entry, navigator, state holder, transitioning list and
                    // destination are handed to a_2.a.
                    androidx.compose.ui.window.a_2.a(
                        dismiss as Function0<Any?>, destination.properties,
                        ComposableLambdas.remember(
                            1129586364, DialogContentLambda(entry, navigator, holder, transitioning, destination), composer
                        ),
                        composer, 384
                    )
                }
                composer.p(false)
                val inProgress = inProgressState.value as Set<*>
                // The effect block is rebuilt when f(inProgressState) or h(navigator) is true.
                // Both branches leave dialogStates pointing at the same transitioning list.
                val effectChanged = composer.f(inProgressState) or composer.h(navigator)
                var effect = composer.P()
                val dialogStates: SnapshotStateList<Any?>
                if (!effectChanged && effect !== empty) {
                    dialogStates = transitioning
                } else {
                    dialogStates = transitioning
                    val block = EffectBlock(inProgressState, navigator, dialogStates, null, 12)
                    composer.l0(block)
                    effect = block
                }
                // u_2.h receives the in-progress set and the transitioning list as keys, with the
                // effect block as its action.
                u_2.h(inProgress, dialogStates, effect as Function2<Any?, Any?, Any?>, composer)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // Only the navigator and changed are kept for the restart, with the trailing 19.
                scope.d = OwnerLambda(navigator, changed, 19)
            }
        }

        // Picks the image for a failed request. A NullRequestDataException tries
        // request.fallbackFactory, then defaults.fallbackFactory, then request.errorFactory, then
        // defaults.errorFactory, stopping at the first non-null result. Any other throwable tries
        // only the two error factories. If every factory returns null, the ErrorResult carries a
        // null image with the request and the original throwable.
        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            var image: Picture?
            if (throwable is NullRequestDataException) {
                val fallbackFactory = request.fallbackFactory
                val defaults = request.defaults
                // Each factory result is cast to Picture?, so a factory that returns some other
                // non-null type throws ClassCastException here instead of falling through to the
                // next factory.
                image = fallbackFactory.invoke(request) as Picture?
                if (image == null) {
                    image = defaults.fallbackFactory.invoke(request) as Picture?
                }
                if (image == null) {
                    image = request.errorFactory.invoke(request) as Picture?
                    if (image == null) {
                        image = defaults.errorFactory.invoke(request) as Picture?
                    }
                }
            } else {
                image = request.errorFactory.invoke(request) as Picture?
                if (image == null) {
                    image = request.defaults.errorFactory.invoke(request) as Picture?
                }
            }
            return ErrorResult(image, request, throwable)
        }

        // Resolves pager defaults and forwards everything to PagerLayouts.pager, with the
        // parameter bits repacked into the callee's slot layout. The defaults are zero padding,
        // PageSizing.fill, centre-vertical alignment, a remembered SnapFling, a
        // PagerScrollConnection, StartSnapAnchor and remembered overscroll.
        @JvmStatic
        fun PagerLayout(
            pageSpacing: Float,
            beyondViewportPageCount: Int,
            changed: Int,
            defaults: Int,
            composer: t_2,
            contentPadding: InnerPadding?,
            pageSize: PageSizing?,
            state: PagerStateBase,
            nestedScrollConnection: NestedScrollHandler?,
            pageContent: ComposableLambda,
            verticalAlignment: VerticalAlignment?,
            modifier: UiModifier,
            overscrollEffect: Overscroll?,
            flingBehavior: SnapFling?,
            snapPosition: SnapAnchor?,
            userScrollEnabled: Boolean
        ) {
            var spacing = pageSpacing
            var pagesBeyond = beyondViewportPageCount
            var scrollEnabled = userScrollEnabled
            composer.c0(1860873769)
            // The slots follow the PagerRestart argument order: state 1–3, modifier 4–6, padding
            // 7–9, size 10–12, pagesBeyond 13–15, spacing 16–18, alignment 19–21, fling 22–24,
            // scrollEnabled 25–27, connection 28–30. state and modifier are tested only when
            // changed leaves their slot empty.
            var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            // 0xd80 puts fixed codes in the padding slot (0x180) and the size slot (0xc00) without
            // testing those values.
            var dirty1 = dirty or 0xd80
            val pagesDefault = defaults and 0x10
            if (pagesDefault != 0) {
                // Bit 0x10 of defaults marks pagesBeyond as omitted. Its slot then gets 0x6000,
                // and the default branch replaces the value with 0.
                dirty1 = dirty or 0x6d80
            } else if ((changed and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.d(pagesBeyond)) 16384 else 8192)
            }
            // 0x1b0000 puts fixed codes in the spacing and alignment slots. When changed leaves
            // the fling slot empty, 0x400000 is added as well, giving 0x5b0000.
            var dirty2 = dirty1 or 0x1b0000
            if ((0xc00000 and changed) == 0) {
                dirty2 = 0x5b0000 or dirty1
            }
            val scrollDefault = defaults and 0x100
            // Bit 0x100 of defaults marks scrollEnabled as omitted. Otherwise g tests the value,
            // giving 67108864 or 33554432.
            if (scrollDefault != 0) {
                dirty2 = dirty2 or 0x6000000
            } else if ((0x6000000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.g(scrollEnabled)) 67108864 else 33554432)
            }
            // 0x30000000 fills the connection slot. In the S test that follows, mask 0x12492493
            // keeps bit 0 plus the lowest bit of all ten slots, and 306783378 is that mask without
            // bit 0. The test is therefore false only when every slot holds its low code and bit 0
            // is clear.
            val dirty3 = dirty2 or 0x30000000
            val padding: InnerPadding?
            val size: PageSizing?
            val connection: NestedScrollHandler?
            val alignment: VerticalAlignment?
            val overscroll: Overscroll?
            val fling: SnapFling?
            val snap: SnapAnchor?
            if (composer.S(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
                composer.X()
                val flags: Int
                // When changed bit 0 is set and B() is false, the caller's values are kept as
                // passed, and 0xfe3fffff clears the fling slot (bits 22–24) from the flags.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    flags = dirty3 and 0xfe3fffff.toInt()
                    padding = contentPadding
                    size = pageSize
                    connection = nestedScrollConnection
                    alignment = verticalAlignment
                    overscroll = overscrollEffect
                    fling = flingBehavior
                    snap = snapPosition
                } else {
                    // In the default branch, padding becomes four zeros, and pagesBeyond becomes 0
                    // only if it was defaulted. spacing and alignment are set to 0 and
                    // centre-vertical whatever was passed.
                    val zero = 0f
                    val defaultPadding = FixedInnerPadding(zero, zero, zero, zero)
                    pagesBeyond = if (pagesDefault != 0) 0 else pagesBeyond
                    spacing = 0f
                    alignment = Alignments.centerVertically
                    // flingFlags keeps only the state slot. For that slot, code 4 counts as
                    // changed without a test. Code 2 gives (2 xor 6) = 4, which is not above 4, so
                    // state is not tested. Code 0 gives 6 and falls back to f(state). decay,
                    // spring and snapDistance are always passed to f.
                    val flingFlags = (dirty3 and 0xe) or 0x30000
                    val snapDistance = SnapDistance()
                    val decay = DecayDefaults.rememberDecay(composer)
                    // The spring parameters are passed through as given. Density and layout
                    // direction are read from locals and join the rebuild keys.
                    val spring = AnimationSpecs.spring(0.0f, 400.0f, 1f, 1)
                    val density = composer.j(Locals.density) as DensityScope
                    val direction = composer.j(Locals.layoutDirection) as Direction
                    val flingChanged =
                        (((flingFlags and 0xe) xor 6) > 4 && composer.f(state) || (flingFlags and 6) == 4) or
                            composer.f(decay) or composer.f(spring) or composer.f(snapDistance)
                    // anyChanged combines density, the layout direction ordinal and the fling
                    // keys; if any of them is true, a new SnapFling is built and stored.
                    val anyChanged = composer.f(density) or flingChanged or composer.d(direction.ordinal)
                    var remembered = composer.P()
                    val empty = o_2.a
                    if (anyChanged || remembered === empty) {
                        // Build chain: a BoundCallback over state and direction feeds a
                        // PagerSnapLayout together with snapDistance. That layout is then wrapped
                        // with decay and spring into the stored SnapFling.
                        val positioner = BoundCallback(state, 4, direction)
                        val snapLayout = PagerSnapLayout(state, positioner, snapDistance)
                        remembered = SnapFling(snapLayout, decay, spring)
                        composer.l0(remembered)
                    }
                    fling = remembered as SnapFling
                    flags = dirty3 and 0xfe3fffff.toInt()
                    // scrollEnabled is forced to true only when it was defaulted, so an explicit
                    // false from the caller survives this branch.
                    if (scrollDefault != 0) {
                        scrollEnabled = true
                    }
                    // The scroll connection depends on state alone, under the same slot-code rule
                    // as the fling. Otherwise the stored instance is reused.
                    val connectionFlags = (dirty3 and 0xe) or 0x1b0
                    val stateChanged =
                        if (((connectionFlags and 0xe) xor 6) > 4 && composer.f(state) || (connectionFlags and 6) == 4) 1 else 0
                    var rememberedConnection = composer.P()
                    if (stateChanged != 0 || rememberedConnection === empty) {
                        rememberedConnection = PagerScrollConnection(state)
                        composer.l0(rememberedConnection)
                    }
                    val pagerConnection = rememberedConnection as PagerScrollConnection
                    // The snap anchor, overscroll and page size defaults are taken here, so every
                    // output variable is assigned before the pager call.
                    val startAnchor = StartSnapAnchor.instance
                    overscroll = OverscrollDefaults.remember(composer)
                    size = PageSizing.fill
                    connection = pagerConnection
                    snap = startAnchor
                    padding = defaultPadding
                }
                composer.q()
                // shiftedRight and shiftedLeft feed several masks below. For example, 0x380000 and
                // shiftedRight moves bits 25–27 (scrollEnabled) down to 19–21, and 0xe000000 and
                // shiftedLeft moves bits 13–15 (pagesBeyond) up to 25–27.
                val shiftedRight = flags shr 6
                val shiftedLeft = flags shl 12
                // Repacking: (flags shr 3) and 0xe moves the modifier slot from bits 4–6 into 1–3,
                // and (flags shl 3) and 0x70 moves state from 1–3 into 4–6. Padding stays in
                // place, and (flags shr 18) and 0x1c00 brings connection down from 28–30 to 10–12.
                // The constants 0x6000, 0xd80 and 0x1b0000 fill slots whose values were never
                // tested.
                PagerLayouts.pager(
                    spacing, pagesBeyond,
                    ((flags shr 3) and 0xe) or 0x6000 or ((flags shl 3) and 0x70) or (flags and 0x380) or
                        ((flags shr 18) and 0x1c00) or (0x380000 and shiftedRight) or (0xe000000 and shiftedLeft) or
                        (shiftedLeft and 0x70000000),
                    ((flags shr 9) and 0xe) or 0xd80 or (0xe000 and shiftedRight) or 0x1b0000,
                    composer, padding, size, state, connection, pageContent, alignment, modifier, overscroll, fling, snap,
                    scrollEnabled
                )
            } else {
                // On the V path every value passes through unchanged, including spacing and
                // pagesBeyond as received.
                composer.V()
                padding = contentPadding
                size = pageSize
                connection = nestedScrollConnection
                alignment = verticalAlignment
                overscroll = overscrollEffect
                fling = flingBehavior
                snap = snapPosition
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart stores the values as resolved on this call, such as the built fling
                // and zero padding in the default branch, along with the original changed and
                // defaults.
                scope.d = PagerRestart(
                    state, modifier, padding, size, pagesBeyond, spacing, alignment, fling, scrollEnabled, connection, snap,
                    overscroll, pageContent, changed, defaults
                )
            }
        }

        // Builds a lazy list whose fourth LazyLists.list argument is true, with a vertical
        // arrangement and horizontal alignment. Defaults bits are 2 for state, 4 for padding, 0x10
        // for arrangement and 0x40 for fling. Alignment, overscroll and scrollEnabled have no
        // defaults bit but are still replaced in the default branch.
        @JvmStatic
        fun TopAppBarContainer(
            modifier: UiModifier,
            listState: ListState?,
            contentPadding: InnerPadding?,
            verticalArrangement: VerticalArrangement?,
            horizontalAlignment: HorizontalAlignment?,
            flingBehavior: FlingBehaviorSpec?,
            userScrollEnabled: Boolean,
            overscrollEffect: Overscroll?,
            content: Function1<Any?, Any?>,
            composer: t_2,
            changed: Int,
            defaults: Int
        ) {
            composer.c0(53695811)
            // The slots are: modifier 1–3, state 4–6, padding 7–9, a fixed 0xc00 for 10–12,
            // arrangement 13–15, a fixed 0x30000 for 16–18, fling 19–21, fixed codes for 22–27,
            // and content 28–30 via h.
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            var state = listState
            if ((changed and 0x30) == 0) {
                // A defaulted state is never tested and gets 16; otherwise f decides between 32
                // and 16.
                dirty = dirty or (if ((defaults and 2) == 0) (if (composer.f(listState)) 32 else 16) else 16)
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
            }
            var dirty1 = dirty or 0xc00
            var arrangement = verticalArrangement
            if ((changed and 0x6000) == 0) {
                dirty1 = dirty1 or (if ((defaults and 0x10) == 0) (if (composer.f(verticalArrangement)) 16384 else 8192) else 8192)
            }
            var dirty2 = dirty1 or 0x30000
            var fling = flingBehavior
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if ((defaults and 0x40) == 0) (if (composer.f(flingBehavior)) 1048576 else 524288) else 524288)
            }
            // 0xc00000 is always added. When changed leaves bits 25–27 empty, 0x2c00000 adds bit
            // 25 as well.
            var dirty3 = 0xc00000 or dirty2
            if ((0x6000000 and changed) == 0) {
                dirty3 = 0x2c00000 or dirty2
            }
            if ((0x30000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.h(content)) 536870912 else 268435456)
            }
            // scrollEnabled starts true and is overwritten with userScrollEnabled only where the
            // caller's values are kept. The S test uses the same 0x12492493 and 306783378 pair as
            // PagerLayout.
            var scrollEnabled = true
            val overscroll: Overscroll?
            val alignment: HorizontalAlignment?
            if (composer.S(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
                composer.X()
                val flags: Int
                // In the kept-values branch, the slots of defaulted state, arrangement and fling
                // are cleared from the flags, and 0xf1ffffff clears bits 25–27 before repacking.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    if ((defaults and 2) != 0) {
                        dirty3 = dirty3 and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty3 = dirty3 and 0xe000.inv()
                    }
                    flags = (if ((defaults and 0x40) != 0) dirty3 and 0x380000.inv() else dirty3) and 0xf1ffffff.toInt()
                    scrollEnabled = userScrollEnabled
                    alignment = horizontalAlignment
                    overscroll = overscrollEffect
                } else {
                    if ((defaults and 2) != 0) {
                        // The default state is remembered through ListStates.remember with the
                        // arguments 0, 0 and 3 as passed.
                        state = ListStates.remember(0, 0, 3, composer)
                        dirty3 = dirty3 and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = FixedInnerPadding(zero, zero, zero, zero)
                    }
                    if ((defaults and 0x10) != 0) {
                        val top = Arrangements.top
                        dirty3 = dirty3 and 0xe000.inv()
                        arrangement = top
                    }
                    // Alignment becomes start here whether or not horizontalAlignment was passed.
                    alignment = Alignments.start
                    // The default fling is a DefaultFling over the remembered decay. It is rebuilt
                    // when f(decay) is true or nothing is stored yet.
                    if ((defaults and 0x40) != 0) {
                        val decay = DecayDefaults.rememberDecay(composer)
                        val decayChanged = composer.f(decay)
                        var remembered = composer.P()
                        if (decayChanged || remembered === o_2.a) {
                            remembered = DefaultFling(decay)
                            composer.l0(remembered)
                        }
                        fling = remembered as DefaultFling
                        dirty3 = dirty3 and 0x380000.inv()
                    }
                    overscroll = OverscrollDefaults.remember(composer)
                    flags = dirty3 and 0xf1ffffff.toInt()
                }
                composer.q()
                // Repacking: shifted moves fling from 19–21 to 16–18 and bits 22–24 to 19–21, and
                // flags shl 12 moves bits 16–18 into 28–30. The second word carries arrangement
                // via (flags shr 12) and 0xe and content via (flags shr 18) and 0x1c00.
                val shifted = flags shr 3
                LazyLists.list(
                    modifier, state, padding, true, fling, scrollEnabled, overscroll, alignment, arrangement, null, null,
                    content, composer,
                    (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                        (0x70000 and shifted) or (shifted and 0x380000) or ((flags shl 12) and 0x70000000),
                    ((flags shr 12) and 0xe) or ((flags shr 18) and 0x1c00), 6400
                )
            } else {
                composer.V()
                overscroll = overscrollEffect
                alignment = horizontalAlignment
                scrollEnabled = userScrollEnabled
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart keeps state, padding, arrangement and fling as resolved on this
                // call, plus the original changed and defaults and the trailing 2.
                scope.d = LazyListLambda(
                    modifier, state, padding, arrangement, alignment, fling, scrollEnabled, overscroll, content, changed,
                    defaults, 2
                )
            }
        }

        // Builds a lazy list whose fourth LazyLists.list argument is false, with a horizontal
        // arrangement and vertical alignment. Defaults bits are 1 for modifier, 2 for state, 4 for
        // padding and 0x20 for alignment. In the default branch, fling and scrollEnabled are
        // replaced whatever flingBehavior and userScrollEnabled hold.
        @JvmStatic
        fun NavigationBarLayout(
            modifier: UiModifier?,
            listState: ListState?,
            contentPadding: InnerPadding?,
            horizontalArrangement: HorizontalArrangement,
            verticalAlignment: VerticalAlignment?,
            flingBehavior: FlingBehaviorSpec?,
            userScrollEnabled: Boolean,
            overscrollEffect: Overscroll?,
            content: Function1<Any?, Any?>,
            composer: t_2,
            changed: Int,
            defaults: Int
        ) {
            var scrollEnabled = userScrollEnabled
            composer.c0(-1884325601)
            val modifierDefault = defaults and 1
            var actualModifier = modifier
            // A defaulted modifier gets slot code 6 without a test. Otherwise f(modifier) gives 4
            // or 2, unless changed already fills bits 1–2.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var state = listState
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0) (if (composer.f(listState)) 32 else 16) else 16)
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
            }
            var dirty1 = dirty or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.f(horizontalArrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var alignment = verticalAlignment
            if (alignmentDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty1 = dirty1 or (if (composer.f(verticalAlignment)) 131072 else 65536)
            }
            // The fling slot is never tested: it receives 0x80000 when changed leaves it empty.
            if ((0x180000 and changed) == 0) {
                dirty1 = dirty1 or 0x80000
            }
            var dirty2 = 0xc00000 or dirty1
            if ((0x6000000 and changed) == 0) {
                dirty2 = 0x2c00000 or dirty1
            }
            if ((0x30000000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(content)) 536870912 else 268435456)
            }
            // The S test uses the same 0x12492493 and 306783378 pair as the other list builders.
            val overscroll: Overscroll?
            val fling: FlingBehaviorSpec?
            if (composer.S(dirty2 and 1, (0x12492493 and dirty2) != 306783378)) {
                composer.X()
                val flags: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    fling = flingBehavior
                    // In the kept-values branch, the state slot is cleared when state was
                    // defaulted, and 0xf1c7ffff clears bits 19–21 and 25–27 before repacking.
                    flags = (if ((defaults and 2) != 0) dirty2 and 0x70.inv() else dirty2) and 0xf1c7ffff.toInt()
                    overscroll = overscrollEffect
                } else {
                    // The default branch resolves modifier, state, padding and alignment only when
                    // their defaults bit is set, but it always replaces fling, overscroll and
                    // scrollEnabled.
                    actualModifier = if (modifierDefault != 0) BaseModifier.instance else actualModifier
                    if ((defaults and 2) != 0) {
                        state = ListStates.remember(0, 0, 3, composer)
                        dirty2 = dirty2 and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = FixedInnerPadding(zero, zero, zero, zero)
                    }
                    if (alignmentDefault != 0) {
                        alignment = Alignments.top
                    }
                    val decay = DecayDefaults.rememberDecay(composer)
                    val decayChanged = composer.f(decay)
                    var remembered = composer.P()
                    if (decayChanged || remembered === o_2.a) {
                        remembered = DefaultFling(decay)
                        composer.l0(remembered)
                    }
                    val defaultFling = remembered as DefaultFling
                    overscroll = OverscrollDefaults.remember(composer)
                    fling = defaultFling
                    flags = dirty2 and 0xf1c7ffff.toInt()
                    scrollEnabled = true
                }
                composer.q()
                // Compared with the vertical variant, the fourth argument is false and the two
                // vertical positions are null, with alignment and the horizontal arrangement in
                // the later ones. The trailing value is 1792 instead of 6400.
                LazyLists.list(
                    actualModifier, state, padding, false, fling, scrollEnabled, overscroll, null, null, alignment,
                    horizontalArrangement, content, composer,
                    ((flags shr 3) and 0x380000) or
                        ((flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00)),
                    ((flags shr 12) and 0x70) or ((flags shr 6) and 0x380) or ((flags shr 18) and 0x1c00), 1792
                )
            } else {
                composer.V()
                fling = flingBehavior
                overscroll = overscrollEffect
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart uses the resolved modifier and the trailing 1, where the vertical
                // variant passes 2.
                scope.d = LazyListLambda(
                    actualModifier, state, padding, horizontalArrangement, alignment, fling, scrollEnabled, overscroll,
                    content, changed, defaults, 1
                )
            }
        }

        // Lays out a lazy grid over content using a remembered GridSlotsProvider built from
        // padding, grid state and horizontal arrangement. Fling, overscroll and scrollEnabled are
        // replaced by defaults unless the caller's values are kept.
        @JvmStatic
        fun AnimatedCardLayout(
            gridState: GridScrollState,
            modifier: UiModifier,
            columns: GridColumns,
            contentPadding: FixedInnerPadding,
            mainAxisSpacing: Float,
            horizontalArrangement: HorizontalArrangement,
            flingBehavior: FlingBehaviorSpec?,
            userScrollEnabled: Boolean,
            overscrollEffect: Overscroll?,
            content: Function1<Any?, Any?>,
            composer: t_2,
            changed: Int
        ) {
            var scrollEnabled = userScrollEnabled
            composer.c0(-578931208)
            // The slots are: gridState 1–3, modifier 4–6, columns 7–9, padding 10–12, a fixed
            // 0x6000 for 13–15, spacing 16–18 via c, arrangement 19–21, and fixed codes for 22–30.
            // content has a separate code of its own.
            var dirty = if ((changed and 6) == 0) (if (composer.f(gridState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(columns)) 256 else 128)
            }
            var dirty1 = (if ((changed and 0xc00) == 0) dirty or (if (composer.f(contentPadding)) 2048 else 1024) else dirty) or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty1 = dirty1 or (if (composer.c(mainAxisSpacing)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty1 = dirty1 or (if (composer.f(horizontalArrangement)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty1 = dirty1 or 0x400000
            }
            var dirty2 = 0x6000000 or dirty1
            if ((0x30000000 and changed) == 0) {
                dirty2 = 0x16000000 or dirty1
            }
            // content is tested into its own code (4 or 2) rather than a slot of dirty2. The body
            // also runs whenever that code is not 2.
            val contentChanged = if (composer.h(content)) 4 else 2
            val one = 1
            val overscroll: Overscroll?
            val fling: FlingBehaviorSpec?
            if (composer.S(dirty2 and 1, (0x12492493 and dirty2) != 306783378 || (contentChanged and 3) != 2)) {
                composer.X()
                val empty = o_2.a
                val flags: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    overscroll = overscrollEffect
                    // 0x8e3fffff clears bits 22–24 and 28–30 from the flags on both branches.
                    flags = dirty2 and 0x8e3fffff.toInt()
                    fling = flingBehavior
                } else {
                    val decay = DecayDefaults.rememberDecay(composer)
                    val decayChanged = composer.f(decay)
                    var remembered = composer.P()
                    if (decayChanged || remembered === empty) {
                        remembered = DefaultFling(decay)
                        composer.l0(remembered)
                    }
                    fling = remembered as DefaultFling
                    overscroll = OverscrollDefaults.remember(composer)
                    flags = dirty2 and 0x8e3fffff.toInt()
                    scrollEnabled = true
                }
                composer.q()
                // The arrangement's spacing is passed to the grid separately from mainAxisSpacing.
                val spacing = horizontalArrangement.spacing()
                val shiftedRight = flags shr 3
                // slotFlags gathers gridState from bits 1–3, arrangement shifted down from 19–21
                // to 4–6, and padding shifted down from 10–12 to 7–9, so the three key tests below
                // can read them.
                val slotFlags = (flags and 0xe) or ((flags shr 15) and 0x70) or (shiftedRight and 0x380)
                // For each key, code 4 means rebuild without a test, code 2 means no rebuild, and
                // code 0 falls back to f. The padding clause is written in negated form but gives
                // the same result: 1 when (code xor 0x180) exceeds 256 and f(contentPadding) is
                // true, or when the code is 256.
                val slotsChanged =
                    (if (((slotFlags and 0xe) xor 6) > 4 && composer.f(gridState) || (slotFlags and 6) == 4) 1 else 0) or
                        (if (((slotFlags and 0x70) xor 0x30) > 32 && composer.f(horizontalArrangement) || (slotFlags and 0x30) == 32) 1 else 0) or
                        (if ((((slotFlags and 0x380) xor 0x180) <= 256 || !composer.f(contentPadding)) && (slotFlags and 0x180) != 256) 0 else one)
                var slots = composer.P()
                if (slotsChanged != 0 || slots === empty) {
                    slots = GridSlotsProvider(GridSlotsLambda(contentPadding, gridState, horizontalArrangement))
                    composer.l0(slots)
                }
                val slotsProvider = slots as GridSlotsProvider
                val shiftedLeft = flags shl 3
                // The grid receives columns, the slots provider, padding, fling, the scroll flag,
                // overscroll, main-axis spacing and the arrangement spacing. The second flags word
                // carries contentChanged shifted into bits 4–6.
                LazyLists.grid(
                    columns, slotsProvider, modifier, contentPadding, fling, scrollEnabled, overscroll, mainAxisSpacing,
                    spacing, content, composer,
                    ((flags shr 6) and 0xe) or 0x30 or ((flags shl 6) and 0x1c00) or (0xe000 and shiftedLeft) or
                        (shiftedLeft and 0x70000) or (0x1c00000 and shiftedRight) or ((flags shl 12) and 0x70000000),
                    (contentChanged shl 3) and 0x70
                )
            } else {
                composer.V()
                fling = flingBehavior
                overscroll = overscrollEffect
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart keeps the resolved fling, overscroll and scroll flag with all the
                // other arguments and the original changed.
                scope.d = GridRestart(
                    gridState, modifier, columns, contentPadding, mainAxisSpacing, horizontalArrangement, fling,
                    scrollEnabled, overscroll, content, changed
                )
            }
        }

        // A drag-driven pager on the vertical axis. Remembered states hold the animated offset,
        // drag offset, animating flag, target page, drag start position and drag start time. A
        // DragState feeds deltas to a page-count-aware handler, start and end handlers wrap the
        // gesture, and a layout lambda places pages from pages, pageContent and the offsets.
        @JvmStatic
        fun LazyPagerContent(
            modifier: UiModifier,
            pageCount: Int,
            currentIndex: z0_2,
            pages: SnapshotStateList<Any?>,
            onPageChanged: Function1<Any?, Any?>,
            pageContent: ComposableLambda,
            composer: t_2,
            changed: Int
        ) {
            val zero: Float = 0.0f
            composer.c0(-559781536)
            // The slots are: modifier 1–3 via f; bits 4–6 from d on the literal 0; pageCount 7–9
            // via d; bits 16–18 from c on the literal 1400.0f; onPageChanged 22–24 via h.
            // currentIndex, pages and pageContent are not tested here.
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.d(0)) 32 else 16) or
                (if (composer.d(pageCount)) 256 else 128) or (if (composer.c(1400.0f)) 131072 else 65536) or
                (if (composer.h(onPageChanged)) 8388608 else 4194304)
            // 0x2492493 against 38347922 (0x2492492): the test is false only when every slot up to
            // bits 22–24 shows its low code and bit 0 is clear.
            if (composer.S(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                // These seven values are created only when the stored value is o_2.a and are never
                // rebuilt, so later calls get the same scope, animatable and state holders.
                var scopeValue = composer.P()
                val empty = o_2.a
                if (scopeValue === empty) {
                    scopeValue = u_2.q(composer)
                    composer.l0(scopeValue)
                }
                val coroutineScope = scopeValue as Scope
                var offsetValue = composer.P()
                if (offsetValue === empty) {
                    // The offset animatable starts at 0 and is shared by the settle lambda and the
                    // layout lambda below.
                    offsetValue = AnimationSpecs.animatable(0.0f)
                    composer.l0(offsetValue)
                }
                val offset = offsetValue as FloatAnimatable
                var dragValue = composer.P()
                if (dragValue === empty) {
                    dragValue = u_2.D(zero)
                    composer.l0(dragValue)
                }
                val dragOffset = dragValue as z0_2
                var animatingValue = composer.P()
                if (animatingValue === empty) {
                    animatingValue = u_2.D(false)
                    composer.l0(animatingValue)
                }
                val animating = animatingValue as z0_2
                var targetValue = composer.P()
                if (targetValue === empty) {
                    targetValue = u_2.D(0)
                    composer.l0(targetValue)
                }
                val targetPage = targetValue as z0_2
                var startValue = composer.P()
                if (startValue === empty) {
                    startValue = u_2.D(zero)
                    composer.l0(startValue)
                }
                val dragStart = startValue as z0_2
                var timeValue = composer.P()
                if (timeValue === empty) {
                    timeValue = u_2.D(0L)
                    composer.l0(timeValue)
                }
                val dragStartTime = timeValue as z0_2
                // pageCountFlags equals 256 when d(pageCount) was true, and only then is the delta
                // handler over pageCount, animating and dragOffset rebuilt.
                val pageCountFlags = dirty and 0x380
                val countChanged = if (pageCountFlags == 256) 1 else 0
                var deltaValue = composer.P()
                if (countChanged != 0 || deltaValue === empty) {
                    deltaValue = androidx.compose.runtime.o1_2(pageCount, animating, dragOffset)
                    composer.l0(deltaValue)
                }
                val onDelta = deltaValue as Function1<Any?, Any?>
                // The DragState is built once around DeltaCallback(latestOnDelta, 1). Newer delta
                // handlers reach it only through latestOnDelta, which is the result of u_2.H on
                // each call.
                val latestOnDelta = u_2.H(onDelta, composer)
                var dragStateValue = composer.P()
                if (dragStateValue === empty) {
                    val callback = DeltaCallback(latestOnDelta, 1)
                    val dragState = DragState(callback)
                    composer.l0(dragState)
                    dragStateValue = dragState
                }
                val draggableState = dragStateValue as DragStateSpec
                val axis = ScrollAxis.Vertical
                // The settle lambda is rebuilt when the pageCount, 1400.0f, onPageChanged or
                // literal-0 slot reports its high code, or when h is true for the coroutine scope
                // or the offset animatable.
                val settleChanged = (pageCountFlags == 256) or ((dirty and 0x70000) == 131072) or
                    composer.h(coroutineScope) or composer.h(offset) or ((0x1c00000 and dirty) == 8388608)
                val indexFlags = dirty and 0x70
                val settleChangedAll = settleChanged or (indexFlags == 32)
                var settleValue = composer.P()
                if (settleChangedAll || settleValue === empty) {
                    val settle = PagerGestureLambda(
                        pageCount, currentIndex, coroutineScope, dragOffset, dragStartTime, offset, onPageChanged, animating
                    )
                    composer.l0(settle)
                    settleValue = settle
                }
                val onSettle = settleValue as Function2<Any?, Any?, Any?>
                // Dragging is disabled when there are no pages and while animating holds true; the
                // value is read afresh on each call.
                val enabled = pageCount > 0 && !(animating.value as Boolean)
                // The start handler is built from currentIndex, dragStart and dragStartTime, and
                // is rebuilt only when the literal-0 slot reads 32.
                val startChanged = if (indexFlags == 32) 1 else 0
                var startHandlerValue = composer.P()
                if (startChanged != 0 || startHandlerValue === empty) {
                    startHandlerValue = DragStartHandler(currentIndex, dragStart, dragStartTime, null)
                    composer.l0(startHandlerValue)
                }
                val onDragStarted = startHandlerValue as Function3<Any?, Any?, Any?, Any?>
                // The end handler wraps onSettle and targetPage, and is rebuilt whenever f reports
                // a different settle lambda instance.
                val settleInstanceChanged = composer.f(onSettle)
                var endHandlerValue = composer.P()
                if (settleInstanceChanged || endHandlerValue === empty) {
                    endHandlerValue = DragEndHandler(onSettle, targetPage, null)
                    composer.l0(endHandlerValue)
                }
                // draggable receives the caller's modifier, the drag state, the vertical axis,
                // enabled, false, both handlers and 152.
                val dragModifier = Draggables.draggable(
                    modifier, draggableState, axis, enabled, false, onDragStarted,
                    endHandlerValue as Function3<Any?, Any?, Any?, Any?>, 152
                )
                // The layout lambda is rebuilt on the pageCount or literal-0 slot, or when
                // h(offset) is true. It shares targetPage, offset, animating and dragOffset with
                // the gesture lambdas.
                val layoutChanged = (pageCountFlags == 256) or (indexFlags == 32) or composer.h(offset)
                var layoutValue = composer.P()
                if (layoutChanged || layoutValue === empty) {
                    val pagesLayout = PagerGestureLambda(
                        pageCount, currentIndex, pages, targetPage, pageContent, offset, animating, dragOffset
                    )
                    composer.l0(pagesLayout)
                    layoutValue = pagesLayout
                }
                Layouts.layout(dragModifier, layoutValue as Function2<Any?, Any?, Any?>, composer, 0, 0)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart carries every argument and the original changed.
                scope.d = PagerContentLambda(modifier, pageCount, currentIndex, pages, onPageChanged, pageContent, changed)
            }
        }

        // Drives a paged list from a FeedController built over source. It keeps a pager index
        // seeded from currentIndex and a boolean reset state handed to effects keyed on
        // orientation and refresh events. It runs sync, load and end-reached effects keyed on
        // indices, counts and cursor, adds an optional swipe nested-scroll connection, and
        // provides the pager index through FeedLocals.currentPage.
        @JvmStatic
        fun ConceptPagerScreen(
            source: FeedSource,
            currentIndex: z0_2,
            refreshEvents: EventStream?,
            onSwipe: Function1<Any?, Any?>?,
            onReachEnd: Function0<Any?>,
            itemContent: ComposableLambda,
            composer: t_2,
            changed: Int
        ) {
            composer.c0(-1975901597)
            // The slots are: source 4–6, currentIndex 7–9, refreshEvents 10–12, onSwipe 13–15 and
            // onReachEnd 16–18. Bits 1–3 get no code from this function.
            val dirty = changed or (if (composer.f(source)) 32 else 16) or (if (composer.f(currentIndex)) 256 else 128) or
                (if (composer.h(refreshEvents)) 2048 else 1024) or (if (composer.h(onSwipe)) 16384 else 8192) or
                (if (composer.h(onReachEnd)) 131072 else 65536)
            // 0x92493 against 599186 (0x92492) covers bit 0 and every slot up to bits 16–18.
            if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
                var scopeValue = composer.P()
                val empty = o_2.a
                if (scopeValue === empty) {
                    scopeValue = u_2.q(composer)
                    composer.l0(scopeValue)
                }
                val coroutineScope = scopeValue as Scope
                // The controller is rebuilt only when the source slot reads 32. A new
                // FeedController is then bound to the same remembered coroutine scope.
                val sourceChanged = if ((dirty and 0x70) != 32) 0 else 1
                var controllerValue = composer.P()
                if (sourceChanged != 0 || controllerValue === empty) {
                    controllerValue = FeedController(source, coroutineScope)
                    composer.l0(controllerValue)
                }
                val controller = controllerValue as FeedController
                var pageValue = composer.P()
                // The pager index is seeded from currentIndex.value the first time only and is not
                // reseeded on later calls.
                if (pageValue === empty) {
                    pageValue = u_2.A((currentIndex.value as Number).toInt())
                    composer.l0(pageValue)
                }
                val pagerIndex = pageValue as q2_2
                var resetValue = composer.P()
                if (resetValue === empty) {
                    resetValue = u_2.D(false)
                    composer.l0(resetValue)
                }
                val resetRequested = resetValue as z0_2
                // The configuration comes from a composition local. The effect is keyed on
                // orientation alone, while the ConfigEffect instance is rebuilt whenever
                // h(configuration) is true.
                val configuration = composer.j(AndroidCompositionLocals_androidKt.a) as Configuration
                val orientation: Int? = configuration.orientation
                val configurationChanged = composer.h(configuration)
                var configEffect = composer.P()
                if (configurationChanged || configEffect === empty) {
                    configEffect = ConfigEffect(configuration, resetRequested, null, 7)
                    composer.l0(configEffect)
                }
                u_2.f(composer, orientation, configEffect as Function2<Any?, Any?, Any?>)
                // Without refreshEvents only the bracketing b0 and p calls are made, so no
                // collector is built or stored.
                if (refreshEvents != null) {
                    composer.b0(-1556613371)
                    val eventsChanged = composer.h(refreshEvents)
                    var collector = composer.P()
                    if (eventsChanged || collector === empty) {
                        collector = StreamCollector(refreshEvents, resetRequested, null, 2)
                        composer.l0(collector)
                    }
                    u_2.f(composer, refreshEvents, collector as Function2<Any?, Any?, Any?>)
                    composer.p(false)
                } else {
                    composer.b0(-1556496129)
                    composer.p(false)
                }
                resetRequested.value as Boolean
                val indexValue = currentIndex.value
                // The current index value and the item count are the two keys of the sync effect.
                // Its block is rebuilt when the currentIndex slot reads 256 or h(controller) is
                // true.
                val itemCount: Int? = controller.snapshot().items.size
                val indexChanged = ((dirty and 0x380) == 256) or composer.h(controller)
                var syncEffect = composer.P()
                if (indexChanged || syncEffect === empty) {
                    syncEffect = EffectBlock(controller, currentIndex, pagerIndex, null, 17)
                    composer.l0(syncEffect)
                }
                u_2.h(indexValue, itemCount, syncEffect as Function2<Any?, Any?, Any?>, composer)
                // lastReported starts at -1 and is handed to the end-reached block. That effect is
                // keyed on cursor, item count, state and onReachEnd.
                var reportedValue = composer.P()
                if (reportedValue === empty) {
                    reportedValue = u_2.A(-1)
                    composer.l0(reportedValue)
                }
                val lastReported = reportedValue as q2_2
                // LoadEffect is keyed on the current item count, and its block is rebuilt only
                // when h(controller) is true.
                val loadedCount: Int? = controller.snapshot().items.size
                val controllerChanged = composer.h(controller)
                var loadEffect = composer.P()
                if (controllerChanged || loadEffect === empty) {
                    loadEffect = LoadEffect(controller, null, 23)
                    composer.l0(loadEffect)
                }
                u_2.f(composer, loadedCount, loadEffect as Function2<Any?, Any?, Any?>)
                val keys = arrayOf<Any?>(
                    controller.snapshot().cursor, controller.snapshot().items.size, controller.snapshot().state, onReachEnd
                )
                val endChanged = composer.h(controller) or ((0x70000 and dirty) == 131072)
                var endEffect = composer.P()
                if (endChanged || endEffect === empty) {
                    val block = EffectBlock(controller, onReachEnd, lastReported, null, 18)
                    composer.l0(block)
                    endEffect = block
                }
                u_2.i(keys, endEffect as Function2<Any?, Any?, Any?>, composer)
                val densityLocal = Locals.density
                // The swipe threshold is 72 density units converted to pixels. A density change
                // alters the threshold, which rebuilds the connection through c(threshold).
                val threshold = (composer.j(densityLocal) as DensityScope).toPx(72f)
                val swipeChanged = ((0xe000 and dirty) == 16384) or composer.c(threshold)
                var connectionValue = composer.P()
                if (swipeChanged || connectionValue === empty) {
                    // A null onSwipe stores null, and the pager modifier then gets no
                    // nested-scroll wrapper.
                    val connection: SwipeConnection? = if (onSwipe != null) {
                        SwipeConnection(threshold, onSwipe)
                    } else {
                        null
                    }
                    composer.l0(connection)
                    connectionValue = connection
                }
                val swipeConnection = connectionValue as SwipeConnection?
                var pagerModifier = DrawModifiers.clipToBounds(SizeModifiers.fillMax)
                // The nested-scroll connection wraps a modifier that already fills the available
                // space and clips to bounds.
                if (swipeConnection != null) {
                    pagerModifier = NestedScrolls.nestedScroll(pagerModifier, swipeConnection, null)
                }
                // The item content is wrapped with the controller in a lambda remembered under a
                // fixed key.
                val pageItem = ComposableLambdas.remember(309698218, BoundCallback(controller, 11, itemContent), composer)
                composer.j(densityLocal) as DensityScope
                var slotsValue = composer.P()
                if (slotsValue === empty) {
                    // Three FeedSlot objects with indices 0, 1 and 2 are put into a
                    // SnapshotStateList that is created once and never rebuilt.
                    val slots = arrayOf(FeedSlot(0), FeedSlot(1), FeedSlot(2))
                    val list = SnapshotStateList<Any?>()
                    list.addAll(slots.toList())
                    composer.l0(list)
                    slotsValue = list
                }
                val slotList = slotsValue as SnapshotStateList<Any?>
                // The pager content captures the modifier, the item count read here, the pager
                // index, the slot list, the controller, currentIndex and the item lambda.
                val size = controller.snapshot().items.size
                val pagerContent = ComposableLambdas.remember(
                    -706547150,
                    PagerPagesLambda(pagerModifier, size, pagerIndex, slotList, controller, currentIndex, pageItem),
                    composer
                )
                composer.b0(-1552320615)
                // FeedLocals.currentPage is provided with the result of pagerIndex.g() for all of
                // the wrapped pager content.
                u_2.a(
                    FeedLocals.currentPage.provides(pagerIndex.g()),
                    ComposableLambdas.remember(-90013679, ProvidedContentLambda(pagerContent, 8, 0.toByte()), composer),
                    composer, 56
                )
                composer.p(false)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = PagerScreenLambda(source, currentIndex, refreshEvents, onSwipe, onReachEnd, itemContent, changed)
            }
        }

        // Draws a width-by-width box with corners of radius 14, filled with a two-stop white
        // gradient from 18% to 6% alpha, with a 1-unit border at 10% white. width is the only
        // input and is tested with c.
        @JvmStatic
        fun ShimmerPlaceholder(width: Float, composer: t_2, changed: Int) {
            composer.c0(1848666433)
            val dirty = (if (composer.c(width)) 4 else 2) or changed
            if (composer.S(dirty and 1, (dirty and 3) != 2)) {
                val shape = RoundedShapes.rounded(14f)
                val clipped = DrawModifiers.clip(SizeModifiers.size(BaseModifier.instance, width), shape)
                val white = ColorValue.white
                val colors = arrayOf(
                    ColorValue(ColorValue.withAlpha(0.18f, white)),
                    ColorValue(ColorValue.withAlpha(0.06f, white))
                )
                val list = listOf(*colors)
                Boxes.box(
                    ModifierExtensions.border(
                        ModifierExtensions.gradientBackground(
                            clipped, LinearGradientBrush(list, null, 0L, 9187343241974906880L), null, 6
                        ),
                        1f, ColorValue.withAlpha(0.1f, white), shape
                    ),
                    composer, 0
                )
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ShimmerRestart(width, changed)
            }
        }

        // For every back-stack entry, passes the entry's lifecycle registry and a remembered
        // EntryVisibilityEffect to u_2.d. The effect receives the shared visible list and the
        // inspection flag.
        @JvmStatic
        fun SyncDialogStates(visibleEntries: List<Any?>, backStack: Collection<*>, composer: t_2, changed: Int) {
            composer.c0(1537894851)
            // visibleEntries gives 4 or 2 and backStack gives 32 or 16. A masked value of 18
            // (2+16) with bit 0 clear, together with E() being true, leads only to V.
            if ((((if (composer.h(visibleEntries)) 4 else 2) or changed or (if (composer.h(backStack)) 32 else 16)) and 0x13) == 18 &&
                composer.E()
            ) {
                composer.V()
            } else {
                val inspecting = composer.j(InspectionLocals.inspectionMode) as Boolean
                for (element in backStack) {
                    val entry = element as BackStackEntry
                    val lifecycle = entry.lifecycleHolder.registry
                    // Each observer is rebuilt when inspecting, the list or the entry tests true.
                    // The loop covers the whole back stack, not just the visible entries.
                    val keysChanged = composer.g(inspecting) or composer.h(visibleEntries) or composer.h(entry)
                    var observer = composer.P()
                    if (keysChanged || observer === o_2.a) {
                        observer = EntryVisibilityEffect(2, entry, visibleEntries, inspecting)
                        composer.l0(observer)
                    }
                    u_2.d(lifecycle, observer as Function1<Any?, Any?>, composer)
                }
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart carries changed, 6, the visible list and the back stack.
                scope.d = app.compose2.ComposeLambda(changed, 6, visibleEntries, backStack)
            }
        }

        // Builds a width-by-width card with an image or gradient placeholder, a darkening shade
        // and the option name at the bottom left. Selection changes the border width and colour.
        @JvmStatic
        fun InfoCard(option: StyleOption, selected: Boolean, width: Float, onClick: Function0<Any?>, composer: t_2, changed: Int) {
            composer.c0(-1159618232)
            // The slots are: option 1–3 via f, selected 4–6 via g, width 7–9 via c, onClick 10–12
            // via h. The 0x493 mask is compared against 1170 (0x492).
            val dirty = changed or (if (composer.f(option)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
                (if (composer.c(width)) 256 else 128) or (if (composer.h(onClick)) 2048 else 1024)
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                val corner = 14f
                val shape = RoundedShapes.rounded(corner)
                val accent = GraphicsDefaults.color(4291231550L)
                val emptyModifier = BaseModifier.instance
                // When selected, the border is 3 units wide in the accent colour; otherwise it is
                // 1 unit at 10% white. Clickability wraps the clipped, bordered square.
                val cardModifier = ModifierExtensions.clickable(
                    15, null,
                    ModifierExtensions.border(
                        DrawModifiers.clip(SizeModifiers.size(emptyModifier, width), shape),
                        if (selected) 3f else 1f,
                        if (!selected) ColorValue.withAlpha(0.1f, ColorValue.white) else accent,
                        shape
                    ),
                    onClick, false
                )
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = ComposedModifiers.materialize(composer, cardModifier)
                val constructor = UiNodeOps.constructor
                composer.e0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.o0()
                }
                u_2.J(composer, boxPolicy, UiNodeOps.setMeasurePolicy)
                u_2.J(composer, locals, UiNodeOps.setLocalMap)
                u_2.x(composer, keyHash, UiNodeOps.setKeyHash)
                u_2.F(composer, UiNodeOps.initNode)
                u_2.J(composer, materialized, UiNodeOps.setModifier)
                // imageUrl is trimmed, and null becomes empty, so a URL made only of spaces has
                // length 0 and takes the placeholder branch. Example: "  " trims to "" and the
                // gradient is shown instead of an image.
                val rawUrl = option.imageUrl
                var imageUrl: String? = if (rawUrl != null) {
                    rawUrl.trim().toString()
                } else {
                    null
                }
                if (imageUrl == null) {
                    imageUrl = ""
                }
                val length = imageUrl.length
                val boxScope = BoxScopeInstance.instance
                if (length > 0) {
                    composer.b0(1089218077)
                    // The request builder takes its Context from a composition local, uses the
                    // trimmed URL as its data, and gets the shared defaults applied before build.
                    val builder = ImageRequestBuilder(composer.j(AndroidCompositionLocals_androidKt.b) as Context)
                    builder.data = imageUrl
                    RequestBuilders.applyDefaults(builder)
                    AsyncImages.asyncImage(builder.build(), option.name, boxScope.matchParentSize(), ContentScales.crop, composer, 1572864, 1976)
                    composer.p(false)
                } else {
                    // The placeholder fills the card with the same two-stop gradient that
                    // ShimmerPlaceholder uses.
                    composer.b0(1089620116)
                    val placeholderModifier = boxScope.matchParentSize()
                    val white = ColorValue.white
                    val colors = arrayOf(
                        ColorValue(ColorValue.withAlpha(0.18f, white)),
                        ColorValue(ColorValue.withAlpha(0.06f, white))
                    )
                    val list = listOf(*colors)
                    Boxes.box(
                        ModifierExtensions.gradientBackground(
                            placeholderModifier, LinearGradientBrush(list, null, 0L, 9187343241974906880L), null, 6
                        ),
                        composer, 0
                    )
                    composer.p(false)
                }
                // 底部渐暗，保证文字可读
                val shadeModifier = boxScope.matchParentSize()
                // The shade runs vertically from transparent to 55% black across the full card,
                // under the label.
                val black = ColorValue.black
                val shadeColors = arrayOf(
                    ColorValue(ColorValue.withAlpha(0.0f, black)),
                    ColorValue(ColorValue.withAlpha(0.55f, black))
                )
                Boxes.box(
                    ModifierExtensions.gradientBackground(
                        shadeModifier, GradientBrushes.vertical(listOf(*shadeColors), 0.0f, 0.0f, 14), null, 6
                    ),
                    composer, 0
                )
                val name = option.name
                val inset = 10f
                // The label sits at the bottom start with 10 units of padding on both axes. Its
                // size reuses corner, so it is 14sp, with up to two lines.
                val labelModifier = boxScope.align(LayoutFunctions.padding(emptyModifier, inset, inset), Alignments.bottomStart)
                val labelSize = TextSizes.sp(corner, composer)
                val labelWeight = TextWeight.semiBold
                Texts.text(
                    name, labelModifier, ColorValue.white, labelSize, labelWeight, null, 0L, null, null, 0L, 2, false, 2, 0,
                    null, composer, 1573248, 24960, 241576
                )
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = StyleCardRestart(option, selected, width, onClick, changed)
            }
        }

        /**
         * 获取应用的 Context
         */
        @JvmStatic
        fun getAppContext(): android.content.Context =
            com.evbevio.zaoci.Video3Application.application.applicationContext

        @JvmStatic
        fun loadDrawable(context: android.content.Context, id: Int): android.graphics.drawable.Drawable? =
            y1_2.b().c(context, id)

        // Returns a horizontal shift for an ellipsized left-to-right line (direction 1) whose left
        // edge is negative; every other line gets 0.
        @JvmStatic
        fun getEllipsisLeftOffset(layout: android.text.Layout, index: Int, textPaint: android.graphics.Paint): Float {
            val paragraphLeft = layout.getLineLeft(index)
            if (layout.getEllipsisCount(index) > 0
                && layout.getParagraphDirection(index) == 1
                && paragraphLeft < 0.0f
            ) {
                val ellipsisStart = layout.getLineStart(index) + layout.getEllipsisStart(index)
                // Example: lineLeft -20, ellipsis start at x 60 and an ellipsis glyph 10 wide give
                // ellipsisEnd = 60 + 20 + 10 = 90.
                val ellipsisEnd = layout.getPrimaryHorizontal(ellipsisStart) - paragraphLeft + textPaint.measureText("\u2026")
                val alignment = layout.getParagraphAlignment(index)
                // With a layout width of 100, the result is (100 - 90) / 2 + 20 = 25 for centred
                // text, and 100 - 90 + 20 = 30 otherwise.
                val alignOffset: Float = when (alignment) {
                    android.text.Layout.Alignment.ALIGN_CENTER ->
                        (layout.getWidth().toFloat() - ellipsisEnd) / 2.0f
                    else -> layout.getWidth().toFloat() - ellipsisEnd
                }
                return alignOffset + Math.abs(paragraphLeft)
            }
            return 0.0f
        }

        // Mirror case for right-to-left lines (direction -1) that are ellipsized and extend past
        // the layout width; every other line gets 0.
        @JvmStatic
        fun getEllipsisRightOffset(layout: android.text.Layout, index: Int, textPaint: android.graphics.Paint): Float {
            if (layout.getEllipsisCount(index) > 0
                && layout.getParagraphDirection(index) == -1
                && layout.getWidth().toFloat() < layout.getLineRight(index)
            ) {
                val ellipsisStart = layout.getLineStart(index) + layout.getEllipsisStart(index)
                // Example: width 100, lineRight 120, ellipsis start at x 50 and an ellipsis glyph
                // 10 wide give ellipsisEnd = 120 - 50 + 10 = 80 and diff = -20.
                val ellipsisEnd =
                    layout.getLineRight(index) - layout.getPrimaryHorizontal(ellipsisStart) +
                        textPaint.measureText("\u2026")
                val alignment = layout.getParagraphAlignment(index)
                val diff: Float
                val alignOffset: Float
                if (alignment == android.text.Layout.Alignment.ALIGN_CENTER) {
                    diff = layout.getWidth().toFloat() - layout.getLineRight(index)
                    alignOffset = (layout.getWidth().toFloat() - ellipsisEnd) / 2.0f
                } else {
                    diff = layout.getWidth().toFloat() - layout.getLineRight(index)
                    alignOffset = layout.getWidth().toFloat() - ellipsisEnd
                }
                // With those numbers, the result is -20 - 20 = -40 for normal alignment and -20 -
                // 10 = -30 for centred alignment, so the shift is negative.
                return diff - alignOffset
            }
            return 0.0f
        }

        // Returns the real parent when there is one. Otherwise it returns the object stored under
        // the view_tree_disjoint_parent tag if that object is a ViewParent, and null if it is not.
        @JvmStatic
        fun getDisjointParent(view: android.view.View): android.view.ViewParent? {
            val parent = view.getParent()
            if (parent != null) return parent
            val tagParent = view.getTag(com.evbevio.zaoci.R.id.view_tree_disjoint_parent)
            return if (tagParent is android.view.ViewParent) tagParent else null
        }

        // Maps a single power-of-two type bit to its bit position, 1 to 0 up to 512 to 9; for
        // example, 8 gives 3. Zero, combined bits such as 3, and anything above 512 throw
        // IllegalArgumentException.
        @JvmStatic
        fun toInsetTypeIndex(type: Int): Int = when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

        @JvmStatic
        fun isAsciiUpperLetter(c: Char): Boolean = c >= 'A' && c <= 'Z'

        // Subtracts a key from a single-element context: a matching key leaves
        // EmptyCoroutineContext, and any other key returns the element itself.
        @JvmStatic
        fun removeContextKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        // Runs the block on a fresh builder and copies its fields into NavigationOptions. The
        // second argument is always false, and the enter and exit animations come from
        // builder.animations.
        @JvmStatic
        fun buildNavOptions(block: Function1<NavigationOptionsBuilder, Any?>): NavigationOptions {
            val builder = NavigationOptionsBuilder()
            block.invoke(builder)
            val singleTop = builder.singleTop
            val popUpToId = builder.popUpToId
            val inclusive = builder.popUpToInclusive
            val saveState = builder.popUpToSaveState
            val animations: AnimationIds = builder.animations
            return NavigationOptions(singleTop, false, popUpToId, inclusive, saveState, animations.enterAnim, animations.exitAnim)
        }

        // Returns a uniform value from first to last, both included; an empty range throws
        // IllegalArgumentException.
        @JvmStatic
        fun randomIntInRange(range: IntRange): Int {
            val start = range.first
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val end = range.last
            // end + 1 would overflow at Int.MAX_VALUE, so that case shifts the range down by one.
            // For 5..MAX_VALUE, nextInt(4, MAX_VALUE) + 1 covers 5 to MAX_VALUE.
            return if (end < Integer.MAX_VALUE) {
                Random.nextInt(start, end + 1)
            } else if (start > Integer.MIN_VALUE) {
                Random.nextInt(start - 1, end) + 1
            } else {
                // Only MIN_VALUE..MAX_VALUE reaches this branch, where every Int is a valid
                // result.
                Random.nextInt()
            }
        }

        /**
         * CoroutineContext.Element 与另一个上下文合并。
         */
        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // An empty context leaves just the element. Otherwise the element is the starting
            // accumulator and each item of context is added on top, so context entries replace an
            // element with the same key.
            if (context === EmptyCoroutineContext) {
                return element
            }
            return context.fold(element as CoroutineContext) { acc, item -> acc + item }
        }

        /**
         * x 分量加上整数偏移的高 32 位，y 分量加上低 32 位。
         */
        @JvmStatic
        fun addPackedFloats(a: Long, b: Long): Long {
            // Example: a packs (1.5f, 2.0f) and b packs (3, -1), giving (4.5f, 1.0f). The low half
            // of b is narrowed back to Int, so its sign survives.
            val x = java.lang.Float.intBitsToFloat((a shr 32).toInt()) + (b shr 32).toInt()
            val y = java.lang.Float.intBitsToFloat((a and 0xFFFFFFFFL).toInt()) + (b and 0xFFFFFFFFL).toInt()
            // The low float's bits are masked to 32 bits before the OR, so a negative y cannot
            // spill sign bits into x.
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
        }

        // Rounds each packed float to the nearest Int using Math.round. For example, 2.5f becomes
        // 3, -2.5f becomes -2, and NaN becomes 0. The two results are repacked with the low half
        // masked.
        @JvmStatic
        fun roundPackedFloats(packed: Long): Long {
            val hi = ((packed shr 32).toInt()).let { java.lang.Float.intBitsToFloat(it) }.let { Math.round(it) }
            val lo = java.lang.Float.intBitsToFloat(packed.toInt()).let { Math.round(it) }
            return (hi.toLong() shl 32) or (lo.toLong() and 0xFFFFFFFFL)
        }

        /**
         * EditorInfo 的初始周围文本设置辅助函数
         */
        @JvmStatic
        fun setInitialSurroundingText(outAttrs: EditorInfo, textBeforeCursor: CharSequence) {
            // From API 30 the platform setter handles everything; below that, the text and
            // selection are written into extras by setSurroundingTextFallback.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                EditorInfoApi30.setInitialSurroundingText(outAttrs, textBeforeCursor)
                return
            }
            if (sdk >= 30) {
                EditorInfoApi30.setInitialSurroundingText(outAttrs, textBeforeCursor)
                return
            }
            // The selection ends are normalized so that selStart is no greater than selEnd, even
            // when the initial values are reversed.
            val initialSelStart = outAttrs.initialSelStart
            val initialSelEnd = outAttrs.initialSelEnd
            val selStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
            val selEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
            val textLen = textBeforeCursor.length
            // A negative start, or an end beyond the text length, stores null text and a zero
            // selection.
            if (selStart >= 0 && selEnd <= textLen) {
                // 0xfff keeps the input class and variation. 129, 225 and 18 are the text
                // password, web password and number password combinations, which get null text.
                val inputType = outAttrs.inputType and 0xfff
                if (inputType != 129 && inputType != 225 && inputType != 18) {
                    // Up to 2048 characters, the whole text is passed with the selection
                    // unchanged.
                    if (textLen <= 2048) {
                        setSurroundingTextFallback(outAttrs, textBeforeCursor, selStart, selEnd)
                        return
                    }
                    // A selection longer than 1024 characters is dropped from the excerpt
                    // (reservedBefore is 0); otherwise its length is reserved from the 2048
                    // budget.
                    val midLen = selEnd - selStart
                    val reservedBefore = if (midLen > 1024) 0 else midLen
                    val afterAvailable = textBeforeCursor.length - selEnd
                    val maxAfterLen = 2048 - reservedBefore
                    // The text after the selection gets what is left once the text before it takes
                    // up to 80% of the budget. Example: 5000 characters with the cursor at 3000
                    // gives min(3000, 1638) = 1638, so the text after gets min(2000, 2048 - 1638)
                    // = 410.
                    var actualAfterLen = Math.min(
                        afterAvailable,
                        maxAfterLen - Math.min(selStart, (maxAfterLen * 0.8).toInt())
                    )
                    // The text before the selection fills the rest of the budget. In that example
                    // it is min(3000, 1638) = 1638, starting at index 1362.
                    var actualBeforeLen = Math.min(selStart, maxAfterLen - actualAfterLen)
                    var beforeStart = selStart - actualBeforeLen
                    // 避免截断代理对
                    if (Character.isLowSurrogate(textBeforeCursor[beforeStart])) {
                        beforeStart++
                        actualBeforeLen--
                    }
                    // The excerpt is shortened by one character when its last character is a high
                    // surrogate, so a surrogate pair is never split at the end.
                    if (Character.isHighSurrogate(textBeforeCursor[selEnd + actualAfterLen - 1])) {
                        actualAfterLen--
                    }
                    // finalMidLen is the selection end within the excerpt. In the cursor example,
                    // head and end are both 1638 and the excerpt spans 1362 to 3410.
                    val finalMidLen = actualBeforeLen + reservedBefore
                    val totalAfterLen = finalMidLen + actualAfterLen
                    setSurroundingTextFallback(
                        outAttrs,
                        if (reservedBefore != midLen) {
                            TextUtils.concat(
                                textBeforeCursor.subSequence(beforeStart, beforeStart + actualBeforeLen),
                                textBeforeCursor.subSequence(selEnd, actualAfterLen + selEnd)
                            )
                        } else {
                            textBeforeCursor.subSequence(beforeStart, totalAfterLen + beforeStart)
                        },
                        actualBeforeLen, finalMidLen
                    )
                    return
                }
                setSurroundingTextFallback(outAttrs, null, 0, 0)
                return
            }
            setSurroundingTextFallback(outAttrs, null, 0, 0)
        }

        // From API 35 the flag is also set through the platform call. The extras Bundle is created
        // if it is missing and always receives the compat boolean.
        @JvmStatic
        fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= 35) {
                androidx.core.widget.g_2.b(info, enabled)
            }
            if (info.extras == null) {
                info.extras = Bundle()
            }
            info.extras.putBoolean(
                "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED",
                enabled
            )
        }

        // Writes text and selection into extras under the compat keys, creating the Bundle if
        // needed. A null text stores null under the text key.
        @JvmStatic
        fun setSurroundingTextFallback(outAttrs: EditorInfo, textBeforeCursor: CharSequence?, selectionHead: Int, selectionTail: Int) {
            var extras = outAttrs.extras
            if (extras == null) {
                extras = Bundle()
                outAttrs.extras = extras
            }
            // The text is copied into a new SpannableStringBuilder, so later changes to the
            // caller's sequence do not reach extras.
            val editable = if (textBeforeCursor != null) SpannableStringBuilder(textBeforeCursor) else null
            extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", editable)
            extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionTail)
        }

        /**
         * 在当前线程直接启动协程体，不经过调度；未挂起时返回完成结果。
         */
        @JvmStatic
        fun startCoroutineUndispatched(
            coroutine: ScopedCoroutine,
            alwaysRethrow: Boolean,
            receiver: ScopedCoroutine,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            var result: Any?
            try {
                // A block that is a ContinuationBase is invoked directly; any other block goes
                // through SuspendCalls.invokeWithReceiver. Both run with the receiver and the
                // coroutine as the completion.
                result = if (block !is ContinuationBase) {
                    SuspendCalls.invokeWithReceiver(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: DispatchFailure) {
                // A DispatchFailure completes the coroutine with its cause as an error and
                // rethrows that cause. Any other throwable becomes a CompletedWithError result.
                val cause = e.cause
                coroutine.completeWith(CompletedWithError(cause, false))
                throw cause
            } catch (e: Throwable) {
                result = CompletedWithError(e, false)
            }
            // A suspended block returns COROUTINE_SUSPENDED at once. Otherwise the result goes
            // through makeCompletingOnce.
            if (result !== COROUTINE_SUSPENDED) {
                val state = coroutine.makeCompletingOnce(result)
                // If the coroutine is still waiting for children, this also ends with
                // COROUTINE_SUSPENDED. Otherwise afterCompletionUndispatched runs before the final
                // state is inspected.
                if (state !== JobStates.completingWaitingChildren) {
                    coroutine.afterCompletionUndispatched()
                    if (state is CompletedWithError) {
                        // The TimeoutFailure exception applies only when alwaysRethrow is false
                        // and the timeout belongs to this same coroutine. The block's own error is
                        // then thrown, or its plain result returned.
                        if (!alwaysRethrow) {
                            val cause = state.cause
                            if (cause is TimeoutFailure && cause.coroutine === coroutine) {
                                if (result is CompletedWithError) {
                                    throw result.cause
                                }
                                return result
                            }
                        }
                        // Any other error state rethrows its cause.
                        throw state.cause
                    }
                    // A successful state is unboxed before it is returned.
                    return JobStates.unboxState(state)
                }
            }
            return COROUTINE_SUSPENDED
        }

        // Rethrows the exception held by a Failure; any other value returns normally.
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Failure) {
                throw value.exception
            }
        }

        // Returns the same instance when there is no A–Z. The char array is allocated only when
        // the first uppercase letter is found, and scanning restarts from that index.
        @JvmStatic
        fun toAsciiLowerCase(s: String): String {
            val n = s.length
            var i = 0
            // 快速扫描：检查是否全是小写（无 A-Z）
            while (i < n) {
                if (isAsciiUpperLetter(s[i])) {
                    val buf = s.toCharArray()
                    var j = i
                    while (j < n) {
                        val c = buf[j]
                        // For A–Z, XOR with 0x20 sets the lowercase bit; 'A' (0x41) becomes 'a'
                        // (0x61). Non-ASCII characters are left untouched.
                        if (isAsciiUpperLetter(c)) buf[j] = (c.code xor 0x20).toChar()
                        j++
                    }
                    return String(buf)
                }
                i++
            }
            return s
        }

        // A fixed bound yields its value. Otherwise Fill maps to Int.MIN_VALUE and Fit to
        // Int.MAX_VALUE, which computeClampedRange treats as extremes that are never clamped.
        @JvmStatic
        fun resolveBoundToInt(c: Bound, type: ScaleMode): Int {
            if (c is BoundFixed) {
                return c.value
            }
            return when (type) {
                ScaleMode.Fill -> Int.MIN_VALUE
                ScaleMode.Fit -> Int.MAX_VALUE
            }
        }

        // Same scheme as toAsciiLowerCase, with a–z as the trigger. Example: "Ab1" gets a copy
        // from index 1 and becomes "AB1", while "AB1" is returned as the same instance.
        @JvmStatic
        fun toAsciiUpperCase(s: String): String {
            val n = s.length
            var i = 0
            // 快速扫描：检查是否全是大写（无 a-z）
            while (i < n) {
                val c = s[i]
                if (c in 'a'..'z') {
                    // 发现小写字符，分配 CharArray 只有在此时
                    val buf = s.toCharArray()
                    var j = i
                    while (j < n) {
                        val c2 = buf[j]
                        if (c2 in 'a'..'z') buf[j] = (c2.code xor 0x20).toChar()
                        j++
                    }
                    return String(buf)
                }
                i++
            }
            return s
        }

        /**
         * 从指定组沿父组向上，收集每一层组的信息。
         */
        @JvmStatic
        fun collectNodeKeys(reader: g2_2, index: Int, start: Int?): ArrayList<*> {
            // Walks from index upward. parent starts at reader.q(index) and advances by q on each
            // parent, and the walk stops once it becomes negative.
            var current = index
            var previous: Any? = start
            val collector: i0_2 = TraceCollector(reader)
            var parent = reader.q(current)
            var anchor = reader.a(current)
            while (current >= 0) {
                // reader.p(reader.b, current) is passed only when reader.k(current) is true;
                // otherwise the value passed is o_2.a.
                val node = if (reader.k(current)) reader.p(reader.b, current) else o_2.a
                collector.r(reader.i(current), node, reader.a.h(current), previous)
                // previous carries the reader.a value of the group visited just before, starting
                // with start for the first group.
                if (parent >= 0) {
                    val parentAnchor = reader.a(parent)
                    val nextParent = reader.q(parent)
                    val childAnchor = anchor
                    anchor = parentAnchor
                    current = parent
                    parent = nextParent
                    previous = childAnchor
                    continue
                }
                // At the top group, current takes the negative parent value, which ends the loop.
                current = parent
                previous = anchor
            }
            return collector.b as ArrayList<*>
        }

        // Before adding the span, removes spans of the same class that cover exactly start..end
        // with flags 33 (SPAN_EXCLUSIVE_EXCLUSIVE). Spans set through this method therefore never
        // stack on the same range.
        @JvmStatic
        fun setExclusiveSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            val spans = builder.getSpans(start, end, span.javaClass)
            for (s in spans) {
                val spanObj = s
                if (builder.getSpanStart(spanObj) == start &&
                    builder.getSpanEnd(spanObj) == end &&
                    builder.getSpanFlags(spanObj) == 33
                ) {
                    builder.removeSpan(spanObj)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        // The message describes a half-open range in which until is excluded.
        @JvmStatic
        fun buildEmptyRangeMessage(from: Number, until: Number): String =
            "Random range is empty: [$from, $until)."

        // Walks up from group through its parents collecting entries. It returns an empty list
        // when writer.w is true or writer.p() is 0.
        @JvmStatic
        fun buildLazyIndexList(writer: k2_2, anchor: Int?, index: Int, parentIndex: Int?): List<*> {
            var group = index
            var previous: Any? = anchor
            if (!writer.w && writer.p() != 0) {
                val collector: i0_2 = TraceCollector(writer)
                var parent: Int
                // The parent comes from parentIndex when given. Otherwise it is writer.v, and if
                // that is negative it is computed with E from the group array.
                if (parentIndex != null) {
                    parent = parentIndex
                } else {
                    parent = writer.v
                    if (parent < 0) {
                        parent = writer.E(writer.b, group)
                    }
                }
                // Without an anchor, the starting value is writer.i minus the N offset of the
                // group's address, plus the count of any GroupSlots stored for the group (0 if
                // none).
                if (anchor == null) {
                    val offset = writer.i - writer.N(writer.b, writer.r(group))
                    val slotsMap = writer.s
                    val slots: GroupSlots? = if (slotsMap != null) slotsMap.get(group) as GroupSlots? else null
                    val extra = slots?.count ?: 0
                    previous = offset + extra
                }
                val groups = writer.b
                var keyIndex: Int
                // Records are five ints per group. If the group's address times five lies inside
                // b, the walk starts at the group; otherwise it starts one level up, at parent.
                if (writer.r(group) * 5 < groups.size) {
                    keyIndex = writer.s(group)
                } else {
                    val next = if (parent >= 0) writer.E(groups, parent) else parent
                    keyIndex = writer.s(parent)
                    group = parent
                    parent = next
                }
                while (group >= 0) {
                    val address = writer.r(group)
                    // The t(group) value is passed only when bit 0x20000000 is set in the second
                    // int of the group's record; otherwise o_2.a is passed.
                    collector.r(
                        keyIndex,
                        if ((writer.b[address * 5 + 1] and 0x20000000) != 0) writer.t(group) else o_2.a,
                        writer.O(group), previous
                    )
                    previous = writer.b(group)
                    if (parent >= 0) {
                        val next = writer.E(writer.b, parent)
                        keyIndex = writer.s(parent)
                        group = parent
                        parent = next
                        continue
                    }
                    group = parent
                }
                return collector.b as ArrayList<*>
            }
            return emptyList<Any?>()
        }

        // Starts from b and c, or from the two bounds of i resolved by mode g when i is not
        // Size2.ZERO. Each value is then capped by the matching fixed bound of j and packed as
        // high and low ints.
        @JvmStatic
        fun computeClampedRange(b: Int, c: Int, i: Size2, g: ScaleMode, j: Size2): Long {
            var minResult = b
            var maxResult = c
            if (i != Size2.ZERO) {
                minResult = resolveBoundToInt(i.width, g)
                maxResult = resolveBoundToInt(i.height, g)
            }
            val minA = j.width
            val minB = j.height
            // Extreme values from resolveBoundToInt are never capped. Example: b = 500 and c = 300
            // with a fixed width bound of 400 in j give 400 in the high half and 300 in the low
            // half.
            if (minA is BoundFixed && minResult != Int.MIN_VALUE && minResult != Int.MAX_VALUE) {
                val lim = minA.value
                if (minResult > lim) minResult = lim
            }
            if (minB is BoundFixed && maxResult != Int.MIN_VALUE && maxResult != Int.MAX_VALUE) {
                val lim = minB.value
                if (maxResult > lim) maxResult = lim
            }
            return (minResult.toLong() shl 32) or (maxResult.toLong() and 0xFFFFFFFFL)
        }

        // Example: fitting 200x100 into 400x400 gives scaleX 2 and scaleY 4, so Fit returns 2 and
        // Fill returns 4. A zero i or j gives Infinity, or NaN when the numerator is also 0.
        @JvmStatic
        fun computeScaleFactor(i: Int, j: Int, k: Int, m: Int, g: ScaleMode): Double {
            val scaleX = k.toDouble() / i.toDouble()
            val scaleY = m.toDouble() / j.toDouble()
            return when (g) {
                ScaleMode.Fit -> Math.min(scaleX, scaleY)
                ScaleMode.Fill -> Math.max(scaleX, scaleY)
            }
        }

        // Equal values pass; only c greater than d throws.
        @JvmStatic
        fun checkToIndex(c: Int, d: Int) {
            if (c > d) throw IndexOutOfBoundsException("toIndex ($c) is greater than size ($d).")
        }

        @JvmStatic
        fun wrapFailure(exception: Throwable): Failure = Failure(exception)

        // Requires a declared no-argument constructor that is public. A missing or non-public
        // constructor and instantiation or access errors all become RuntimeException. Exceptions
        // thrown inside the constructor arrive wrapped by reflection as InvocationTargetException.
        @JvmStatic
        fun createViewModel(clazz: Class<*>): ViewModel {
            val constructor = try {
                clazz.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            }
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $clazz")
            }
            return try {
                constructor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            }
        }

        /**
         * 检测当前设备是否支持 HDR。
         */
        @JvmStatic
        fun isHdrSupported(context: android.content.Context): Boolean {
            // "display" is the display service name. Display 0 is the default display, and a null
            // manager or display returns false.
            val displayManager = context.getSystemService("display") as android.hardware.display.DisplayManager?
            val display = displayManager?.getDisplay(0)
            if (display == null || !display.isHdr) return false
            val hdrCapabilities = display.hdrCapabilities ?: return false
            val types = hdrCapabilities.supportedHdrTypes
            // Only HDR type value 1 counts; a display reporting other HDR types returns false.
            for (type in types) {
                if (type == 1) return true
            }
            return false
        }

        /**
         * 忽略 ASCII 大小写比较两个字符串。
         */
        @JvmStatic
        fun equalsIgnoreCaseAscii(s1: String, s2: String): Boolean {
            // The same instance is equal at once, and different lengths are never equal.
            val s = s1.length
            if (s1 === s2) return true
            if (s != s2.length) return false
            for (i in 0 until s) {
                val char1 = s1[i]
                val char2 = s2[i]
                if (char1 == char2) continue
                // OR 32 folds ASCII upper case to lower case, and subtracting 97 maps a–z to 0–25.
                // Other characters wrap to large char values and fail the < 26 check. Example: '@'
                // gives 96 - 97, which wraps to 0xFFFF and does not match '`'.
                val lower1 = ((char1.code or 32) - 97).toChar()
                if (!(lower1.code < 26 && lower1 == ((char2.code or 32) - 97).toChar())) {
                    return false
                }
            }
            return true
        }

        /**
         * 根据 provider 的 key 查找组索引。
         */
        @JvmStatic
        fun findCompositionGroupIndex(reader: g2_2, key: x_2, start: Int, end: Int): Int? {
            // Scans group indices from start up to end and returns the first matching index, or
            // null.
            val groups: IntArray = reader.b
            var search = start
            while (true) {
                var provider: q_2? = null
                if (search >= end) {
                    return null
                }
                // The fourth int of a group's five-int record, added to its index, gives the index
                // where the scan continues at the same level.
                val next = groups[search * 5 + 3] + search
                // A match requires j(search) to be true, key 206, p equal to v_2.f, and a b2_2
                // slot whose q_2 value has field a equal to key.
                if (reader.j(search) && reader.i(search) == 206 && reader.p(groups, search) == v_2.f) {
                    val keyObj = reader.h(search, 0)
                    val holder: b2_2? = keyObj as? b2_2
                    val value = holder?.a
                    if (value is q_2) {
                        provider = value
                    }
                    if (provider != null && provider.a == key) {
                        return search
                    }
                }
                // When d(search) is true, the range from search + 1 up to next is searched
                // recursively before the scan moves on.
                if (reader.d(search)) {
                    search++
                    val found = findCompositionGroupIndex(reader, key, search, next)
                    if (found != null) return found
                }
                search = next
            }
        }

        /**
         * CoroutineContext.Element 的上下文操作。
         */
        @JvmStatic
        fun foldContext(g: CoroutineContext.Element, o: Any?, operation: Function2<Any?, CoroutineContext.Element, Any?>): Any? {
            // A single-element context folds once: operation receives the initial value and this
            // element.
            return operation(o, g)
        }

        /**
         * CoroutineContext.Element 的 get 操作。
         */
        @JvmStatic
        fun getContextElement(g: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            // The element is returned only for its own key; any other key gives null.
            return if (g.key == key) g else null
        }
    }
}
