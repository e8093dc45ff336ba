/*
 * Draws the feed list through WorkListScreens.drawFeedList in one of two ways, chosen by the
 * constructor. The first constructor (caseIndex 0) stores a ready MyFeedListUiState and event
 * callback and forwards them. The second (caseIndex 1) stores the view model and a state holder,
 * reads the current state on each invoke and builds the event callback from the view model's
 * handleEvent. The fields state and extra hold different types in each case and are cast back in
 * invoke.
 */
package app.feed.ui;

import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.z0_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

import reflect.meta.FunctionDescriptor;

public final class FeedContentScreen implements TwoArgCallback {
    public final int caseIndex;
    public final r1.p_2 modifier;
    public final Object state;
    public final boolean isCompact;
    public final float padding;
    public final LazyStaggeredGridState listState;
    public final Object extra;

    public FeedContentScreen(r1.p_2 modifier, MyFeedListUiState uiState, boolean isCompact, float padding, LazyStaggeredGridState listState, OneArgCallback callback, int flags) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.state = uiState;
        this.isCompact = isCompact;
        this.padding = padding;
        this.listState = listState;
        this.extra = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.t_2 $this$AppPlainMenuItem = (androidx.compose.runtime.t_2)p1;
                ((Number)p2).intValue();
                // The changed value passed on comes from u_2.M(1), not from p2, whose value is
                // read and then dropped.
                int changed = androidx.compose.runtime.u_2.M(1);
                WorkListScreens.drawFeedList(this.modifier, (MyFeedListUiState)this.state, this.isCompact, this.padding, this.listState, (OneArgCallback)this.extra, $this$AppPlainMenuItem, changed);
                return kj.g0_2.a;
            default:
                MyFeedListViewModel viewModel = (MyFeedListViewModel)this.state;
                b3_2 uiState = (z0_2)this.extra;
                androidx.compose.runtime.t_2 $this$AppPlainMenuItem2 = (androidx.compose.runtime.t_2)p1;
                int i2 = (Integer)p2;
                // Drawing happens only when S returns true; with p2 = 2 the second argument (i2 &
                // 3) != 2 is false, and with p2 = 3 it is true. Otherwise V is called and nothing
                // is drawn.
                if ($this$AppPlainMenuItem2.S(i2 & 1, (i2 & 3) != 2)) {
                    MyFeedListUiState state = (MyFeedListUiState)uiState.getValue();
                    boolean changedViewModel = $this$AppPlainMenuItem2.h(viewModel);
                    Object remembered = $this$AppPlainMenuItem2.P();
                    // The remembered handler is reused across invokes. A new MyFeedListHandler
                    // bound to viewModel.handleEvent is built and stored with l0 only when h
                    // reports a changed view model or the slot holds o_2.a.
                    if (changedViewModel || remembered == androidx.compose.runtime.o_2.a) {
                        MyFeedListHandler handler = new MyFeedListHandler(1, viewModel, MyFeedListViewModel.class, "handleEvent", "handleEvent(Lcom/evbevio/profile/features/myfeedlist/MyFeedListEvent;)V", 0, 0);
                        $this$AppPlainMenuItem2.l0(handler);
                        remembered = handler;
                    }
                    OneArgCallback onEvent = (OneArgCallback)(FunctionDescriptor)remembered;
                    WorkListScreens.drawFeedList(this.modifier, state, this.isCompact, this.padding, this.listState, onEvent, $this$AppPlainMenuItem2, 0);
                } else {
                    $this$AppPlainMenuItem2.V();
                }
                return kj.g0_2.a;
        }
    }

    public FeedContentScreen(r1.p_2 $modifier, boolean $isCompact, float $padding, LazyStaggeredGridState $listState, MyFeedListViewModel $viewModel, z0_2 $uiState) {
        this.caseIndex = 1;
        this.modifier = $modifier;
        this.isCompact = $isCompact;
        this.padding = $padding;
        this.listState = $listState;
        this.state = $viewModel;
        this.extra = $uiState;
    }
}
