/*
 * Defers a call to SelroZaScreen.TopBar, replaying five stored values with the composer given to
 * invoke.
 */
package app.concept2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders SelroZaScreen.TopBar with the captured title, elevation, enabled flag and both
 * callbacks.
 */
public final class ConfirmDialogContent implements Function2 {
    public final String title;
    public final float elevation;
    public final boolean enabled;
    /**
     * Passed to TopBar fourth, ahead of onDismiss; swapping the two fields would swap the
     * callbacks TopBar receives.
     */
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public ConfirmDialogContent(String title, float elevation, boolean enabled, Function0 onConfirm, Function0 onDismiss, int unused) {
        this.title = title;
        this.elevation = elevation;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        t_2 composer = (t_2) o;
        ((Integer) o1).getClass();
        // The bits are fixed at u_2.M(1); the Integer argument is cast only to check its type.
        int changed = u_2.M(1);
        SelroZaScreen.TopBar(this.title, this.elevation, this.enabled, this.onConfirm, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
