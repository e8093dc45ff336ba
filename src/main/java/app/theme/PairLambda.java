/*
 * Two-argument callback that holds two zero-argument callbacks, changed and variant. Variant 0
 * passes them to TagEditorComposables.AddTagRow and any other value to
 * AuthComposablesKt.agreementText. Both get the received Composer and changed with bit 0 set,
 * passed through u_2.M.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

import base.Unit;

import login.ui.AuthComposablesKt;

public final class PairLambda implements TwoArgCallback {

    public final ZeroArgCallback first;
    public final ZeroArgCallback second;
    public final int changed;
    public final int variant;

       public PairLambda(ZeroArgCallback first, ZeroArgCallback second, int changed, int variant) {
           this.variant = variant;
           this.first = first;
           this.second = second;
           this.changed = changed;
       }

    @Override
   public final Object invoke(Object composer, Object flags) {
       Composer t1;

       switch (this.variant) {
           case 0:

                t1 = (Composer) composer;
                ((Number) flags).intValue();
                int i0 = u_2.M(this.changed | 1);
                 TagEditorComposables.AddTagRow(this.first, this.second, t1, i0);
               break;
           default:


                t1 = (Composer) composer;
                // This branch casts only the composer and never touches the flags argument.
                int i1 = u_2.M(this.changed | 1);
                AuthComposablesKt.agreementText(this.first, this.second, t1, i1);
               break;
       }
        return Unit.INSTANCE;
   }
}
