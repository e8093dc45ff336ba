package app.feed.ui;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

/**
 * Case 0 sends ItemTap and every other index sends ToggleLike. Each is built from state.getId(),
 * read when invoke runs rather than at construction.
 */
public final class ActionLambda implements ZeroArgCallback {
    public final int caseIndex;
    public final OneArgCallback callback;
    public final MyFeedListItem state;

    public ActionLambda(OneArgCallback source, MyFeedListItem item, int index) {
        caseIndex = index;
        callback = source;
        state = item;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    ItemTap tap = new ItemTap(state.getId());
                    callback.invoke(tap);
                    return kj.g0_2.a;
                }
            default:
                {
                    ToggleLike toggle = new ToggleLike(state.getId());
                    callback.invoke(toggle);
                    return kj.g0_2.a;
                }
        }
    }
}
