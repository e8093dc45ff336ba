/*
 * Shared boolean callback that ignores its argument and returns Unit. The cast still throws if the
 * argument is not a Boolean.
 */
package app.feed7;

import app.callbacks2.OneArgCallback;

import kotlin.Unit;

public final class NoOpBooleanCallback implements OneArgCallback {
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
