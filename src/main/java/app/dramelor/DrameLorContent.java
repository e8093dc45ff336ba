/*
 * Builds screen content as one column node for four screens. Variant 0 serves the ConceptViewModel
 * screen, 1 search, 2 the list screen, and any other value a tabbed topics view. Variants 0 to 2
 * share the same column setup, add a header, then pass the list state, view model, controller,
 * three actions and two observed states to that screen's ScreenBody. The topics variant reuses the
 * same fields for other values, set by the second constructor, and draws one of three topic lists
 * chosen by the selected tab.
 */
package app.dramelor;

import app.handlers.ValueHandler;
import app.lambdas.StaticAction;
import app.listscreen.ListScreenKt;
import app.listscreen.ListViewModel;
import app.feed2.IndexedAction;
import app.searchscreen.ListUiState;
import app.channel.SearchScreenKt;
import app.searchscreen.SearchViewModel;
import app.topics.TopicTab;
import app.topics.TopicsViewModel;
import app.topicviews.TopicViews;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.o0_2;

import b0.g0_2;
import b0.w_2;
import b0.y_2;
import b0.z1_2;

import c1.t_2;

import app.editor.x_2;

import java.util.List;

import r1.p_2;

/**
 * Fields are typed Object or b3_2 so that both constructors can fill them; each branch casts them
 * back to what its constructor stored.
 */
public final class DrameLorContent implements zj.f_2 {
    public final int variant;
    /**
     * An x_2 list state for variants 0 to 2, but the TopicsViewModel for the topics variant.
     */
    public final Object listState;
    /**
     * A screen view model for variants 0 to 2, or the hot-tab loading state.
     */
    public final Object viewModel;
    /**
     * The t_2 controller, or the new-tab topics.
     */
    public final Object controller;
    /**
     * The primary action, or the new-tab loading state.
     */
    public final Object primaryAction;
    /**
     * The secondary action, or the discuss-tab topics.
     */
    public final Object secondaryAction;
    /**
     * The item action, or the discuss-tab loading state.
     */
    public final Object itemAction;
    /**
     * Read as a ListUiState in variants 0 to 2 and as the selected TopicTab in the topics variant.
     */
    public final b3_2 uiState;
    /**
     * Read as a Number and passed on as a float in variants 0 to 2, but read as the hot-tab topic
     * List in the topics variant.
     */
    public final b3_2 auxState;

    /**
     * Pass only 0, 1 or 2 here; any other value reaches the branch that expects the topics
     * constructor's field layout.
     */
    public DrameLorContent(x_2 listState, o0_2 viewModel, t_2 controller, zj.a_2 primaryAction, zj.a_2 secondaryAction, zj.d_2 itemAction, z0_2 uiState, b3_2 auxState, int variant) {
        this.variant = variant;
        this.listState = listState;
        this.viewModel = viewModel;
        this.controller = controller;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.itemAction = itemAction;
        this.uiState = uiState;
        this.auxState = auxState;
    }

    // Each variant emits a column layout node and fills it with its screen content.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    x_2 lazyListState = (x_2) listState;
                    ConceptViewModel screenViewModel = (ConceptViewModel) this.viewModel;
                    t_2 screenController = (t_2) this.controller;
                    zj.a_2 onPrimary = (zj.a_2) primaryAction;
                    zj.a_2 onSecondary = (zj.a_2) secondaryAction;
                    zj.d_2 onItem = (zj.d_2) itemAction;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerArg;
                    int changed = (Integer) changedArg;
                    // The second argument is false only when changed & 3 equals 2. For example,
                    // changed 2 gives false, while 0, 1 or 3 give true.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // Variants 0 to 2 share z1_2.c; the topics variant uses z1_2.d with 1.0F
                        // instead.
                        g0_2 fillModifier = z1_2.c;
                        // The column policy, composite key, local map and modifier are all
                        // computed before e0, so the setter calls that follow have them ready.
                        y_2 columnPolicy = w_2.a(b0.i_2.c, r1.c_2.m, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        k1_2 localMap = composer.l();
                        p_2 modifier = r1.a_2.c(composer, fillModifier);
                        q2.f_2 nodeFactory = q2.g_2.b;
                        // e0 is matched by the p(true) at the end of this branch, and all header
                        // and body calls fall between the two.
                        composer.e0();
                        // Exactly one of k with the node factory or o0 runs, chosen by the
                        // composer's S field.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        // The five u_2 calls apply policy, local map, composite key, the F step
                        // and modifier through their matching q2.g_2 setters in this fixed order,
                        // before any child content.
                        u_2.J(composer, columnPolicy, q2.g_2.f);
                        u_2.J(composer, localMap, q2.g_2.e);
                        u_2.x(composer, compositeKey, q2.g_2.g);
                        u_2.F(composer, q2.g_2.h);
                        u_2.J(composer, modifier, q2.g_2.d);
                        // The header action has no inputs, so a new StaticAction is built only
                        // when P returns the o_2.a sentinel; otherwise the value from P is used.
                        Object headerAction = composer.P();
                        if (headerAction == androidx.compose.runtime.o_2.a) {
                            headerAction = new StaticAction(24);
                            composer.l0(headerAction);
                        }
                        // The header is always enabled on this screen.
                        DrameLorKt.HeaderBar(true, (zj.a_2) headerAction, composer, 438);
                        // The aux state is unwrapped as a Number to a float. All three ScreenBody
                        // calls pass the same 1769472 flags.
                        DrameLorKt.ScreenBody((ListUiState) uiState.getValue(), lazyListState, screenViewModel, screenController, ((Number) auxState.getValue()).floatValue(), onPrimary, onSecondary, onItem, composer,
                                1769472);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return kj.g0_2.a;
                }
            case 1:
                {
                    x_2 lazyListState = (x_2) listState;
                    SearchViewModel screenViewModel = (SearchViewModel) this.viewModel;
                    t_2 screenController = (t_2) this.controller;
                    zj.a_2 onPrimary = (zj.a_2) primaryAction;
                    zj.a_2 onSecondary = (zj.a_2) secondaryAction;
                    zj.d_2 onItem = (zj.d_2) itemAction;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        g0_2 fillModifier = z1_2.c;
                        y_2 columnPolicy = w_2.a(b0.i_2.c, r1.c_2.m, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        k1_2 localMap = composer.l();
                        p_2 modifier = r1.a_2.c(composer, fillModifier);
                        q2.f_2 nodeFactory = q2.g_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        u_2.J(composer, columnPolicy, q2.g_2.f);
                        u_2.J(composer, localMap, q2.g_2.e);
                        u_2.x(composer, compositeKey, q2.g_2.g);
                        u_2.F(composer, q2.g_2.h);
                        u_2.J(composer, modifier, q2.g_2.d);
                        // Search builds no header action; its Header receives only the fixed 54
                        // and the composer.
                        SearchScreenKt.Header(54, composer);
                        SearchScreenKt.ScreenBody((ListUiState) uiState.getValue(), lazyListState, screenViewModel, screenController, ((Number) auxState.getValue()).floatValue(), onPrimary, onSecondary, onItem, composer,
                                1769472);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return kj.g0_2.a;
                }
            case 2:
                {
                    x_2 lazyListState = (x_2) listState;
                    ListViewModel screenViewModel = (ListViewModel) this.viewModel;
                    t_2 screenController = (t_2) this.controller;
                    zj.a_2 onPrimary = (zj.a_2) primaryAction;
                    zj.a_2 onSecondary = (zj.a_2) secondaryAction;
                    zj.d_2 onItem = (zj.d_2) itemAction;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        g0_2 fillModifier = z1_2.c;
                        y_2 columnPolicy = w_2.a(b0.i_2.c, r1.c_2.m, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        k1_2 localMap = composer.l();
                        p_2 modifier = r1.a_2.c(composer, fillModifier);
                        q2.f_2 nodeFactory = q2.g_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        u_2.J(composer, columnPolicy, q2.g_2.f);
                        u_2.J(composer, localMap, q2.g_2.e);
                        u_2.x(composer, compositeKey, q2.g_2.g);
                        u_2.F(composer, q2.g_2.h);
                        u_2.J(composer, modifier, q2.g_2.d);
                        // Follows the same pattern as variant 0, but with IndexedAction tag 5 and
                        // the ListScreenKt header bar.
                        Object headerAction = composer.P();
                        if (headerAction == androidx.compose.runtime.o_2.a) {
                            headerAction = new IndexedAction(5);
                            composer.l0(headerAction);
                        }
                        ListScreenKt.HeaderBar(true, (zj.a_2) headerAction, composer, 438);
                        ListScreenKt.ScreenBody((ListUiState) uiState.getValue(), lazyListState, screenViewModel, screenController, ((Number) auxState.getValue()).floatValue(), onPrimary, onSecondary, onItem, composer,
                                1769472);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return kj.g0_2.a;
                }
            default:
                {
                    // These casts undo the topics constructor's mapping of its values onto
                    // unrelated field names.
                    TopicsViewModel topicsViewModel = (TopicsViewModel) listState;
                    b3_2 hotLoading = (b3_2) this.viewModel;
                    b3_2 newTopics = (b3_2) this.controller;
                    b3_2 newLoading = (b3_2) primaryAction;
                    b3_2 discussTopics = (b3_2) secondaryAction;
                    b3_2 discussLoading = (b3_2) itemAction;
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        // A full-width modifier from m_2.b with 1.0F replaces the z1_2.c used by
                        // the other variants.
                        p_2 fillWidth = z1_2.d(r1.m_2.b, 1.0F);
                        y_2 columnPolicy = w_2.a(b0.i_2.c, r1.c_2.m, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        k1_2 localMap = composer.l();
                        p_2 modifier = r1.a_2.c(composer, fillWidth);
                        q2.f_2 nodeFactory = q2.g_2.b;
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        u_2.J(composer, columnPolicy, q2.g_2.f);
                        u_2.J(composer, localMap, q2.g_2.e);
                        u_2.x(composer, compositeKey, q2.g_2.g);
                        u_2.F(composer, q2.g_2.h);
                        u_2.J(composer, modifier, q2.g_2.d);
                        b3_2 tabState = uiState;
                        TopicTab selectedTab = (TopicTab) tabState.getValue();
                        // Only topicsViewModel is an input of the tab callback. A ValueHandler
                        // with tag 23 is built when it is flagged or P returns the sentinel.
                        boolean invalid = composer.h(topicsViewModel);
                        Object onTabSelected = composer.P();
                        if (invalid || onTabSelected == androidx.compose.runtime.o_2.a) {
                            onTabSelected = new ValueHandler(23, topicsViewModel);
                            composer.l0(onTabSelected);
                        }
                        TopicViews.TabRow(selectedTab, (zj.d_2) onTabSelected, composer, 0);
                        // The ordinal picks the list: 0 is hot (auxState with hotLoading), 1 is
                        // new and 2 is discuss. For example, ordinal 1 shows newTopics with
                        // newLoading under TopicTab.New.
                        int ordinal = ((TopicTab) tabState.getValue()).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    // An ordinal past 2 still opens and closes its own group
                                    // before the throw, so the b0 and p pairing holds on this path
                                    // too.
                                    composer.b0(-333513077);
                                    composer.p(false);
                                    throw new d0_2(0);
                                }
                                composer.b0(-333499606);
                                // Each tab call passes flags 384 together with its own TopicTab
                                // constant.
                                TopicViews.TopicList((List) discussTopics.getValue(), (Boolean) discussLoading.getValue(), TopicTab.Discuss, composer, 384);
                                composer.p(false);
                            } else {
                                composer.b0(-333505794);
                                TopicViews.TopicList((List) newTopics.getValue(), (Boolean) newLoading.getValue(), TopicTab.New, composer, 384);
                                composer.p(false);
                            }
                        } else {
                            composer.b0(-333511842);
                            TopicViews.TopicList((List) auxState.getValue(), (Boolean) hotLoading.getValue(), TopicTab.Hot, composer, 384);
                            composer.p(false);
                        }
                        // Closes the node opened by e0, after whichever tab list was drawn.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return kj.g0_2.a;
                }
        }
    }

    /**
     * Fixes variant 3 and spreads the topics screen's values across the shared fields: view model
     * in listState, tab in uiState, hot topics in auxState, and the loading and topic states in
     * the controller, view model and action slots.
     */
    public DrameLorContent(TopicsViewModel topicsViewModel, z0_2 tabState, z0_2 hotTopics, z0_2 hotLoading, z0_2 newTopics, z0_2 newLoading, z0_2 discussTopics, z0_2 discussLoading) {
        variant = 3;
        listState = topicsViewModel;
        uiState = tabState;
        auxState = hotTopics;
        this.viewModel = hotLoading;
        this.controller = newTopics;
        primaryAction = newLoading;
        secondaryAction = discussTopics;
        itemAction = discussLoading;
    }
}
