/*
 * Two-argument callback that stores the full argument list for AppComposeKt.ImageSelectorRow: the
 * image list, five id sets, columns, spacing, five callbacks, a modifier and changed. It replays
 * that list with the Composer it receives. variant picks a branch in invoke, but both branches
 * make the same call with the same arguments, so its value does not change the result.
 */
package app.compose.lambda2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;

import app.ui3.AppComposeKt;

import base.Unit;

import java.util.List;
import java.util.Set;

import r1.p_2;

public final class SwitchLambda implements TwoArgCallback {
    public final List images;
    public final Set selectedIds;
    public final Set checkedIds;
    public final Set expandedIds;
    public final Set visibleIds;
    public final Set loadingIds;
    public final int  columns;
    public final float spacing;
    public final OneArgCallback onSelect;
    public final OneArgCallback onRemove;
    public final OneArgCallback onMove;
    public final OneArgCallback onClick;
    public final OneArgCallback onLongClick;
    public final p_2 modifier;
    public final int changed;
    /**
     * 0 selects the first case, and any other value takes the default branch.
     */
    public final int variant;

       /**
        * onSelect comes before spacing here, and also in the ImageSelectorRow call.
        */
       public SwitchLambda(List images, Set selectedIds, Set checkedIds, Set expandedIds, Set visibleIds, Set loadingIds, int columns, OneArgCallback onSelect, float spacing, OneArgCallback onRemove, OneArgCallback onMove, OneArgCallback onClick, OneArgCallback onLongClick, p_2 modifier, int changed, int variant) {
           // All fields are final and each is set exactly once, so the order of assignment here
           // does not affect the result.
           this.variant = variant;
           this.images = images;
           this.selectedIds = selectedIds;
           this.checkedIds = checkedIds;
           this.expandedIds = expandedIds;
           this.visibleIds = visibleIds;
           this.loadingIds = loadingIds;
           this.columns = columns;
           this.onSelect = onSelect;
           this.spacing = spacing;
           this.onRemove = onRemove;
           this.onMove = onMove;
           this.onClick = onClick;
           this.onLongClick = onLongClick;
           this.modifier = modifier;
           this.changed = changed;
       }

    @Override
   public final Object invoke(Object t, Object flags) {
       Composer t1;
       switch (this.variant) {
           // This case casts the second argument to Number and reads its int value without using
           // it. A non-Number throws ClassCastException.
           case 0:

                t1 = (Composer) t;
                ((Number) flags).intValue();
                // Bit 0 is set on the captured flags before they pass through u_2.M.
                int i0 = u_2.M(this.changed | 1);
                AppComposeKt.ImageSelectorRow(this.images, this.selectedIds, this.checkedIds, this.expandedIds, this.visibleIds, this.loadingIds, this.columns, this.onSelect, this.spacing,  this.onRemove, this.onMove, this.onClick, this.onLongClick, this.modifier, t1, i0);
               break;
           default:


                // Like case 0, this branch needs a Composer and a Number, and throws
                // ClassCastException on either wrong type.
                t1 = (Composer) t;
                ((Number) flags).intValue();
               // The flags are adjusted the same way as in case 0. For example, a captured changed
               // of 2 becomes 3 before u_2.M.
               int i = u_2.M(this.changed | 1);
               AppComposeKt.ImageSelectorRow(this.images, this.selectedIds, this.checkedIds, this.expandedIds, this.visibleIds, this.loadingIds, this.columns, this.onSelect, this.spacing, this. onRemove, this.onMove, this.onClick, this.onLongClick, this.modifier, t1, i);
               break;
       }
        // Unit.INSTANCE is returned whichever branch ran.
        return Unit.INSTANCE;
   }
}
