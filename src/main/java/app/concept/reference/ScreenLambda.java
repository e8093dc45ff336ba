/*
 * Stores two ints and, when invoked, renders them through MathUtil.Render with u_2.M(1) and the
 * caller's composer; changedArg is checked by its cast but not used.
 */
package app.concept.reference;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;

import base.Unit;

import reflect.meta.MathUtil;

public final class ScreenLambda implements TwoArgCallback {
    public final int primary;
    public final int secondary;

    /**
     * The third argument is discarded.
     */
    public ScreenLambda(int primary, int secondary, int ignored) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).getClass();



        MathUtil.Render(this.primary, this.secondary, u_2.M(1), composer);
        return Unit.INSTANCE;
    }
}
