/*
 * Composable content lambdas that hold a label and a content callback. Kind 0 renders
 * GenderSelector with constant 49, and any other kind renders DescriptionField with constant 1.
 */
package app.profile2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

import kotlin.Unit;

import app.report.ReportDialogsKt;

public final class ProfileIconContent implements TwoArgCallback {
    public final String label;
    public final OneArgCallback content;
    public final int kind;

    public ProfileIconContent(String label, OneArgCallback content, int mask, int kind) {
        this.kind = kind;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                t_2 composer = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                // The content is cast to a Kotlin Function1 only at render time. A stored callback
                // that is not also a Function1 throws ClassCastException here, not at
                // construction.
                ProfileFormKt.GenderSelector(this.label, (kotlin.jvm.functions.Function1) this.content, composer, u_2.M(49));
                return Unit.INSTANCE;
            default:
                t_2 composer2 = (t_2) composerArg;
                ((Integer) changedArg).getClass();
                // The changed value is only null-checked above; the fixed 1 is passed instead of
                // the caller's bits.
                ReportDialogsKt.DescriptionField(this.label, (kotlin.jvm.functions.Function1) this.content, composer2, u_2.M(1));
                return Unit.INSTANCE;
        }
    }
}
