/*
 * Creates shared default state objects once at class load: a StateHolder over
 * MathMinFunction.INSTANCE, a MutableStateHolder over MinFunction.instance, and a
 * StaticProvidableCompositionLocal.
 */
package app.ui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import state.MutableStateHolder;
import state.StateHolder;
import app.util.AppUtils;

public abstract class StateDefaults {
    public static final StateHolder defaultState = new StateHolder(MathMinFunction.INSTANCE);
    public static final MutableStateHolder defaultStateList = new MutableStateHolder(MinFunction.instance);
    public static final StaticProvidableCompositionLocal defaultPolicy;

    static {
        AppUtils.newLazy(new SerializerFactory(6));
        SerializerFactory factory = new SerializerFactory(7);
        // The local's default comes from factory case 7, which is a FloatValueHolder holding 48.
        defaultPolicy = new StaticProvidableCompositionLocal(factory);
    }
}
