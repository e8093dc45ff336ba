/*
 * Recomposition callback that re-runs ComposeComponents.DescriptionEntityCard. It passes the
 * entity, label, callbacks, flags and p_2 value captured when it was built, plus the composer it
 * is handed. The Integer argument is unboxed but otherwise ignored, and the changed flags sent on
 * come from changedFlags.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity;

import kj.g0_2;

import r1.p_2;

public final class FieldContentAction implements zj.f_2 {
    public final DescriptionEntity state;
    public final String label;
    public final zj.a_2 onChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final zj.a_2 trailingAction;
    public final p_2 modifier;
    public final int changedFlags;

    public FieldContentAction(DescriptionEntity state, String label, zj.a_2 onChange,
                        boolean enabled, boolean readOnly, zj.a_2 trailingAction,
                        p_2 modifier, int changedFlags) {
        this.state = state;
        this.label = label;
        this.onChange = onChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.trailingAction = trailingAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Bit 0 is set first, so a stored changedFlags of 0 goes to u_2.M as 1, while any odd
        // value passes through unchanged.
        int changed = u_2.M(this.changedFlags | 1);
        ComposeComponents.DescriptionEntityCard(this.state, this.label, this.onChange, this.enabled, this.readOnly, this.trailingAction, this.modifier, composer, changed);
        return g0_2.a;
    }
}
