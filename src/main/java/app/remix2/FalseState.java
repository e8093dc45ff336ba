/*
 * A MutableState that always reads false. setValue only unboxes its argument, so writes are
 * dropped, but a null or non-Boolean still throws. component1 and component2 give the value and a
 * setter.
 */
package app.remix2;

import androidx.compose.runtime.MutableState;

public final class FalseState implements MutableState {

    @Override // androidx.compose.runtime.State
    public final Object getValue() {
        return Boolean.FALSE;
    }

    /**
     * The unboxing result is discarded; the getter keeps returning Boolean.FALSE.
     */
    @Override // androidx.compose.runtime.MutableState
    public final void setValue(Object obj) {
        ((Boolean) obj).booleanValue();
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
