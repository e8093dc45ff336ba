/*
 * Composable lambda that renders either ReportDialogsKt.ReportForm (kind 0) or
 * ReportDialogsKt.ReportSheet (any other kind) with the captured ReportViewModel and action.
 */
package app.report;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kj.g0_2;

public final class ReportFormLambda implements zj.f_2 {
    public final int kind;
    public final ReportViewModel content;
    public final zj.a_2 onAction;

    public ReportFormLambda(ReportViewModel reportViewModel, zj.a_2 action, int i, int i2) {
        this.kind = i2;
        this.content = reportViewModel;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        t_2 composer = (t_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches use the mask from u_2.M(49) and ignore the incoming flags. The
                // constructor's third int is not kept.
                int shl = u_2.M(49);
                ReportDialogsKt.ReportForm(this.content, this.onAction, composer, shl);
                break;
            default:
                int shl2 = u_2.M(49);
                ReportDialogsKt.ReportSheet(this.content, this.onAction, composer, shl2);
                break;
        }
        return g0_2.a;
    }
}
