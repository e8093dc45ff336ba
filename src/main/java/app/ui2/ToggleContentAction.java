/*
 * Recomposition callback that re-runs ComposeComponents.SelectionCheckbox with the checked state,
 * toggle callback, long, three floats and p_2 value captured when it was built. invoke casts its
 * first argument to Composer and unboxes the second without using it, so a null or non-Integer
 * second argument throws.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import kj.g0_2;

import r1.p_2;

public final class ToggleContentAction implements zj.f_2 {
    public final boolean checked;
    public final zj.d_2 onToggle;
    public final long durationMillis;
    public final float startOffset;
    public final float endOffset;
    public final float radius;
    public final p_2 shape;
    public final int changedFlags;

    public ToggleContentAction(boolean checked, zj.d_2 onToggle, long durationMillis,
                         float startOffset, float endOffset, float radius,
                         p_2 shape, int changedFlags) {
        this.checked = checked;
        this.onToggle = onToggle;
        this.durationMillis = durationMillis;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.radius = radius;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // changedFlags gets bit 0 set before u_2.M; for example, 4 becomes 5.
        int changed = u_2.M(this.changedFlags | 1);
        ComposeComponents.SelectionCheckbox(this.checked, this.onToggle, this.durationMillis, this.startOffset, this.endOffset, this.radius, this.shape, composer, changed);
        return g0_2.a;
    }
}
