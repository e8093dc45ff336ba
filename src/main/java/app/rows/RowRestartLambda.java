/*
 * Captures an info row's title, value, arrow flag, click handler and change flags once, then on
 * each invoke hands them with the given composer to LicenseFooterKt.drawInfoRow.
 */
package app.rows;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.settings.LicenseFooterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of a settings info row: kind 4 redraws LicenseFooterKt.drawInfoRow with the
 * arguments it was first drawn with.
 */
public final class RowRestartLambda implements Function2 {
    public final String title;
    public final String value;
    public final boolean showArrow;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Flags from the first draw; invoke passes them on with bit 0 set.
     */
    public final int changed;
    public final int kind;

    public RowRestartLambda(String title, String value, boolean showArrow, kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.title = title;
        this.value = value;
        this.showArrow = showArrow;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets bit 0: 2 becomes 3, and 3 stays 3.
        LicenseFooterKt.drawInfoRow(title, value, showArrow, onClick, (t_2) composer, u_2.M(changed | 1));
        // Function2 must return an object, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
