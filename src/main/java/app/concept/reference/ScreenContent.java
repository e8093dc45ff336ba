/*
 * Holds the nine arguments of a FeedUtils.TextWithAction call so the call can be made later
 * through invoke, with the composer supplied at that time and the values forwarded in the
 * constructor's order.
 */
package app.concept.reference;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.feed3.FeedUtils;

import base.Unit;

import modifiers.Modifier2;

public final class ScreenContent implements TwoArgCallback {
    public final String title;
    public final String subtitle;
    public final ZeroArgCallback onAction;
    public final Modifier2 icon;
    public final boolean showBadge;
    public final boolean enabled;
    public final boolean selected;
    public final ZeroArgCallback onDismiss;
    /**
     * Forwarded as flags | 1, so the lowest bit is always set: 6 becomes 7, and 7 stays 7.
     */
    public final int flags;

    public ScreenContent(String title, String subtitle, ZeroArgCallback onAction, Modifier2 icon, boolean showBadge, boolean enabled, boolean selected, ZeroArgCallback onDismiss, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.icon = icon;
        this.showBadge = showBadge;
        this.enabled = enabled;
        this.selected = selected;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a t_2 and changedArg an Integer, or the casts throw; a null
        // changedArg fails at getClass, and its value is otherwise ignored.
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).getClass();

        FeedUtils.TextWithAction(this.title, this.subtitle, this.onAction, this.icon, this.showBadge, this.enabled, this.selected, this.onDismiss, composer, u_2.M(this.flags | 1));
        return Unit.INSTANCE;
    }
}
