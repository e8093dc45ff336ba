package app.ui;

import app.callbacks2.ZeroArgCallback;
import app.dispatch3.LambdaDispatcher;

/**
 * Click callbacks over four captured values. Kind 11 is the search row's button: it does what the
 * field's IME action (LambdaDispatcher kind 11, same four values) does: hide the keyboard, clear
 * focus, then submit the typed text.
 */
public final class SearchConceptDataCompanion implements ZeroArgCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public SearchConceptDataCompanion(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new LambdaDispatcher(this.first, this.second, this.third, this.fourth, this.kind).invoke(null);
    }
}
