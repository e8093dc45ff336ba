/*
 * Composable lambda with two uses. Kind 0 calls ReportDialogsKt.ReportOption with value and an
 * action. Kind 1 calls ComposeComponents.IndexedItem with value, count and a modifier. The single
 * block field holds either the action or the modifier, cast back by kind.
 */
package app.report;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.ui2.ComposeComponents;

import kj.g0_2;

public final class ReportActionLambda implements zj.f_2 {
    public final int kind;
    public final int value;
    public final int count;
    public final Object block;

    public ReportActionLambda(int i, int i2, r1.p_2 modifier, int i3) {
        this.kind = 1;
        this.value = i;
        this.count = i2;
        this.block = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                zj.a_2 action = (zj.a_2) this.block;
                ((Integer) obj2).intValue();
                // Only kind 0 treats count as flags, OR-ing in 1 before u_2.M. Kind 1 passes count
                // as data and builds its mask from 1.
                int shl = u_2.M(this.count | 1);
                ReportDialogsKt.ReportOption(this.value, action, (t_2) obj, shl);
                break;
            default:
                r1.p_2 modifier = (r1.p_2) this.block;
                ((Integer) obj2).intValue();
                int shl2 = u_2.M(1);
                ComposeComponents.IndexedItem(this.value, this.count, modifier, (t_2) obj, shl2);
                break;
        }
        return g0_2.a;
    }

    public ReportActionLambda(int i, int i2, zj.a_2 action) {
        this.kind = 0;
        this.value = i;
        this.block = action;
        this.count = i2;
    }
}
