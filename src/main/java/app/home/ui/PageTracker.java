/*
 * Holds home-screen state as flows: the selected page and scene, a per-page LoadState map, and a
 * one-value event buffer. selectPage writes a new HomeUiState built from a clamped index and a
 * page name. Each mark method updates one page's entry in the trigger map through a retry loop, so
 * concurrent updates are not lost. markTriggered also records the wall-clock time for each page in
 * timestamps.
 */
package app.home.ui;

import java.util.LinkedHashMap;
import java.util.Map;


import kotlin.Pair;

import kotlinx.coroutines.channels.BufferOverflow;

import app.lambda.t_2;
import app.lambda.y_2;

import lk.d0_2;
import lk.n0_2;

import ok.j0_2;
import ok.k0_2;
import ok.o0_2;
import ok.z0_2;

public final class PageTracker {
    /**
     * Starts as HomeUiState(1, Recommend) and is replaced whole by selectPage.
     */
    public final z0_2 pageState;
    public final k0_2<HomeUiState> pageStateFlow;
    public final z0_2 triggerState;
    public final k0_2 triggerStateFlow;
    /**
     * Maps a page name to the System.currentTimeMillis() of its last markTriggered; it is written
     * outside the retry loop.
     */
    public final LinkedHashMap timestamps;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final o0_2 events;
    public final j0_2 eventFlow;

    public PageTracker() {
        kotlinx.coroutines.Job job = d0_2.e();
        sk.e_2 dispatcher = n0_2.a;
        scope = d0_2.c(job.plus(qk.m_2.a.e));
        pageState = ok.l_2.c(new HomeUiState(1, SceneType.Recommend));
        pageStateFlow = new k0_2<>(pageState);
        triggerState = ok.l_2.c(t_2.a);
        triggerStateFlow = new k0_2(triggerState);
        timestamps = new LinkedHashMap();
        // DROP_OLDEST means a full buffer discards its oldest value instead of suspending the
        // sender.
        events = ok.l_2.a(0, 1, BufferOverflow.DROP_OLDEST);
        eventFlow = new j0_2(events);
    }

    public final void markIdle(String page) {
        MutableStateLoop:
        ;
        z0_2 flow;
        Object current;
        Map map;
        LoadState state;
        // Retry until the compare-and-set of the updated map succeeds.
        do {
            flow = triggerState;
            current = flow.getValue();
            map = (Map) current;
            state = LoadState.Idle;
        } while (!flow.i(current, y_2.t0(map, new Pair(page, state))));
    }

    public final void markThresholdReached(String page) {
        z0_2 flow;
        Object current;
        Map map;
        LoadState state;
        do {
            flow = triggerState;
            current = flow.getValue();
            map = (Map) current;
            state = LoadState.ThresholdReached;
        } while (!flow.i(current, y_2.t0(map, new Pair(page, state))));
    }

    public final void markTriggered(String page) {
        long currentTimeMillis = System.currentTimeMillis();
        // Repeated calls overwrite the page's previous timestamp.
        timestamps.put(page, currentTimeMillis);
        z0_2 flow;
        Object current;
        Map map;
        LoadState state;
        do {
            flow = triggerState;
            current = flow.getValue();
            map = (Map) current;
            state = LoadState.Triggered;
        } while (!flow.i(current, y_2.t0(map, new Pair(page, state))));
    }

    /**
     * Puts the tracker on the page of scene when the home screen's state binds to it (its
     * LaunchedEffect runs once per HomeState).
     */
    public final void bindHomeState(app.home.state.HomeState homeState, SceneType scene) {
        // Following maps to index 0 with FollowingPage, and any other scene to index 1 with
        // HomePage; homeState itself is not read.
        selectPage(scene == SceneType.Following ? 0 : 1, scene == SceneType.Following ? "FollowingPage" : "HomePage");
    }

    public final void selectPage(int index, String page) {
        // Any index is forced into 0..1: 5 becomes 1 and -3 becomes 0.
        int clamped = kotlin.ranges.RangesKt.coerceIn(index, 0, 1);
        SceneType scene = SceneType.Following;
        // FollowingPage always means Following; otherwise the scene is Recommend when the page is
        // HomePage or the clamped index is 1, so (0, "Other") stays Following.
        if (!page.equals("FollowingPage")) {
            SceneType recommend = SceneType.Recommend;
            if (page.equals("HomePage") || clamped != 0) {
                scene = recommend;
            }
        }
        HomeUiState state = new HomeUiState(clamped, scene);
        z0_2 flow = this.pageState;
        flow.getClass();
        flow.k(null, state);
    }
}
