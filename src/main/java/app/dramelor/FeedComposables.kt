/*
 * Renders the likes-and-follows screen. FeedRoute obtains a LikeFollowViewModel, collects its
 * uiState, creates list and pull-refresh state, and builds refresh, load-more and item-click
 * actions from the view model. It hands them all to a LikeFollowScaffoldContent inside y5_2.a.
 * showFeedContent shows either a loading column or a pull-refresh box holding a lazy list filled
 * by FeedListBuilder in mode 0, and it registers an AutoDismissCoroutine that calls onLoadMore;
 * likeFollowBar draws the titled top bar. Each function packs per-argument change flags into an
 * Int, caches lambdas in composer slots, and registers a Recompose* object that carries its
 * original arguments.
 */
package app.dramelor

import app.callbacks2.ZeroArgCallback
import app.ui.c3_2
import app.ui.h6_2
import app.ui.SwitchLambda
import app.ui.v4_2
import app.ui.x4_2
import app.ui.y5_2

import androidx.compose.runtime.b3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.u_2

import b0.w_2
import b0.z1_2

import refresh.PullRefresh

import common.StaticComposables

import d0.a0_2
import androidx.compose.foundation.lazy.LazyListState as x_2

import factories.IndexedFactories

import follow.ViewModelEffects

import listitems.DerivedConditions
import listitems.PullStateConditions

import app.feed2.MessageListState

import r1.p_2

import topbar.NavigationIcon
import topbar.TopBars

// Footer item shown while more items are loading.
val refreshingIndicator = l1.e_2(StaticComposables(6), 1387694247, false)

// Footer item shown once there is nothing more to load.
val idleIndicator = l1.e_2(StaticComposables(7), -1827272866, false)

/**
 * Only uiState, listState, viewModel, pullToRefreshState, indicatorOffset and onItemClick add
 * change flags. onRefresh and onLoadMore add none, so their groups (bits 16 and 19 of the mask
 * below) can only come from i.
 */
fun showFeedContent(
    uiState: MessageListState,
    listState: x_2,
    viewModel: LikeFollowViewModel,
    pullToRefreshState: PullRefresh.State,
    indicatorOffset: Float,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onItemClick: (Any?) -> Unit,
    composer: androidx.compose.runtime.t_2,
    i: Int
) {
    composer.c0(1397585977)
    // Each argument fills its own 3-bit group, taking the larger value when the composer reports a
    // change and the smaller otherwise. For example, uiState gives 4 or 2 in 0xe, listState gives
    // 32 or 16 in 0x70, and onItemClick gives 8388608 or 4194304 in 0x1c00000.
    val value = i or (if (composer.f(uiState)) 4 else 2) or
            (if (composer.f(listState)) 32 else 16) or
            (if (composer.h(viewModel)) 256 else 128) or
            (if (composer.f(pullToRefreshState)) 2048 else 1024) or
            (if (composer.c(indicatorOffset)) 16384 else 8192) or
            (if (composer.h(onItemClick)) 8388608 else 4194304)
    // 4793490 is 0x492492, i.e. the mask without bit 0. With i = 0 and nothing changed, the masked
    // value is 2+16+128+1024+8192+4194304 = 4203666, which differs, so the second argument is
    // true. It becomes false only when i also supplies 65536 and 524288 and leaves bit 0 clear,
    // which makes the sum exactly 4793490.
    if (composer.S(value and 1, (value and 0x492493) != 4793490)) {
        // DerivedConditions(listState, 2) is wrapped only while the slot still holds o_2.a, so a
        // later listState does not rebuild it.
        var remembered = composer.P()
        if (remembered == o_2.a) {
            remembered = u_2.t(DerivedConditions(listState, 2))
            composer.l0(remembered)
        }
        val state = remembered as b3_2<*>
        // These five values go to u_2.i together with the load-more coroutine; the first is the
        // Boolean read from the derived list state.
        val booleans = arrayOf<Any?>(
            state.value as Boolean,
            uiState.hasMore,
            uiState.isLoadingMore,
            uiState.isLoading,
            uiState.isRefreshing
        )
        // This equals 4 only when composer.f(uiState) flagged a change and i adds no bits in 0xe.
        val stateChanged = value and 0xe
        var loadMoreEffect = composer.P()
        // A new AutoDismissCoroutine is built for a new uiState or an empty slot. A change in
        // onLoadMore alone keeps the old instance, whose ZeroArgCallback still wraps the earlier
        // onLoadMore.
        if (stateChanged == 4 || loadMoreEffect == o_2.a) {
            loadMoreEffect = AutoDismissCoroutine(uiState, ZeroArgCallback { onLoadMore() }, state, null, 0)
            composer.l0(loadMoreEffect)
        }
        u_2.i(booleans, loadMoreEffect as (Any?, Any?) -> Any?, composer)
        // The loading column replaces the list only on a first load. When isLoading is true but
        // items already exist, the else branch still shows the list.
        if (uiState.isLoading && uiState.items.isEmpty()) {
            composer.b0(72014061)
            val fillMax = z1_2.c
            val columnPolicy = w_2.a(b0.i_2.e, r1.c_2.n, composer, 54)
            val hash = composer.T
            val localMap = composer.l()
            val materialized = r1.a_2.c(composer, fillMax)
            val constructor = q2.g_2.b
            // In all three layouts, k(constructor) runs when composer.S is true and o0() runs
            // otherwise. Then the policy, locals map, hash and materialized modifier are each
            // passed to u_2 with their q2.g_2 field, in this order.
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            u_2.J(composer, columnPolicy, q2.g_2.f)
            u_2.J(composer, localMap, q2.g_2.e)
            u_2.x(composer, hash, q2.g_2.g)
            u_2.F(composer, q2.g_2.h)
            u_2.J(composer, materialized, q2.g_2.d)
            v4_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
            b0.c_2.g(composer, z1_2.f(r1.m_2.b, 12f))
            h6_2.b("加载中...", null, y1.p_2.e, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
            // Each branch ends with p(true) then p(false), matching its e0 and b0 calls in reverse
            // order.
            composer.p(true)
            composer.p(false)
        } else {
            composer.b0(72509937)
            val fillMax = z1_2.c
            // The background modifier is applied first, and the pull modifier wraps it. The pull
            // is driven by uiState.isRefreshing, pullToRefreshState and onRefresh.
            val pullModifier = PullRefresh.pullRefresh(
                v.m_2.g(fillMax, y1.w_2.d(4279505943L), y1.w_2.b),
                uiState.isRefreshing,
                pullToRefreshState,
                false,
                onRefresh,
                12
            )
            val boxPolicy = b0.p_2.d(r1.c_2.a, false)
            val hash2 = composer.T
            val localMap2 = composer.l()
            val materialized2 = r1.a_2.c(composer, pullModifier)
            val constructor = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            u_2.J(composer, boxPolicy, q2.g_2.f)
            u_2.J(composer, localMap2, q2.g_2.e)
            u_2.x(composer, hash2, q2.g_2.g)
            u_2.F(composer, q2.g_2.h)
            u_2.J(composer, materialized2, q2.g_2.d)
            // The list builder is rebuilt when indicatorOffset (16384 in 0xe000), uiState (4 in
            // 0xe) or onItemClick (8388608 in 0x1c00000) is flagged, or when composer.h reports
            // viewModel. Otherwise the cached FeedListBuilder keeps the values it was built with.
            val called = ((value and 0xe000) == 16384) or
                    (stateChanged == 4) or
                    ((value and 0x1c00000) == 8388608) or
                    composer.h(viewModel)
            var listContent = composer.P()
            if (called || listContent == o_2.a) {
                listContent = FeedListBuilder(uiState, indicatorOffset, onItemClick, viewModel, 0)
                composer.l0(listContent)
            }
            // Of the packed flags, only listState's 0x70 group is forwarded, combined with 6.
            dm.a_2.f(fillMax, listState, null, null, null, null, false, null, listContent as (Any?) -> Unit, composer, value and 0x70 or 6, 508)
            composer.p(true)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    // The recompose object receives the caller's i, not the combined value.
    val scope = composer.t()
    if (scope != null) {
        scope.d = RecomposeFeedContent(uiState, listState, viewModel, pullToRefreshState, indicatorOffset, onRefresh, onLoadMore, onItemClick, i, 0)
    }
}

/**
 * modifier is used only when the body is skipped, as the value handed back to RecomposeFeedRoute;
 * the rendered content ignores it.
 */
fun FeedRoute(
    modifier: p_2,
    backStackEntry_: n7.i_2?,
    composer: androidx.compose.runtime.t_2,
    modifierParam: Int
) {
    composer.c0(1701068951)
    // Bits 1 and 2 are always set. With modifierParam = 0, the entry adds 16 when unchanged (i =
    // 22; 22 and 0x13 = 18, so the test below is false) or 32 when changed (i = 38; 38 and 0x13 =
    // 2, so the test is true). A caller that already set bits in 0x30 keeps its own.
    var i = modifierParam or 6
    if ((modifierParam and 0x30) == 0) {
        i = i or (if (composer.h(backStackEntry_)) 32 else 16)
    }
    val nextModifier: p_2
    if (composer.S(i and 1, (i and 0x13) != 18)) {
        val empty = o_2.a
        // With a back-stack entry, the view model comes from b9.a_2.T, using the entry's creation
        // extras and a factory whose LikeFollowViewModel initializer is IndexedFactories(9). Both
        // b0 calls here close with a p(false).
        val feedVM = if (backStackEntry_ != null) {
            composer.b0(957131052)
            composer.b0(-1216047927)
            val factory = a5.d_2(0)
            var initializer = composer.P()
            if (initializer == empty) {
                initializer = IndexedFactories(9)
                composer.l0(initializer)
            }
            factory.c(LikeFollowViewModel::class, initializer as (Any?) -> Any?)
            val creationFactory = factory.d()
            composer.p(false)
            val entry = backStackEntry_.defaultViewModelCreationExtras
            val viewModel = b9.a_2.T(LikeFollowViewModel::class, backStackEntry_, null, creationFactory, entry, composer) as LikeFollowViewModel
            composer.p(false)
            viewModel
        } else {
            // Without an entry, a LikeFollowViewModel is constructed directly and kept in the
            // slot, so it is created only while that slot is empty.
            composer.b0(957364389)
            var created = composer.P()
            if (created == empty) {
                created = LikeFollowViewModel()
                composer.l0(created)
            }
            val viewModel = created as LikeFollowViewModel
            composer.p(false)
            viewModel
        }
        val uiState = u_2.n(feedVM.uiState, composer, 0)
        val ls = a0_2.a(0, 0, 3, composer)
        val colors = PullRefresh.rememberState(composer)
        var remembered = composer.P()
        if (remembered == empty) {
            // The derived pull state is built once; a new colors value does not rebuild it.
            remembered = u_2.t(PullStateConditions(colors, 2))
            composer.l0(remembered)
        }
        val state = remembered as b3_2<*>
        val effect = composer.h(feedVM)
        var viewModelEffect = composer.P()
        // ViewModelEffects is rebuilt when composer.h reports feedVM, and it is passed to u_2.f
        // with feedVM as its key argument.
        if (effect || viewModelEffect == empty) {
            viewModelEffect = ViewModelEffects(feedVM, null, 3)
            composer.l0(viewModelEffect)
        }
        u_2.f(composer, feedVM, viewModelEffect as (Any?, Any?) -> Any?)
        val ls2 = composer.f(ls)
        var listEffect = composer.P()
        // The list effect is rebuilt only for a new ls and is passed with Unit.
        if (ls2 || listEffect == empty) {
            listEffect = d0.w_2(ls, null, 1)
            composer.l0(listEffect)
        }
        u_2.f(composer, Unit, listEffect as (Any?, Any?) -> Any?)
        // onRefresh, onLoadMore and onItemClick are each rebuilt when feedVM changes.
        val firstChanged = composer.f(feedVM)
        var firstAction = composer.P()
        if (firstChanged || firstAction == empty) {
            firstAction = ViewModelActions(feedVM, 0)
            composer.l0(firstAction)
        }
        val onRefresh = firstAction as () -> Unit
        val secondChanged = composer.f(feedVM)
        var secondAction = composer.P()
        if (secondChanged || secondAction == empty) {
            secondAction = ViewModelActions(feedVM, 1)
            composer.l0(secondAction)
        }
        val onLoadMore = secondAction as () -> Unit
        val effect2 = composer.f(feedVM)
        var itemAction = composer.P()
        if (effect2 || itemAction == empty) {
            // SwitchLambda case 17, bound to feedVM, becomes the item-click action.
            itemAction = SwitchLambda(17, feedVM)
            composer.l0(itemAction)
        }
        val onItemClick = itemAction as (Any?) -> Unit
        // The scaffold content receives the list state, view model, pull state, the three actions,
        // the collected uiState and the derived pull state.
        y5_2.a(z1_2.c, null, y1.w_2.d(4279505943L), 0L, 0.0f, 0.0f, null,
            l1.j_2.c(-202815566, LikeFollowScaffoldContent(ls, feedVM, colors, onRefresh, onLoadMore,
                onItemClick, uiState, state, 0), composer), composer, 12583296, 122)
        // When the body renders, r1.m_2.b rather than the given modifier goes to the recompose
        // object.
        nextModifier = r1.m_2.b
    } else {
        composer.V()
        nextModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = RecomposeFeedRoute(nextModifier, backStackEntry_, modifierParam, 0)
    }
}

/**
 * No flags are added for liked or callback, so the skip test depends only on modifierParam. For
 * example, 0 masked with 0x93 gives 0, which differs from 146, so the body runs.
 */
fun likeFollowBar(
    liked: Boolean,
    callback: () -> Unit,
    composer: androidx.compose.runtime.t_2,
    modifierParam: Int
) {
    composer.c0(-1687414765)
    if (composer.S(modifierParam and 1, (modifierParam and 0x93) != 146)) {
        val background = v.m_2.g(z1_2.d(r1.m_2.b, 1.0f), y1.w_2.d(4279505943L), y1.w_2.b)
        val columnPolicy = w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
        val hash = composer.T
        val localMap = composer.l()
        val materialized = r1.a_2.c(composer, background)
        val constructor = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u_2.J(composer, columnPolicy, q2.g_2.f)
        u_2.J(composer, localMap, q2.g_2.e)
        u_2.x(composer, hash, q2.g_2.g)
        u_2.F(composer, q2.g_2.h)
        u_2.J(composer, materialized, q2.g_2.d)
        // The back action is rebuilt whenever a different callback is given.
        val callbackChanged = composer.h(callback)
        var onBack = composer.P()
        if (callbackChanged || onBack == o_2.a) {
            onBack = c3_2(6, callback)
            composer.l0(onBack)
        }
        // liked selects BACK; when it is false, no icon is shown, though onBack is still passed.
        TopBars.TopBar("赞与关注", onBack as () -> Unit, null, if (liked) NavigationIcon.BACK else NavigationIcon.NONE, 0.0f, 0.0f, 0L, 0L, 0L, null, composer, 6, 1012)
        x4_2.e(null, 0.0f, y1.w_2.d(4280426534L), composer, 384, 3)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // The recompose object receives the same liked, callback and modifierParam.
        scope.d = RecomposeTopBar(liked, callback, modifierParam, 0)
    }
}
