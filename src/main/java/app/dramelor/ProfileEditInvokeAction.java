/*
 * A no-argument callback that passes its stored MessageUi to its stored one-argument callback.
 * Both kind branches do exactly this, so kind changes nothing about the result, which is always
 * Unit.
 */
package app.dramelor;

import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;

import app.ui4.MessageUi;

import kotlin.Unit;

public final class ProfileEditInvokeAction implements ZeroArgCallback {
    public final OneArgCallback callback;
    public final MessageUi payload;
    public final int kind;

    public ProfileEditInvokeAction(OneArgCallback callback, MessageUi messageUi2, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = messageUi2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback receives the same payload object on every invocation, so repeated
                // calls repeat the same action with the same message.
                this.callback.invoke(this.payload);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.payload);
                return Unit.INSTANCE;
        }
    }
}
