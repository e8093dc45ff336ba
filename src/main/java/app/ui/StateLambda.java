package app.ui;

import androidx.compose.runtime.z0_2;
import app.callbacks2.OneArgCallback;
import kotlin.Unit;

/**
 * Callbacks that keep what they are handed in a state. Kind 23 is an onSizeChanged callback: the
 * measured size goes into the state (ComposeContentLambda kind 11).
 */
public final class StateLambda implements OneArgCallback {
    public final z0_2 state;
    public final int kind;

    public StateLambda(z0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
