/*
 * Exposes the remix page's can-send flag as a Compose MutableState. Reads go through
 * owner.getCanSend().state, and writes go to owner.canSendState. component1 and component2 return
 * the value and a setter for destructuring.
 */
package app.remix2;

import androidx.compose.runtime.MutableState;

public final class BooleanStateProxy implements MutableState {

    public final RemixPageViewModel owner;

    public BooleanStateProxy(RemixPageViewModel RemixPageViewModel) {
        this.owner = RemixPageViewModel;
    }

    @Override // androidx.compose.runtime.State
    public final Object getValue() {
        return (Boolean) this.owner.getCanSend().state.getValue();
    }

    @Override // androidx.compose.runtime.MutableState
    public final void setValue(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws NullPointerException here, before anything is written.
        bool.getClass();
        ok.z0_2 stateFlow = this.owner.canSendState;
        stateFlow.getClass();
        stateFlow.k(null, bool);
    }

    @Override
    public final Object component1() {
        return getValue();
    }

    @Override
    public final kotlin.jvm.functions.Function1 component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
