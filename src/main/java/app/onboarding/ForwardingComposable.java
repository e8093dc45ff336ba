/*
 * Passes a stored index and zj.d_2 content to one of two composables, with bits fixed at u_2.M(1).
 * Mode 0 calls AiEditSheetKt.selectionColumn, and any other mode calls SearchPageScreen.TabRow.
 */
package app.onboarding;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.search.SearchPageScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    public final int mode;
    public final int index;
    public final zj.d_2 content;

    /**
     * The third int parameter is discarded, and mode comes last although it is the first field
     * assigned.
     */
    public ForwardingComposable(int index, zj.d_2 content, int unused, int mode) {
        this.mode = mode;
        this.index = index;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int mode = this.mode;
        t_2 composer = (t_2) o;
        ((Integer) o1).getClass();
        switch (mode) {
            case 0: {
                int changed = u_2.M(1);
                AiEditSheetKt.selectionColumn(index, this.content, composer, changed);
                break;
            }
            default: {
                int changed = u_2.M(1);
                SearchPageScreen.TabRow(index, this.content, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
