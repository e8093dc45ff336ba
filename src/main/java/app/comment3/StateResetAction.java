/*
 * Zero-argument callback whose kind, set at construction, picks one action on a FeedViewModel:
 * clearing selectedItemState, or sending a reset-cursor, retry or load-more event. It returns
 * Unit.
 */
package app.comment3;

import app.callbacks2.ZeroArgCallback;

import kotlin.Unit;

import events.LoadMoreEvent;
import events.ResetCursorEvent;
import events.RetryEvent;

public final class StateResetAction implements ZeroArgCallback {

    public final int kind;
    public final FeedViewModel owner;

    public StateResetAction(FeedViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 behave identically; both clear the selection.
            case 0:
                owner.selectedItemState.setValue(null);
                break;
            case 1:
                owner.selectedItemState.setValue(null);
                break;
            case 2:
                owner.handleEvent(ResetCursorEvent.INSTANCE);
                break;
            case 3:
                owner.handleEvent(RetryEvent.INSTANCE);
                break;
            case 4:
                owner.handleEvent(LoadMoreEvent.INSTANCE);
                break;
            // Any kind outside 0 to 4, negatives included, sends a retry event, the same as kind
            // 3.
            default:
                owner.handleEvent(RetryEvent.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
