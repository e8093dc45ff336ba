/*
 * Renders a follow-list screen through Jetpack Compose runtime calls. FollowListEntry obtains a
 * FollowListViewModel, starts a load keyed on tab, filter and target id, collects the view model's
 * state flow, and hands each snapshot to FollowListBody together with the view model's onEvent.
 * FollowListBody draws a status-bar backdrop and a pull-refresh box with FollowListSheet on top.
 * Below the sheet it shows exactly one of a placeholder, a loading indicator, an error with a
 * reload button, an empty message or FollowsPane. FollowsPane runs a load-more effect and lays out
 * a lazy column through ItemsLambda, while UserRow and FollowButton draw one user and its button.
 * Each function packs one 3-bit field per parameter into its changed Int, builds its own dirty
 * value from it and repacks those fields for its children.
 */
@file:JvmName("FollowListScreens")

package app.feed.viewmodel

import app.event.ImageCacheOwner
import app.ranking.ActionTask
import android.content.Context
import android.view.View
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.t_2
import ui.AndroidCompositionLocals_androidKt
import androidx.lifecycle.j_2
import animation.AnimationTrigger
import appbar.AppBarScaffold
import checks.LayoutChecks
import clip.ClipModifiers
import app.compose.ComposableFlagLambda
import app.compose.FloatValueThunk
import app.compose.FollowGuardAction
import app.compose.ListStateQuery
import app.compose.MultiBodySuspendLambda
import common.PaneLambda
import composable.ComposableCache
import lambda.ComposableLambdas
import content.ContentBlock
import app.concept.ui.ConceptDialogsKt
import app.feed.ui.EventCallable
import extras.EmptyExtras
import foundation.BasicModifiers
import graphics.ColorValues
import graphics.Colors
import image.RemoteImage
import inject.ViewModelResolver
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.InsetsRegistry
import layout.LayoutModifiers
import layout.RowLayout
import layout.SizeModifiers
import layout.SystemInsets
import layout.WeightModifier
import lazystate.ListScrollState
import lazystate.ListScrollStates
import lists.LazyLists
import loading.LoadingIndicator
import app.login2.LoginRepository
import app.selroza.service.SelroZaServiceImpl
import app.ui.AppButton
import material.AppButtonDefaults
import material.AppText
import material.BlockLambda
import app.ui.ComposeLambda
import app.ui.ComposeSlotLambda
import app.ui.ContentLambda
import material.ItemsLambda
import material.ScopeLambda
import measure.ScaleModes
import node.ComposeNodeFactories
import app.outline.ComposeOutlines
import app.report.PlaceholderLambda
import platform.InspectionLocal
import platform.UiLocals
import refresh.PullRefresh
import rows.RowLambda
import app.shape.Shapes
import tabs.TabSelectCallback
import app.comment2.MentionTaskCoroutine
import app.font.TextWeight
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import ui.UiModifier
import unit.DensityScope
import unit.toDp
import viewmodel.ViewModelOwners
import app.remix.WindowEffect

/**
 * Content slot for the reload button in FollowListBody's error branch. As a top-level val it is
 * built once, and every call passes the same instance.
 */
val emptyContent: ComposableCache = ComposableCache(ContentBlock(14), -1353553288, false)

/**
 * Lays out the whole screen for one FollowListUiState: a root box holds a backdrop and a
 * pull-refresh box, which holds a column of the sheet and one content branch. changed packs a
 * 3-bit field per parameter above bit 0: modifier 0x6, state 0x30, listState 0x180, loreService
 * 0xc00, onBack 0x6000 and onEvent 0x30000. A field the caller leaves at zero is filled here from
 * composer.f or composer.h.
 */
fun FollowListBody(
    modifier: UiModifier,
    state: FollowListUiState,
    listState: ListScrollState,
    loreService: SelroZaServiceImpl,
    onBack: () -> Unit,
    onEvent: (FollowListEvent) -> Unit,
    composer: t_2,
    changed: Int
) {
    val center = Alignments.center
    composer.c0(340029118)
    var dirty: Int
    // For the modifier field, 4 is stored when composer.f(modifier) returns true and 2 otherwise.
    // A nonzero field from the caller is kept as passed, and the query is not made.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Each later parameter repeats this one field higher. The upper value (32, 256, 2048, 16384,
    // 131072) goes in on a true result and the lower one (16, 128, 1024, 8192, 65536) on false.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(listState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(loreService)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 16384 else 8192)
    }
    val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (composer.h(onEvent)) 131072 else 65536) else dirty
    // The lower values sum to 2+16+128+1024+8192+65536 = 74898, so the second argument is false
    // only when bit 0 is clear and every field reads as its lower value or has both bits set.
    // Example: onEvent stored as 131072 removes 0x10000 from the masked value, leaving 9362, and
    // the body runs. When S returns false, only composer.V() is called before the scope step.
    if (composer.S(dirty2 and 1, (0x12493 and dirty2) != 74898)) {
        val refreshState = PullRefresh.rememberState(composer)
        var progressHolder = composer.P()
        val empty = androidx.compose.runtime.o_2.a
        // The progress holder is created through u_2.t from FloatValueThunk(refreshState, 7) and
        // handed to l0 only when P returns the o_2.a sentinel. On later passes the holder returned
        // by P is used, and its value becomes FollowsPane's progress argument.
        if (progressHolder == empty) {
            progressHolder = androidx.compose.runtime.u_2.t(FloatValueThunk(refreshState, 7))
            composer.l0(progressHolder)
        }
        val progress = progressHolder as b3_2<*>
        val fillMaxSize = SizeModifiers.fillMaxSize
        val rootModifier = modifier.then(fillMaxSize)
        val topStart = Alignments.topStart
        val rootPolicy = BoxLayout.measurePolicy(topStart, false)
        // The hash, local map and materialized modifier are gathered before e0. They then reach
        // the node through the ComposeNodeFactories setters in the order measure policy, locals,
        // hash, attach, modifier.
        val rootHash = composer.T.hashCode()
        val rootLocals = composer.l()
        val rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier)
        val nodeConstructor = ComposeNodeFactories.nodeConstructor
        composer.e0()
        // When the S flag is set, k receives the node constructor; otherwise o0 is called. Every
        // box, column and row in this file repeats this step before applying its setters.
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
        androidx.compose.runtime.u_2.J(composer, rootPolicy, setMeasurePolicy)
        val setLocalMap = ComposeNodeFactories.setLocalMap
        androidx.compose.runtime.u_2.J(composer, rootLocals, setLocalMap)
        val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
        androidx.compose.runtime.u_2.x(composer, rootHash, setCompositeKeyHash)
        val attach = ComposeNodeFactories.attach
        androidx.compose.runtime.u_2.F(composer, attach)
        val setModifier = ComposeNodeFactories.setModifier
        androidx.compose.runtime.u_2.J(composer, rootMaterialized, setModifier)
        val plain = ModifierCompanion.instance
        // The backdrop spans the full width with a solid colour on a rectangle, and its height is
        // set next from the status-bar inset.
        val headerWidth = SizeModifiers.fillMaxWidth(plain, 1.0f)
        val headerColor = Colors.color(4279834910L)
        val rectangleShape = Colors.rectangleShape
        val headerBackground = BasicModifiers.background(headerWidth, headerColor, rectangleShape)
        val insetViews = InsetsRegistry.views
        val statusBars = SystemInsets.current(composer).statusBars
        // density is read from UiLocals.density on each pass. It goes both to statusBars.top and
        // to toDp, which turns the inset into the height given to SizeModifiers.height.
        val density = composer.j(UiLocals.density) as DensityScope
        // Status bar backdrop sized to the current top inset
        BoxLayout.box(SizeModifiers.height(headerBackground, density.toDp(statusBars.top(density))), composer, 0)
        // The content box gets its own full-width background with navigation-bar and then
        // status-bar padding wrapped around it. It and the backdrop are both children of the root
        // box, which aligns them top-start.
        val contentModifier = LayoutModifiers.statusBarsPadding(
            LayoutModifiers.navigationBarsPadding(
                BasicModifiers.background(SizeModifiers.fillMaxWidth(plain, 1.0f), Colors.color(4279505943L), rectangleShape)
            )
        )
        val isRefreshing = state.isRefreshing
        val targetType = state.selectedFilter
        val errorMessage = state.errorMessage
        val tab = state.selectedTab
        val users = state.items
        // Pull-to-refresh is enabled only for the USER filter. For any other filter, such as
        // DIMENSION, pullRefresh receives false.
        val canRefresh = targetType == FollowFilter.USER
        // eventDirty isolates the onEvent field, which equals 131072 only when onEvent holds its
        // upper value. Each callback below is rebuilt in that case, or when P returns the
        // sentinel.
        val eventDirty = dirty2 and 0x70000
        val refreshInvalid = eventDirty == 131072
        var onRefresh = composer.P()
        if (refreshInvalid || onRefresh == empty) {
            // The refresh, tab, retry and reload callbacks all wrap the same onEvent:
            // EventCallable with 23, 24 and 25, and TabSelectCallback with 17. Each is cached on
            // its own, so an onEvent at its upper value rebuilds each one when its line runs.
            onRefresh = EventCallable(23, onEvent as (Any?) -> Any?)
            composer.l0(onRefresh)
        }
        val refreshModifier = PullRefresh.pullRefresh(contentModifier, isRefreshing, refreshState, canRefresh, onRefresh as () -> Unit, 8)
        val refreshPolicy = BoxLayout.measurePolicy(topStart, false)
        val refreshHash = composer.T.hashCode()
        val refreshLocals = composer.l()
        val refreshMaterialized = ModifierMaterializer.materialize(composer, refreshModifier)
        composer.e0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.u_2.J(composer, refreshPolicy, setMeasurePolicy)
        androidx.compose.runtime.u_2.J(composer, refreshLocals, setLocalMap)
        // ComposeOutlines.applyCompositeHash receives the hash, the hash setter and attach, which
        // the root box passes separately through u_2.x and u_2.F.
        ComposeOutlines.applyCompositeHash(refreshHash, composer, setCompositeKeyHash, composer, attach)
        androidx.compose.runtime.u_2.J(composer, refreshMaterialized, setModifier)
        val top = Arrangements.top
        // The column fills the refresh box, stacks from the top and aligns to the start edge.
        val columnPolicy = ColumnLayout.measurePolicy(top, Alignments.start, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = ModifierMaterializer.materialize(composer, fillMaxSize)
        composer.e0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.u_2.J(composer, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.u_2.J(composer, columnLocals, setLocalMap)
        ComposeOutlines.applyCompositeHash(columnHash, composer, setCompositeKeyHash, composer, attach)
        androidx.compose.runtime.u_2.J(composer, columnMaterialized, setModifier)
        composer.b0(549206820)
        // The sheet gets a fixed height of 57 through SizeModifiers.height.
        val sheetModifier = SizeModifiers.height(plain, 57)
        val tabInvalid = eventDirty == 131072
        var onTabChange = composer.P()
        if (tabInvalid || onTabChange == empty) {
            onTabChange = TabSelectCallback(17, onEvent)
            composer.l0(onTabChange)
        }
        val tabCallback = onTabChange as (FollowTab) -> Unit
        val retryInvalid = eventDirty == 131072
        var onRetry = composer.P()
        if (retryInvalid || onRetry == empty) {
            onRetry = EventCallable(24, onEvent as (Any?) -> Any?)
            composer.l0(onRetry)
        }
        val retryCallback = onRetry as () -> Unit
        val shifted = dirty2 shr 3
        // The fields are repacked for FollowListSheet. shr 3 moves state from 0x30 to 0x6, shr 9
        // moves onBack from 0x6000 to 0x30, and 0x6000 fills the modifier field, whose masked bit
        // 8192 reads as lower. The tab and retry fields stay zero, so FollowListSheet queries
        // those callbacks itself.
        FollowListSheet(state, onBack, tabCallback, retryCallback, sheetModifier, composer, (shifted and 0xe) or 0x6000 or ((dirty2 shr 9) and 0x70))
        // This check comes before the loading, error and empty checks. A DIMENSION filter on the
        // FOLLOWING tab therefore shows PlaceholderLambda even while loading or after an error. A
        // null targetUserId is passed through orEmpty.
        if (targetType == FollowFilter.DIMENSION && tab == FollowTab.FOLLOWING) {
            composer.b0(549574324)
            val targetId = state.targetUserId
            val placeholder = PlaceholderLambda(targetId.orEmpty(), 8)
            // A new ComposableCache with key 388173128 and flag true is built on each pass here,
            // then invoked with fillMaxSize and 6.
            ComposableCache(placeholder, 388173128, true).invoke(fillMaxSize, composer, 6)
            // Two p(false) calls follow, matching b0(549574324) and the b0(549206820) above. The
            // other branch issues its matching p(false) only after its inner choice.
            composer.p(false)
            composer.p(false)
        } else {
            composer.b0(549798237)
            composer.p(false)
            // Loading and error content appear only while the list is empty. With isLoading true
            // and three users, both checks fail and the list branch is taken.
            if (state.isLoading && users.isEmpty()) {
                composer.b0(549900289)
                // The loading box fills the space and uses a center measure policy, so the
                // indicator sits in the middle.
                val loadingPolicy = BoxLayout.measurePolicy(center, false)
                val loadingHash = composer.T.hashCode()
                val loadingLocals = composer.l()
                val loadingMaterialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, loadingPolicy, setMeasurePolicy)
                androidx.compose.runtime.u_2.J(composer, loadingLocals, setLocalMap)
                ComposeOutlines.applyCompositeHash(loadingHash, composer, setCompositeKeyHash, composer, attach)
                androidx.compose.runtime.u_2.J(composer, loadingMaterialized, setModifier)
                LoadingIndicator.show(AnimationTrigger.Triggered, 0.0f, 0.0f, 0L, 0.0f, 0, 0.0f, null, composer, 6, 254)
                // p(true) comes after the box started with e0, and p(false) after b0(549900289),
                // in reverse order of opening.
                composer.p(true)
                composer.p(false)
            } else if (errorMessage != null && users.isEmpty()) {
                composer.b0(550323036)
                val errorPolicy = BoxLayout.measurePolicy(center, false)
                val errorHash = composer.T.hashCode()
                val errorLocals = composer.l()
                val errorMaterialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, errorPolicy, setMeasurePolicy)
                androidx.compose.runtime.u_2.J(composer, errorLocals, setLocalMap)
                ComposeOutlines.applyCompositeHash(errorHash, composer, setCompositeKeyHash, composer, attach)
                androidx.compose.runtime.u_2.J(composer, errorMaterialized, setModifier)
                // The error column centres the message, a 12-high spacer and the reload button
                // horizontally inside the centred box.
                val errorColumnPolicy = ColumnLayout.measurePolicy(top, Alignments.centerHorizontally, composer, 48)
                val errorColumnHash = composer.T.hashCode()
                val errorColumnLocals = composer.l()
                val errorColumnMaterialized = ModifierMaterializer.materialize(composer, plain)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, errorColumnPolicy, setMeasurePolicy)
                androidx.compose.runtime.u_2.J(composer, errorColumnLocals, setLocalMap)
                ComposeOutlines.applyCompositeHash(errorColumnHash, composer, setCompositeKeyHash, composer, attach)
                androidx.compose.runtime.u_2.J(composer, errorColumnMaterialized, setModifier)
                // The message is drawn in white at 0.85 alpha, in the default size.
                AppText.text(errorMessage, null, ColorValues.withAlpha(0.85f, ColorValues.white), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 384, 0, 262138)
                LayoutModifiers.spacer(composer, SizeModifiers.height(plain, 12))
                val reloadInvalid = eventDirty == 131072
                var onReload = composer.P()
                if (reloadInvalid || onReload == empty) {
                    // Reload uses EventCallable with 25, separate from the retry callback handed
                    // to the sheet, which uses 24.
                    onReload = EventCallable(25, onEvent as (Any?) -> Any?)
                    composer.l0(onReload)
                }
                val reloadCallback = onReload as () -> Unit
                val retryShape = Shapes.rounded(8)
                val buttonPadding = AppButtonDefaults.padding
                // The reload button uses an 8-rounded shape and a colour set from
                // AppButtonDefaults.colors, and takes its content from emptyContent.
                AppButton.button(reloadCallback, null, false, retryShape, AppButtonDefaults.colors(Colors.color(4290117376L), 0L, 0L, 0L, composer, 14), null, null, null,
                    emptyContent, composer, 805306368, 486)
                com.alibaba.sdk.android.oss.internal.a_2.q(composer, true, true, false)
            } else if (users.isEmpty()) {
                composer.b0(551589107)
                val emptyPolicy = BoxLayout.measurePolicy(center, false)
                val emptyHash = composer.T.hashCode()
                val emptyLocals = composer.l()
                val emptyMaterialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeConstructor)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, emptyPolicy, setMeasurePolicy)
                androidx.compose.runtime.u_2.J(composer, emptyLocals, setLocalMap)
                ComposeOutlines.applyCompositeHash(emptyHash, composer, setCompositeKeyHash, composer, attach)
                androidx.compose.runtime.u_2.J(composer, emptyMaterialized, setModifier)
                // The text depends only on the tab: one string for FANS and another for every
                // other tab, drawn in white at 0.6 alpha and size 15.
                AppText.text(if (tab == FollowTab.FANS) "\u8fd8\u6ca1\u6709\u7c89\u4e1d\u5662" else "\u6682\u672a\u5173\u6ce8\u4efb\u4f55\u4eba", null, ColorValues.withAlpha(0.6f, ColorValues.white),
                    ConceptDialogsKt.dpToEm(15, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262122)
                composer.p(true)
                composer.p(false)
            } else {
                composer.b0(552161336)
                // The fields are repacked for FollowsPane. shr 3 with mask 0x7e moves state and
                // listState to 0x6 and 0x30, and shr 6 with mask 0x1c00 moves onEvent from 0x30000
                // to 0xc00. The progress field stays zero, so FollowsPane checks the float itself.
                FollowsPane(state, listState, (progress.value as Number).toFloat(), onEvent, null, composer, (shifted and 0x7e) or ((dirty2 shr 6) and 0x1c00))
                composer.p(false)
            }
            composer.p(false)
        }
        com.alibaba.sdk.android.oss.internal.a_2.q(composer, true, true, true)
    } else {
        composer.V()
    }
    // When composer.t() returns a scope, its d field receives a ContentLambda holding every
    // argument and the incoming changed value, not dirty2.
    val scope = composer.t()
    if (scope != null) {
        scope.d = ContentLambda(modifier, state, listState, loreService, onBack, onEvent, changed, 4)
    }
}

/**
 * Draws one tab title in a clickable column. The text is white when tab equals selectedTab and a
 * fixed colour otherwise, at size 16 and medium weight.
 */
fun FollowTabItem(tab: FollowTab, selectedTab: FollowTab, onSelect: (FollowTab) -> Unit, modifier: UiModifier, composer: t_2, changed: Int) {
    composer.c0(276133836)
    // As in UserRow and FollowListEntry, the queries run without first testing the caller's bits.
    // selectedTab goes by ordinal into 0x30, onSelect into 0x180, 0xc00 is set for modifier, and
    // the tab field comes only from changed. The skip test compares against the lower-value sum
    // 2+16+128+1024 = 1170.
    val dirty = changed or (if (composer.d(selectedTab.ordinal)) 32 else 16) or (if (composer.h(onSelect)) 256 else 128) or 0xc00
    val resolvedModifier: UiModifier
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val selected = tab == selectedTab
        // The click callback is rebuilt when the onSelect field holds 256 or P returns the
        // sentinel.
        val selectInvalid = (dirty and 0x380) == 256
        var onTabClick = composer.P()
        if (selectInvalid || onTabClick == androidx.compose.runtime.o_2.a) {
            // ActionTask captures onSelect together with the tab being drawn.
            onTabClick = ActionTask(onSelect, 11, tab)
            composer.l0(onTabClick)
        }
        val clickCallback = onTabClick as () -> Unit
        val plain = ModifierCompanion.instance
        val tabModifier = BasicModifiers.clickable(15, null, plain, clickCallback, false)
        val centerHorizontally = Alignments.centerHorizontally
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composer, 48)
        val hash = composer.T.hashCode()
        val locals = composer.l()
        val materialized = ModifierMaterializer.materialize(composer, tabModifier)
        val nodeConstructor = ComposeNodeFactories.nodeConstructor
        composer.e0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.u_2.J(composer, columnPolicy, ComposeNodeFactories.setMeasurePolicy)
        androidx.compose.runtime.u_2.J(composer, locals, ComposeNodeFactories.setLocalMap)
        androidx.compose.runtime.u_2.x(composer, hash, ComposeNodeFactories.setCompositeKeyHash)
        androidx.compose.runtime.u_2.F(composer, ComposeNodeFactories.attach)
        androidx.compose.runtime.u_2.J(composer, materialized, ComposeNodeFactories.setModifier)
        val title = tab.title
        val textColor = if (selected) ColorValues.white else Colors.color(4288519581L)
        val fontSize = ConceptDialogsKt.dpToEm(16, composer)
        val weight = TextWeight.medium
        // In this branch the scope lambda below receives ModifierCompanion.instance. In the
        // skipped branch it receives the caller's modifier.
        resolvedModifier = plain
        AppText.text(title, null, textColor, fontSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058)
        composer.p(true)
    } else {
        composer.V()
        resolvedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ComposeLambda(tab, selectedTab, onSelect, resolvedModifier, changed, 17)
    }
}

/**
 * Wraps AppBarScaffold. Its first slot is a lambda from ComposableLambdas.rememberLambda, keyed
 * -1862366100, over ComposeSlotLambda(state, onTabChange, onRetry, 24), followed by onBack, the
 * caller's modifier and a fixed background colour. The fields are state 0x6, onBack 0x30,
 * onTabChange 0x180, onRetry 0xc00 and modifier 0x6000.
 */
fun FollowListSheet(
    state: FollowListUiState,
    onBack: () -> Unit,
    onTabChange: (FollowTab) -> Unit,
    onRetry: () -> Unit,
    modifier: UiModifier,
    composer: t_2,
    changed: Int
) {
    composer.c0(-64483577)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onTabChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onRetry)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    // 2+16+128+1024+8192 = 9362 is the all-lower sum for these five fields under the 0x2493 mask.
    if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val background = Colors.color(4279834910L)
        // dirty and 0x70 keeps onBack at 0x30, the scaffold's second field, and shr 6 moves
        // modifier from 0x6000 to 0x180, its third. 0x30006 sets both bits of the first and sixth
        // fields.
        AppBarScaffold.scaffold(ComposableLambdas.rememberLambda(-1862366100, ComposeSlotLambda(state, onTabChange, onRetry, 24), composer), onBack, modifier, null, 0.0f,
            background, 0L, null, composer, (dirty and 0x70) or 0x30006 or ((dirty shr 6) and 0x380), 216)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = BlockLambda(state, onBack, onTabChange, onRetry, modifier, changed, 9)
    }
}

/**
 * Obtains a FollowListViewModel unless one is passed under the condition below, starts a load for
 * tab, targetType and targetId, and renders FollowListBody from the collected state. All three
 * targets may be null; a null tab or targetType is compared as ordinal -1.
 */
fun FollowListEntry(
    tab: FollowTab?,
    targetType: FollowFilter?,
    targetId: String?,
    onBack: () -> Unit,
    modifier: UiModifier?,
    viewModel: FollowListViewModel?,
    composer: t_2,
    changed: Int
) {
    composer.c0(-1155561232)
    // tab fills field 0x6 and targetType fills 0x30 by ordinal, and targetId fills 0x180 through
    // composer.f. 0x16000 fills the modifier field and the lower value of the viewModel field,
    // while onBack's field 0xc00 comes only from changed.
    val tabDirty = changed or (if (composer.d(tab?.ordinal ?: -1)) 4 else 2)
    val dirty = (if (composer.d(targetType?.ordinal ?: -1)) 32 else 16) or tabDirty or (if (composer.f(targetId)) 256 else 128) or 0x16000
    val resolvedModifier: UiModifier?
    val resolvedViewModel: FollowListViewModel?
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.X()
        val dirtyDefaults: Int
        val activeViewModel: FollowListViewModel
        // The passed modifier and viewModel are used only when bit 0 of changed is set and
        // composer.B() returns false. viewModel must then be non-null, or the !! throws
        // NullPointerException. Otherwise a view model is resolved, and the modifier becomes
        // ModifierCompanion.instance even if the caller passed one.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            // Clearing 0x70000 removes the viewModel field, so later tests on dirtyDefaults look
            // only at tab, targetType and targetId.
            dirtyDefaults = dirty and 0x70000.inv()
            resolvedModifier = modifier
            activeViewModel = viewModel!!
        } else {
            val owner = ViewModelOwners.current(composer)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = if (owner is j_2) owner.defaultViewModelCreationExtras else EmptyExtras.instance
            activeViewModel = ViewModelResolver.resolve(FollowListViewModel::class, owner, null, null, extras, composer) as FollowListViewModel
            dirtyDefaults = dirty and 0x70000.inv()
            resolvedModifier = ModifierCompanion.instance
        }
        composer.q()
        // In inspection mode no View is read and no window effect is set up. Otherwise
        // WindowEffect(view, 1) is rebuilt when composer.h(view) is true and handed to u_2.d with
        // Unit.
        val inspectionMode = composer.j(InspectionLocal.mode) as Boolean
        val empty = androidx.compose.runtime.o_2.a
        if (!inspectionMode) {
            composer.b0(-1161410032)
            val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
            val viewChanged = composer.h(view)
            var windowEffect = composer.P()
            if (viewChanged || windowEffect == empty) {
                windowEffect = WindowEffect(view, 1)
                composer.l0(windowEffect)
            }
            val effect = windowEffect as Function1<*, *>
            androidx.compose.runtime.u_2.d(Unit, effect, composer)
            composer.p(false)
        } else {
            composer.b0(-1160547054)
            composer.p(false)
        }
        // The view model's uiStateFlow is passed to u_2.n. Its value is read once per pass below
        // and cast to FollowListUiState before it reaches FollowListBody.
        val collectedState = androidx.compose.runtime.u_2.n(activeViewModel.uiStateFlow, composer, 0)
        val listState = ListScrollStates.rememberListState(0, 0, 3, composer)
        val diScope = ComposeOutlines.currentScope(composer, -1168520582, composer, -1633490746)
        val scopeChanged = composer.f(null) or composer.f(diScope)
        val cachedService = composer.P()
        // SelroZaServiceImpl is resolved through ComposeOutlines.resolve only when composer.f
        // reports diScope or nothing is cached; otherwise the cached object is used.
        val service = if (scopeChanged || cachedService == empty) ComposeOutlines.resolve(SelroZaServiceImpl::class.java, diScope, null, null, composer) else cachedService
        composer.p(false)
        composer.p(false)
        val loreService = service as SelroZaServiceImpl
        // The load task is rebuilt when the tab field is 4, the targetType field is 32 or the
        // targetId field is 256, or when composer.h reports the view model. MentionTaskCoroutine
        // then captures the current view model and the three targets.
        val loadChanged = ((dirtyDefaults and 0xe) == 4) or composer.h(activeViewModel) or ((dirtyDefaults and 0x70) == 32) or ((dirtyDefaults and 0x380) == 256)
        var loadTask = composer.P()
        if (loadChanged || loadTask == empty) {
            val task = MentionTaskCoroutine(activeViewModel, tab, targetType, targetId, 6)
            composer.l0(task)
            loadTask = task
        }
        // tab, targetType and targetId are also passed directly to u_2.g next to the task.
        androidx.compose.runtime.u_2.g(tab, targetType, targetId, loadTask as Function2<*, *, *>, composer)
        val uiState = collectedState.value as FollowListUiState
        val referenceChanged = composer.h(activeViewModel)
        var eventHandler = composer.P()
        resolvedViewModel = activeViewModel
        if (referenceChanged || eventHandler == empty) {
            // The bound reference activeViewModel::onEvent is stored and used until
            // composer.h(activeViewModel) is true. The same object therefore reaches
            // FollowListBody's onEvent check while the view model stays the same.
            val reference = activeViewModel::onEvent
            composer.l0(reference)
            eventHandler = reference
        }
        // 6 fills the modifier slot, so FollowListBody compares state, listState, loreService,
        // onBack and onEvent.
        FollowListBody(resolvedModifier!!, uiState, listState, loreService, onBack, eventHandler as (FollowListEvent) -> Unit, composer, 6)
    } else {
        composer.V()
        resolvedModifier = modifier
        resolvedViewModel = viewModel
    }
    // ScopeLambda carries the modifier and view model chosen above, which may be
    // ModifierCompanion.instance and a resolved view model rather than the caller's arguments.
    val scope = composer.t()
    if (scope != null) {
        scope.d = ScopeLambda(tab, targetType, targetId, onBack, resolvedModifier, resolvedViewModel, changed, 9)
    }
}

/**
 * Draws the follow button as a centred label in a clipped, filled and bordered box. isSelf takes
 * precedence over isFollowing for colour and label, and isPending only decides whether the click
 * is enabled.
 */
fun FollowButton(isFollowing: Boolean, isPending: Boolean, isSelf: Boolean, onClick: () -> Unit, modifier: UiModifier, composer: t_2, changed: Int) {
    composer.c0(571297290)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.g(isFollowing)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isPending)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(isSelf)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        val shape = Shapes.rounded(8)
        // Precedence example: isSelf true with isFollowing true gives the isSelf background and
        // white text. isFollowing alone gives a transparent background, and neither gives the
        // third colour.
        val background = if (isSelf) Colors.color(4286611584L) else if (isFollowing) ColorValues.transparent else Colors.color(4290117376L)
        val textColor = if (isSelf) ColorValues.white else if (isFollowing) Colors.color(4290493371L) else Colors.color(4279505943L)
        val borderColor = Colors.color(4283914071L)
        // The background and the 1-wide border get the same 8-rounded shape as the clip.
        val styled = BasicModifiers.border(BasicModifiers.background(ClipModifiers.clip(modifier, shape), background, shape), 1, borderColor, shape)
        val enabled = !isPending
        // The click action is rebuilt when the onClick field is 2048, the isSelf field is 256, or
        // composer.h(context) is true. FollowGuardAction captures isSelf and the Context along
        // with onClick, which is why those two are tested.
        val clickChanged = ((dirty and 0x1c00) == 2048) or (((dirty and 0x380) == 256) or composer.h(context))
        var onButtonClick = composer.P()
        if (clickChanged || onButtonClick == androidx.compose.runtime.o_2.a) {
            onButtonClick = FollowGuardAction(isSelf, context, onClick, 1)
            composer.l0(onButtonClick)
        }
        // When isPending is true, false goes as clickable's last argument, while the colours and
        // label stay unchanged.
        val clickable = BasicModifiers.clickable(14, null, styled, onButtonClick as () -> Unit, enabled)
        val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
        val hash = composer.T.hashCode()
        val locals = composer.l()
        val materialized = ModifierMaterializer.materialize(composer, clickable)
        val nodeConstructor = ComposeNodeFactories.nodeConstructor
        composer.e0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.u_2.J(composer, boxPolicy, ComposeNodeFactories.setMeasurePolicy)
        androidx.compose.runtime.u_2.J(composer, locals, ComposeNodeFactories.setLocalMap)
        androidx.compose.runtime.u_2.x(composer, hash, ComposeNodeFactories.setCompositeKeyHash)
        androidx.compose.runtime.u_2.F(composer, ComposeNodeFactories.attach)
        androidx.compose.runtime.u_2.J(composer, materialized, ComposeNodeFactories.setModifier)
        // The label uses the same precedence as the colours: the isSelf string first, then the
        // isFollowing string, then the default.
        AppText.text(if (isSelf) "\u81ea\u5df1" else if (isFollowing) "\u5df2\u5173\u6ce8" else "\u5173\u6ce8", null, textColor, ConceptDialogsKt.dpToEm(12, composer), TextWeight.medium,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262058)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ComposableFlagLambda(isFollowing, isPending, isSelf, onClick, modifier, changed, 1)
    }
}

/**
 * Draws one user as a clickable full-width row: a 40-size circular avatar, the nickname capped at
 * width 173, a weighted spacer and a 62 by 24 FollowButton. isSelf is worked out here rather than
 * passed in.
 */
fun UserRow(user: FollowUserInfo, isPending: Boolean, onFollowClick: () -> Unit, onClick: () -> Unit, modifier: UiModifier, composer: t_2, changed: Int) {
    // A null username becomes an empty string, used both as the text and as RemoteImage's second
    // argument.
    val nickname = user.username.orEmpty()
    composer.c0(973713755)
    // All four queries run without testing the caller's bits, and 0x6000 fills the modifier field.
    // The skip test uses the same 9362 sum as FollowButton.
    val dirty = changed or (if (composer.f(user)) 4 else 2) or (if (composer.g(isPending)) 32 else 16) or (if (composer.h(onFollowClick)) 256 else 128) or
        (if (composer.h(onClick)) 2048 else 1024) or 0x6000
    val resolvedModifier: UiModifier
    if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val diScope = ComposeOutlines.currentScope(composer, -1168520582, composer, -1633490746)
        val scopeChanged = composer.f(null) or composer.f(diScope)
        val cachedAccount = composer.P()
        val account = if (scopeChanged || cachedAccount == androidx.compose.runtime.o_2.a) ComposeOutlines.resolve(ImageCacheOwner::class.java, diScope, null, null, composer) else cachedAccount
        composer.p(false)
        composer.p(false)
        // The object resolved for ImageCacheOwner is cast to LoginRepository, so it must be both,
        // or the cast throws ClassCastException. isSelf is true when the login state's userId
        // equals user.id.
        val isSelf = ((account as ImageCacheOwner) as LoginRepository).getLoginState().userId == user.id
        val plain = ModifierCompanion.instance
        // A click on the row calls onClick, which is separate from the button's onFollowClick.
        val rowModifier = BasicModifiers.clickable(15, null, SizeModifiers.fillMaxWidth(plain, 1.0f), onClick, false)
        val centerVertically = Alignments.centerVertically
        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
        val hash = composer.T.hashCode()
        val locals = composer.l()
        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
        val nodeConstructor = ComposeNodeFactories.nodeConstructor
        composer.e0()
        if (composer.S) {
            composer.k(nodeConstructor)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.u_2.J(composer, rowPolicy, ComposeNodeFactories.setMeasurePolicy)
        androidx.compose.runtime.u_2.J(composer, locals, ComposeNodeFactories.setLocalMap)
        androidx.compose.runtime.u_2.x(composer, hash, ComposeNodeFactories.setCompositeKeyHash)
        androidx.compose.runtime.u_2.F(composer, ComposeNodeFactories.attach)
        androidx.compose.runtime.u_2.J(composer, materialized, ComposeNodeFactories.setModifier)
        val avatarUrl = user.avatarURL
        val avatarSize = SizeModifiers.size(plain, 40)
        val circle = Shapes.circle
        // The avatar is clipped to a circle with lightGray painted behind it and is drawn with
        // crop scaling.
        RemoteImage.image(avatarUrl, nickname, BasicModifiers.background(ClipModifiers.clip(avatarSize, circle), ColorValues.lightGray, circle), ScaleModes.crop, composer, 1572864, 1976)
        LayoutModifiers.spacer(composer, SizeModifiers.width(plain, 12))
        val white = ColorValues.white
        val fontSize = ConceptDialogsKt.dpToEm(14, composer)
        val weight = TextWeight.medium
        AppText.text(nickname, SizeModifiers.maxWidth(plain, 173), white, fontSize, weight, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1573296, 24960,
            241576)
        if (!(1.0f > 0.0)) {
            LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        LayoutModifiers.spacer(composer, WeightModifier(1.0f, true))
        val buttonModifier = SizeModifiers.fixedSize(plain, 62, 24)
        // The fields are repacked for FollowButton. isPending stays at 0x30, its second field, and
        // shl 3 moves onFollowClick from 0x180 to 0xc00, the onClick field. 0x6000 fills modifier,
        // and the isFollowing and isSelf fields stay zero, so FollowButton queries them.
        FollowButton(user.isFollowed, isPending, isSelf, onFollowClick, buttonModifier, composer, (dirty and 0x70) or 0x6000 or ((dirty shl 3) and 0x1c00))
        composer.p(true)
        resolvedModifier = plain
    } else {
        composer.V()
        resolvedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = RowLambda(user, isPending, onFollowClick, onClick, resolvedModifier, changed, 6)
    }
}

/**
 * Runs the load-more effect and lays out a lazy column that fills the space. Its padding comes
 * from paddingValues(12, 0f, 2), its spacing is 20, and its content comes from ItemsLambda over
 * state, progress and onEvent.
 */
fun FollowsPane(
    state: FollowListUiState,
    listState: ListScrollState,
    progress: Float,
    onEvent: (FollowListEvent) -> Unit,
    modifier: UiModifier?,
    composer: t_2,
    changed: Int
) {
    composer.c0(218504319)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(listState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(progress)) 256 else 128)
    }
    // 0x6000 fills the modifier field, and the onEvent field 0xc00 is queried only when the caller
    // left it zero.
    val dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (composer.h(onEvent)) 2048 else 1024) else dirty) or 0x6000
    val resolvedModifier: UiModifier?
    if (composer.S(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
        var loadMoreHolder = composer.P()
        val empty = androidx.compose.runtime.o_2.a
        // The load-more holder is built from ListStateQuery(listState, 8) through u_2.t only when
        // P returns the sentinel. Its value is read as a Boolean on each pass.
        if (loadMoreHolder == empty) {
            loadMoreHolder = androidx.compose.runtime.u_2.t(ListStateQuery(listState, 8))
            composer.l0(loadMoreHolder)
        }
        // keys gathers the current load-more flag and the four state flags, and the array goes to
        // u_2.i next to the effect.
        val keys = arrayOfNulls<Any>(5)
        val loadMoreState = loadMoreHolder as b3_2<*>
        val shouldLoadMore = loadMoreState.value as Boolean
        keys[0] = shouldLoadMore
        keys[1] = state.hasMoreData
        keys[2] = state.isLoadingMore
        keys[3] = state.isLoading
        keys[4] = state.isRefreshing
        val stateChanged = composer.h(state)
        val eventDirty = dirty2 and 0x1c00
        // The effect is rebuilt when composer.h(state) is true or the onEvent field is 2048. It
        // captures state, onEvent and the load-more holder.
        val effectChanged = stateChanged or (eventDirty == 2048)
        var loadMoreEffect = composer.P()
        if (effectChanged || loadMoreEffect == empty) {
            val effect = MultiBodySuspendLambda(state, onEvent, loadMoreState, null, 22)
            composer.l0(effect)
            loadMoreEffect = effect
        }
        androidx.compose.runtime.u_2.i(keys, loadMoreEffect as Function2<*, *, *>, composer)
        val contentPadding = LayoutModifiers.paddingValues(12, 0.0f, 2)
        val spacing = Arrangements.spacedBy(20)
        val fillMaxSize = SizeModifiers.fillMaxSize
        // Items content is rebuilt for a new state, a progress field of 256 or an onEvent field of
        // 2048, so a changed progress float alone yields new items content.
        val itemsChanged = composer.h(state) or ((dirty2 and 0x380) == 256) or (eventDirty == 2048)
        var itemsContent = composer.P()
        if (itemsChanged || itemsContent == empty) {
            itemsContent = ItemsLambda(state, progress, onEvent, 5)
            composer.l0(itemsContent)
        }
        // dirty2 and 0x70 passes the listState field on unchanged, matching lazyColumn's second
        // parameter.
        LazyLists.lazyColumn(fillMaxSize, listState, contentPadding, spacing, null, null, false, null, itemsContent as Function1<*, *>, composer, (dirty2 and 0x70) or 0x6180, 488)
        resolvedModifier = ModifierCompanion.instance
    } else {
        composer.V()
        resolvedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        // The stored PaneLambda keeps the incoming changed value, and the modifier is
        // ModifierCompanion.instance when the body ran.
        scope.d = PaneLambda(state, listState, progress, onEvent, resolvedModifier, changed, 2)
    }
}
