/*
 * Turns a user action on a followed user into an event. Invoking it builds a ToggleFollow or
 * ItemTap from the host's id, passes that event to action, then returns Unit.
 */
package app.feed.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    // Selects which event is posted: 0 toggles following, anything else is an item tap.
    public final int kind;
    public final Function1 action;
    public final FollowUserInfo host;

    public ActionInvoker(Function1 action, FollowUserInfo host, int kind) {
        this.kind = kind;
        this.action = action;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // The id is read on each call, not at construction, so a changed host id is picked up.
        switch (this.kind) {
            case 0: {
                ToggleFollow event = new ToggleFollow(this.host.getId());
                action.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                ItemTap event = new ItemTap(this.host.getId());
                action.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
