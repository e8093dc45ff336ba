/*
 * Two-argument callback that stores the label, six booleans, three callbacks, a modifier and a
 * changed value. Each invoke passes them to AppComposeKt.ImageStateOverlay, along with the
 * Composer it receives.
 */
package app.compose.lambda2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

import app.ui3.AppComposeKt;

import base.Unit;

import r1.p_2;

public final class ParamsLambda implements TwoArgCallback {
    public final String label;
    public final boolean enabled;
       public final boolean selected;
       public final boolean checked;
       public final boolean expanded;
       public final boolean loading;
       public final boolean visible;
    public final OneArgCallback onStart;
    public final OneArgCallback onEnd;
    public final ZeroArgCallback onCancel;
    public final p_2 modifier;
    public final int changed;

       public ParamsLambda(String label, boolean enabled, boolean selected, boolean checked, boolean expanded, boolean loading, boolean visible, OneArgCallback onStart, OneArgCallback onEnd, ZeroArgCallback onCancel, p_2 modifier, int changed) {
           this.label = label;
           this.enabled = enabled;
           this.selected = selected;
           this.checked = checked;
           this.expanded = expanded;
           this.loading = loading;
           this.visible = visible;
           this.onStart = onStart;
           this.onEnd = onEnd;
           this.onCancel = onCancel;
           this.modifier = modifier;
           this.changed = changed;
       }

   @Override
   public final Object invoke(Object t, Object flags) {
       // The first argument must be a Composer. The second must be a Number; its int value is read
       // and then dropped. Any other type makes the cast throw ClassCastException.
       Composer t1 = (Composer) t;
       ((Number) flags).intValue();
       // Bit 0 is always set before the value goes through u_2.M. For example, a captured changed
       // of 4 becomes 5, and 5 stays 5.
       int changed1 = u_2.M(this.changed | 1);
       // Arguments keep the constructor's order, and the composer and adjusted flags come last.
       AppComposeKt.ImageStateOverlay(this.label, this.enabled, this.selected, this.checked, this.expanded,  this.loading, this.visible,this.onStart, this.onEnd, this.onCancel, this.modifier, t1, changed1);
       return Unit.INSTANCE;
   }
}
