/*
 * Serves as a Compose content lambda whose invoke takes the composer and an Integer of flags. The
 * lore-feed branch reads the feed UI state and picks one of three screens. A centred loading card
 * shows while the first page loads, an error message with a retry button shows when nothing has
 * loaded and an error is set, and the feed list shows otherwise. Callbacks bound to the view model
 * are kept in the composer's slots and rebuilt only under the condition checked before each one.
 */
package app.profile;

import app.ui.h6_2;
import app.ui.x4_2;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;

import app.character.ActionDispatcher;
import app.concept.compose.RefreshState;
import app.concept2.LoreCallbackRef;
import app.concept2.SelroZaDetailFeedUiState;
import app.concept2.SelroZaDetailFeedViewModel;
import app.concept2.SelroZaScreen;
import app.lambda.SwitchLambda;
import app.widget.CardLayoutKt;

import b0.z1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body with two shapes chosen by the constructor. Kind 0 forwards to
 * ProfileContent.showTopBar, and kind 1 renders the lore entry feed. The fields are shared, so
 * their names only fit kind 0. For kind 1, source holds the list state, onRefresh holds the
 * SelroZaDetailFeedViewModel and onLoadMore holds the UI state holder.
 */
public final class ProfileContentLambda implements Function2 {

    /**
     * 0 for the top-bar body and 1 for the lore feed; fixed by whichever constructor runs.
     */
    public final int kind;

    /**
     * Passed to showTopBar in kind 0 and to feedList in kind 1.
     */
    public final float offset;

    public final Object source;

    public final Object onRefresh;

    public final Object onLoadMore;

    /**
     * Top-bar constructor: the trailing int is ignored and kind is always 0.
     */
    public ProfileContentLambda(float offset, ProfileViewModel source, Function0 onRefresh, Function0 onLoadMore, int i2) {
        this.kind = 0;
        this.offset = offset;
        this.source = source;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // The incoming flags p2 are not forwarded; showTopBar receives the value derived
                // from the constant 385.
                ProfileContent.showTopBar(this.offset, (ProfileViewModel) this.source, (Function0) this.onRefresh, (Function0) this.onLoadMore, (t_2) p1, u_2.M(385));
                return Unit.INSTANCE;
            default:
                t_2 composer = (t_2) p1;
                r1.h_2 alignment = r1.c_2.e;
                // The body runs only if composer.S returns true. It is given the low bit of p2 and
                // whether the low two bits differ from 2; for p2 = 2 the second value is false,
                // and for p2 = 0 or 3 it is true. When S returns false, V() runs instead.
                if (composer.S(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
                    // uiState.getValue() is called at every check rather than once, so each
                    // condition reads the holder's value at that moment.
                    b3_2 uiState = (z0_2) this.onLoadMore;
                    // First page still loading: show a full-screen indicator
                    if (((SelroZaDetailFeedUiState) uiState.getValue()).isLoading && ((SelroZaDetailFeedUiState) uiState.getValue()).items.isEmpty() && !((SelroZaDetailFeedUiState) uiState.getValue()).isRefreshing) {
                        // Each of the three screens starts with its own constant key passed to b0,
                        // so the branch taken is distinguishable between calls.
                        composer.b0(-1344638653);
                        b0.g0_2 fillMaxSize = z1_2.c;
                        // The measure policy uses the alignment read at the top of this branch,
                        // which the error screen shares.
                        o2.r0_2 measurePolicy = b0.p_2.d(alignment, false);
                        Integer valueOf = Integer.valueOf(Long.hashCode(composer.T));
                        k1_2 currentCompositionLocalMap = composer.l();
                        r1.p_2 materializedModifier = r1.a_2.c(composer, fillMaxSize);
                        q2.h_2.i0.getClass();
                        q2.f_2 constructor = q2.g_2.b;
                        composer.e0();
                        // k(constructor) runs when S is true and o0() runs otherwise. The setters
                        // that follow apply measure policy, local map, key hash, slot and modifier
                        // in a fixed order, which the error screen repeats.
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.o0();
                        }
                        u_2.J(composer, measurePolicy, q2.g_2.f);
                        u_2.J(composer, currentCompositionLocalMap, q2.g_2.e);
                        u_2.x(composer, valueOf, q2.g_2.g);
                        u_2.F(composer, q2.g_2.h);
                        u_2.J(composer, materializedModifier, q2.g_2.d);
                        // The loading card is drawn with RefreshState.Triggered as its only
                        // non-default state argument.
                        CardLayoutKt.cardLayout(RefreshState.Triggered, 0.0f, 0.0f, 0L, 0.0f, 0, 0.0f, null, composer, 6, 254);
                        // These closing calls pair with e0() and b0() above and must stay in this
                        // order.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // Only this null check uses errorMessage; the displayed text reads error
                        // again below.
                        String errorMessage = ((SelroZaDetailFeedUiState) uiState.getValue()).error;

                        androidx.compose.runtime.h_2 empty = androidx.compose.runtime.o_2.a;
                        // Nothing loaded and an error: show the message with a refresh button
                        if (errorMessage != null && ((SelroZaDetailFeedUiState) uiState.getValue()).items.isEmpty()) {
                            // This screen nests a second node inside a full-size box. The inner
                            // node holds the message, a spacer of 12 and the retry button, aligned
                            // horizontally by r1.c_2.n.
                            composer.b0(-1344377137);
                            b0.g0_2 fillMaxSize2 = z1_2.c;
                            o2.r0_2 measurePolicy2 = b0.p_2.d(alignment, false);
                            Integer valueOf2 = Integer.valueOf(Long.hashCode(composer.T));
                            k1_2 currentCompositionLocalMap2 = composer.l();
                            r1.p_2 materializedModifier2 = r1.a_2.c(composer, fillMaxSize2);
                            q2.h_2.i0.getClass();
                            q2.f_2 constructor2 = q2.g_2.b;
                            composer.e0();
                            if (composer.S) {
                                composer.k(constructor2);
                            } else {
                                composer.o0();
                            }
                            q2.e_2 setMeasurePolicy = q2.g_2.f;
                            u_2.J(composer, measurePolicy2, setMeasurePolicy);
                            q2.e_2 setCompositionLocalMap = q2.g_2.e;
                            u_2.J(composer, currentCompositionLocalMap2, setCompositionLocalMap);
                            q2.e_2 setCompositeKeyHash = q2.g_2.g;
                            u_2.x(composer, valueOf2, setCompositeKeyHash);
                            q2.d_2 emitSlot = q2.g_2.h;
                            u_2.F(composer, emitSlot);
                            q2.e_2 setModifier = q2.g_2.d;
                            u_2.J(composer, materializedModifier2, setModifier);
                            r1.f_2 horizontalAlignment = r1.c_2.n;
                            // The inner node reuses constructor2 and the same setter objects as
                            // the outer box.
                            b0.y_2 measurePolicy3 = b0.w_2.a(b0.i_2.c, horizontalAlignment, composer, 48);
                            Integer valueOf3 = Integer.valueOf(Long.hashCode(composer.T));
                            k1_2 currentCompositionLocalMap3 = composer.l();
                            r1.m_2 modifier2 = r1.m_2.b;
                            r1.p_2 finalModifier = r1.a_2.c(composer, modifier2);
                            composer.e0();
                            if (composer.S) {
                                composer.k(constructor2);
                            } else {
                                composer.o0();
                            }
                            u_2.J(composer, measurePolicy3, setMeasurePolicy);
                            u_2.J(composer, currentCompositionLocalMap3, setCompositionLocalMap);
                            s3.a_2.m(valueOf3.intValue(), composer, setCompositeKeyHash, composer, emitSlot);
                            u_2.J(composer, finalModifier, setModifier);
                            String contentDescription = ((SelroZaDetailFeedUiState) uiState.getValue()).error;
                            String text = contentDescription;
                            // A null error falls back to an empty string, though this branch is
                            // only reached with a non-null error.
                            if (text == null) {
                                text = "";
                            }
                            h6_2.b(text, null, y1.p_2.b(0.85f, y1.p_2.e), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                            b0.c_2.g(composer, z1_2.f(modifier2, 12));
                            // The retry callback is an ActionDispatcher bound to the view model's
                            // refresh(). It is rebuilt when h(onRefresh) is true or when P() still
                            // returns the empty marker o_2.a, and the new instance is then stored
                            // with l0.
                            boolean refreshChanged = composer.h(this.onRefresh);
                            Object cachedRefresh = composer.P();
                            if (refreshChanged || cachedRefresh == empty) {
                                ActionDispatcher actionDispatcher = new ActionDispatcher(0, (SelroZaDetailFeedViewModel) this.onRefresh, SelroZaDetailFeedViewModel.class, "refresh", "refresh()V", 0, 29);
                                composer.l0(actionDispatcher);
                                cachedRefresh = actionDispatcher;
                            }
                            // The button runs the cached refresh callback and shows
                            // SelroZaScreen.tabLambda as its content.
                            x4_2.h((Function0) cachedRefresh, null, false, null, null, null, null, SelroZaScreen.tabLambda, composer, 805306368, 510);
                            com.alibaba.sdk.android.oss.internal.a_2.q(composer, true, true, false);
                        } else {
                            // Every other state reaches here, including an empty list with no
                            // error and a refresh of an empty list.
                            composer.b0(-1343822919);
                            List list = ((SelroZaDetailFeedUiState) uiState.getValue()).items;
                            boolean isRefreshing = ((SelroZaDetailFeedUiState) uiState.getValue()).isRefreshing;
                            boolean isLoadingMore = ((SelroZaDetailFeedUiState) uiState.getValue()).isLoadingMore;
                            boolean hasMore = ((SelroZaDetailFeedUiState) uiState.getValue()).hasMore;
                            String error = ((SelroZaDetailFeedUiState) uiState.getValue()).error;
                            // True only with no items, no load or refresh running and no error.
                            // For example, empty items, isLoading false, isRefreshing false and
                            // error null give true; the same with isRefreshing true gives false.
                            boolean isEmptyState = ((SelroZaDetailFeedUiState) uiState.getValue()).items.isEmpty() && !((SelroZaDetailFeedUiState) uiState.getValue()).isLoading && !((SelroZaDetailFeedUiState) uiState.getValue()).isRefreshing && ((SelroZaDetailFeedUiState) uiState.getValue()).error == null;
                            // The item and load-more callbacks follow the same rebuild rule as the
                            // retry button, both keyed on the view model.
                            boolean itemActionChanged = composer.h(this.onRefresh);
                            Object cachedItemAction = composer.P();
                            if (itemActionChanged || cachedItemAction == empty) {
                                // The per-item callback handed to feedList is SwitchLambda kind 6
                                // over the view model.
                                SwitchLambda switchLambda = new SwitchLambda(6, (SelroZaDetailFeedViewModel) this.onRefresh);
                                composer.l0(switchLambda);
                                cachedItemAction = switchLambda;
                            }
                            Function1 oneArgCallback = (Function1) cachedItemAction;
                            boolean loadMoreChanged = composer.h(this.onRefresh);
                            Object cachedLoadMore = composer.P();
                            if (loadMoreChanged || cachedLoadMore == empty) {
                                // The load-more callback is bound to the view model's loadMore().
                                LoreCallbackRef loadMoreRef = new LoreCallbackRef(0, (SelroZaDetailFeedViewModel) this.onRefresh, SelroZaDetailFeedViewModel.class, "loadMore", "loadMore()V", 0, 0);
                                composer.l0(loadMoreRef);
                                cachedLoadMore = loadMoreRef;
                            }
                            Function0 zeroArgCallback = (Function0) cachedLoadMore;
                            b0.g0_2 actionListContainerRef = z1_2.c;
                            // source is cast back to the f0.w_2 list state given to the kind 1
                            // constructor, and the list is sized with z1_2.c.
                            SelroZaScreen.feedList(list, (f0.w_2) this.source, isRefreshing, this.offset, isLoadingMore, hasMore, error, isEmptyState, oneArgCallback, zeroArgCallback, actionListContainerRef, composer, 0);
                            composer.p(false);
                        }
                    }
                } else {
                    // When the body is skipped, only V() runs and nothing is emitted.
                    composer.V();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Lore-feed constructor: kind is always 1, and uiState is expected to hold a
     * SelroZaDetailFeedUiState on every invoke.
     */
    public ProfileContentLambda(f0.w_2 listState, float offset, SelroZaDetailFeedViewModel viewModel, z0_2 uiState) {
        this.kind = 1;
        this.source = listState;
        this.offset = offset;
        this.onRefresh = viewModel;
        this.onLoadMore = uiState;
    }

}
