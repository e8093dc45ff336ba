/*
 * Calls two boolean callbacks in a fixed order, first and then second, when invoked with no
 * arguments; variant picks the value sent to first.
 */
package app.feed7;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

import kotlin.Unit;

public final class BooleanCallbackPair implements ZeroArgCallback {
    public final OneArgCallback first;
    public final OneArgCallback second;
    public final int variant;

    public BooleanCallbackPair(OneArgCallback first, OneArgCallback second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends false to first and true to second. Any other variant sends true to both.
        // The results of both calls are discarded.
        switch (this.variant) {
            case 0:
                this.first.invoke(false);
                this.second.invoke(true);
                break;
            default:
                this.first.invoke(true);
                this.second.invoke(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
