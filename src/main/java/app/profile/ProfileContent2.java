/*
 * Renders the profile screen as nested boxes inside one root box that carries the scroll
 * connection and the refresh modifier. A full-size page box inside it holds, in order, the loading
 * content pushed down by headerTopOffset, the header, the tab row and the top bar. Layout feeds
 * back through shared state: the header and tab bar pass IntStateSetter callbacks bound to
 * headerHeight and tabBarHeight to o2.z_2.n. The body box passes a FloatStateSetter bound to
 * contentOffset, which the header's offset block also reads alongside scrollState. Each callback
 * is stored in the composer and rebuilt only when its inputs change.
 */
package app.profile;

import app.ui.StateOffsetFunction;
import app.ui.SwitchingFunction;

import apimodels.ProviderFactory;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.o2_2;
import androidx.compose.runtime.q2_2;
import androidx.compose.runtime.z0_2;

import b0.z1_2;

import java.util.List;

// Composable lambda laying out the profile header, tab row, content and top bar.
public final class ProfileContent2 implements zj.f_2 {
    public final ScrollBoundsConnection scrollConnection;
    public final c1.t_2 refreshState;
    public final zj.a_2 onRefresh;
    public final b3_2 isRefreshing;
    public final b3_2 refreshEnabled;
    public final n3.c_2 density;
    public final o2_2 scrollState;
    public final b3_2 headerTopOffset;
    public final g0.b_2 pagerState;
    public final boolean isOwner;
    public final int padding;
    public final z0_2 userState;
    public final b3_2 scaleState;
    public final q2_2 headerHeight;
    public final o2_2 contentOffset;
    public final ProfileViewModel viewModel;
    public final q2_2 tabBarHeight;
    public final b3_2 tabBarOffset;
    public final List tabs;
    public final lk.a0_2 scope;
    public final b3_2 elevationState;

    public ProfileContent2(ScrollBoundsConnection scrollConnection, c1.t_2 refreshState, zj.a_2 onRefresh,
            b3_2 isRefreshing, b3_2 refreshEnabled, n3.c_2 density, o2_2 scrollState, b3_2 headerTopOffset,
            g0.b_2 pagerState, boolean isOwner, int padding, z0_2 userState, b3_2 scaleState,
            q2_2 headerHeight, o2_2 contentOffset, ProfileViewModel viewModel, q2_2 tabBarHeight,
            b3_2 tabBarOffset, List tabs, lk.a0_2 scope, b3_2 elevationState) {
        this.scrollConnection = scrollConnection;
        this.refreshState = refreshState;
        this.onRefresh = onRefresh;
        this.isRefreshing = isRefreshing;
        this.refreshEnabled = refreshEnabled;
        this.density = density;
        this.scrollState = scrollState;
        this.headerTopOffset = headerTopOffset;
        this.pagerState = pagerState;
        this.isOwner = isOwner;
        this.padding = padding;
        this.userState = userState;
        this.scaleState = scaleState;
        this.headerHeight = headerHeight;
        this.contentOffset = contentOffset;
        this.viewModel = viewModel;
        this.tabBarHeight = tabBarHeight;
        this.tabBarOffset = tabBarOffset;
        this.tabs = tabs;
        this.scope = scope;
        this.elevationState = elevationState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
        int intValue = (Integer) object2;
        // When this check on the low bits of the flags fails, the whole layout is skipped and the
        // else branch calls composer.V() instead.
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            b0.g0_2 fillMaxSize = z1_2.c;
            // Root modifier starts from fillMaxSize with TabBarKt.TAB_INDICATOR_COLOR, then adds
            // the scroll connection; the refresh modifier below is built on top of it.
            r1.p_2 scrollModifier = j2.f_2.a(v.m_2.g(fillMaxSize, TabBarKt.TAB_INDICATOR_COLOR, y1.w_2.b),
                    scrollConnection, null);
            // Each pass reads both states and hands their current values to c1.m_2.d, together
            // with refreshState and onRefresh.
            boolean refreshing = (Boolean) isRefreshing.getValue();
            boolean enabled = (Boolean) refreshEnabled.getValue();
            r1.p_2 refreshModifier = c1.m_2.d(scrollModifier, refreshing, refreshState, enabled, onRefresh, 8);
            r1.h_2 topStart = r1.c_2.a;
            // Every box below repeats the same sequence. It builds a policy from topStart and
            // takes a hash and the locals. It then calls e0, followed by k(constructor) or o0
            // depending on composer.S. Finally it sets policy, locals, hash and modifier in that
            // order. Keep the sequence intact when adding a box.
            o2.r0_2 rootPolicy = b0.p_2.d(topStart, false);
            int rootHash = Long.hashCode(composer.T);
            k1_2 rootLocals = composer.l();
            r1.p_2 rootModifier = r1.a_2.c(composer, refreshModifier);
            q2.f_2 constructor = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            q2.e_2 setMeasurePolicy = q2.g_2.f;
            androidx.compose.runtime.u_2.J(composer, rootPolicy, setMeasurePolicy);
            q2.e_2 setLocals = q2.g_2.e;
            androidx.compose.runtime.u_2.J(composer, rootLocals, setLocals);
            Integer rootHashKey = rootHash;
            q2.e_2 setHash = q2.g_2.g;
            androidx.compose.runtime.u_2.x(composer, rootHashKey, setHash);
            q2.d_2 applyHash = q2.g_2.h;
            androidx.compose.runtime.u_2.F(composer, applyHash);
            q2.e_2 setModifier = q2.g_2.d;
            androidx.compose.runtime.u_2.J(composer, rootModifier, setModifier);

            // Page box fills the root; the loading, header, tab and body boxes all nest inside it.
            o2.r0_2 pagePolicy = b0.p_2.d(topStart, false);
            int pageHash = Long.hashCode(composer.T);
            k1_2 pageLocals = composer.l();
            r1.p_2 pageModifier = r1.a_2.c(composer, fillMaxSize);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            androidx.compose.runtime.u_2.J(composer, pagePolicy, setMeasurePolicy);
            androidx.compose.runtime.u_2.J(composer, pageLocals, setLocals);
            s3.a_2.m(pageHash, composer, setHash, composer, applyHash);
            androidx.compose.runtime.u_2.J(composer, pageModifier, setModifier);

            float topOffset = ((Number) headerTopOffset.getValue()).floatValue();
            // Only the top side gets padding, taken from headerTopOffset and converted through
            // density.P; the other sides are 0.
            r1.p_2 paddedModifier = b0.c_2.D(fillMaxSize, 0.0F, density.P(topOffset), 0.0F, 0.0F, 13);
            o2.r0_2 paddedPolicy = b0.p_2.d(topStart, false);
            int paddedHash = Long.hashCode(composer.T);
            k1_2 paddedLocals = composer.l();
            r1.p_2 paddedNodeModifier = r1.a_2.c(composer, paddedModifier);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            androidx.compose.runtime.u_2.J(composer, paddedPolicy, setMeasurePolicy);
            androidx.compose.runtime.u_2.J(composer, paddedLocals, setLocals);
            s3.a_2.m(paddedHash, composer, setHash, composer, applyHash);
            androidx.compose.runtime.u_2.J(composer, paddedNodeModifier, setModifier);
            ProfileState profileState = (ProfileState) userState.getValue();
            String userId = ((ProfileState) userState.getValue()).userId;
            float scale = ((Number) scaleState.getValue()).floatValue();
            // Loading content gets the scale from scaleState and the owner flag and padding as
            // captured.
            TabBarKt.LoadingContent(profileState, pagerState, userId, isOwner, padding, scale, composer, 0);
            // Closes the padded box; the page and root boxes stay open.
            composer.p(true);

            r1.m_2 modifierCompanion = r1.m_2.b;
            // Header and body boxes span the full width; the tab bar box uses the bare modifier
            // with only its size callback.
            r1.p_2 fullWidth = z1_2.d(modifierCompanion, 1.0F);
            Object headerSizeCallback = composer.P();
            androidx.compose.runtime.h_2 empty = androidx.compose.runtime.o_2.a;
            // This pattern serves every callback here: the value from composer.P() is compared
            // with the empty marker, and only then is a new object built and saved with l0, so
            // later passes reuse the first instance.
            if (headerSizeCallback == empty) {
                headerSizeCallback = new IntStateSetter(headerHeight, 0);
                composer.l0(headerSizeCallback);
            }
            r1.p_2 measuredHeader = o2.z_2.n(fullWidth, (zj.d_2) headerSizeCallback);
            o2_2 scroll = scrollState;
            boolean scrollChanged = composer.f(scroll);
            Object headerOffsetBlock = composer.P();
            o2_2 offset = contentOffset;
            // The block is also rebuilt when composer.f(scroll) is true. contentOffset is not
            // checked, so a different contentOffset object keeps the old block.
            if (scrollChanged || headerOffsetBlock == empty) {
                headerOffsetBlock = new SwitchingFunction(offset, 16, scroll);
                composer.l0(headerOffsetBlock);
            }
            // Header is measured at full width, shifted by the SwitchingFunction block and aligned
            // top-start in the page box.
            r1.p_2 offsetHeader = b0.c_2.u(measuredHeader, (zj.d_2) headerOffsetBlock);
            b0.u_2 boxScope = b0.u_2.a;
            r1.p_2 alignedHeader = boxScope.a(offsetHeader, topStart);
            o2.r0_2 headerPolicy = b0.p_2.d(topStart, false);
            int headerHash = Long.hashCode(composer.T);
            k1_2 headerLocals = composer.l();
            r1.p_2 headerNodeModifier = r1.a_2.c(composer, alignedHeader);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            androidx.compose.runtime.u_2.J(composer, headerPolicy, setMeasurePolicy);
            androidx.compose.runtime.u_2.J(composer, headerLocals, setLocals);
            s3.a_2.m(headerHash, composer, setHash, composer, applyHash);
            androidx.compose.runtime.u_2.J(composer, headerNodeModifier, setModifier);
            ProfileViewModel profileViewModel = this.viewModel;
            ProfileContent.showProfileContent(profileViewModel, composer, 0);
            // Closes the header box.
            composer.p(true);

            Object tabBarSizeCallback = composer.P();
            // Built once with no keys, so it stays bound to the first tabBarHeight seen.
            if (tabBarSizeCallback == empty) {
                tabBarSizeCallback = new IntStateSetter(tabBarHeight, 1);
                composer.l0(tabBarSizeCallback);
            }
            r1.p_2 measuredTabBar = o2.z_2.n(modifierCompanion, (zj.d_2) tabBarSizeCallback);
            Object tabBarOffsetBlock = composer.P();
            if (tabBarOffsetBlock == empty) {
                tabBarOffsetBlock = new StateOffsetFunction(tabBarOffset, 2);
                composer.l0(tabBarOffsetBlock);
            }
            r1.p_2 offsetTabBar = b0.c_2.u(measuredTabBar, (zj.d_2) tabBarOffsetBlock);
            o2.r0_2 tabBarPolicy = b0.p_2.d(topStart, false);
            int tabBarHash = Long.hashCode(composer.T);
            k1_2 tabBarLocals = composer.l();
            r1.p_2 tabBarNodeModifier = r1.a_2.c(composer, offsetTabBar);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            androidx.compose.runtime.u_2.J(composer, tabBarPolicy, setMeasurePolicy);
            androidx.compose.runtime.u_2.J(composer, tabBarLocals, setLocals);
            s3.a_2.m(tabBarHash, composer, setHash, composer, applyHash);
            androidx.compose.runtime.u_2.J(composer, tabBarNodeModifier, setModifier);
            // The row's selected tab follows the pager's current page on each pass.
            int currentPage = pagerState.d.a();
            lk.a0_2 coroutineScope = scope;
            // Uses | so both composer checks run on every pass; the tab callback is rebuilt when
            // either the scope or the pager check is true.
            boolean pagerChanged = composer.h(coroutineScope) | composer.f(pagerState);
            Object onTabSelected = composer.P();
            if (pagerChanged || onTabSelected == empty) {
                onTabSelected = new LaunchPageLoad(coroutineScope, pagerState, 0);
                composer.l0(onTabSelected);
            }
            zj.d_2 tabCallback = (zj.d_2) onTabSelected;
            // Tab presses go to a LaunchPageLoad built with the scope and the pager state.
            TabBarKt.TabRow(currentPage, tabs, tabCallback, composer, 0);
            // Closes the tab bar box.
            composer.p(true);

            r1.p_2 fullWidthBody = z1_2.d(modifierCompanion, 1.0F);
            Object bodySizeCallback = composer.P();
            if (bodySizeCallback == empty) {
                // Bound to contentOffset (offset is the same object), the value the header's
                // offset block reads, so the body's layout feeds back into the header position.
                bodySizeCallback = new FloatStateSetter(offset, 0);
                composer.l0(bodySizeCallback);
            }
            r1.p_2 alignedBody = boxScope.a(o2.z_2.n(fullWidthBody, (zj.d_2) bodySizeCallback), topStart);
            o2.r0_2 bodyPolicy = b0.p_2.d(topStart, false);
            int bodyHash = Long.hashCode(composer.T);
            k1_2 bodyLocals = composer.l();
            r1.p_2 bodyNodeModifier = r1.a_2.c(composer, alignedBody);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            androidx.compose.runtime.u_2.J(composer, bodyPolicy, setMeasurePolicy);
            androidx.compose.runtime.u_2.J(composer, bodyLocals, setLocals);
            s3.a_2.m(bodyHash, composer, setHash, composer, applyHash);
            androidx.compose.runtime.u_2.J(composer, bodyNodeModifier, setModifier);
            // Top bar elevation is read from elevationState on every pass.
            float elevation = ((Number) elevationState.getValue()).floatValue();
            Object firstAction = composer.P();
            if (firstAction == empty) {
                // Built once with no keys, so the same ProviderFactory of mode 16 reaches
                // showTopBar on every pass.
                firstAction = new ProviderFactory(16);
                composer.l0(firstAction);
            }
            zj.a_2 firstCallback = (zj.a_2) firstAction;
            boolean viewModelChanged = composer.h(profileViewModel);
            Object clickAction = composer.P();
            // Checked only against the view model; a different view model yields a fresh
            // ProfileClickAction with mode 12.
            if (viewModelChanged || clickAction == empty) {
                clickAction = new ProfileClickAction(profileViewModel, 12);
                composer.l0(clickAction);
            }
            ProfileContent.showTopBar(elevation, profileViewModel, firstCallback, (zj.a_2) clickAction, composer, 384);
            // At this point the body, page and root boxes are still open; this call receives three
            // true flags.
            com.alibaba.sdk.android.oss.internal.a_2.q(composer, true, true, true);
        } else {
            composer.V();
        }
        return kj.g0_2.a;
    }
}
