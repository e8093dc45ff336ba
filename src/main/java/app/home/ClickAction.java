/*
 * Click handler for one concept list item: invoking it passes the item's id, read at call time, to
 * the stored callback. The list creates variant 0 for taps and variant 1 for the item action, and
 * both run the same call.
 */
package app.home;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

import kotlincore.Unit;

public final class ClickAction implements ZeroArgCallback {
    public final OneArgCallback callback;
    public final MyConceptsListItem item;
    public final int variant;

    public ClickAction(OneArgCallback callback, MyConceptsListItem item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item.getId());
                break;
            default:
                this.callback.invoke(this.item.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
