/*
 * Draws one of two action buttons, chosen by kind, and wires each to a SelroZaActionInvoker built
 * around the owning ConceptViewModel. The first argument is cast to the composer and the second to
 * an Integer of change bits. When composer.S rejects those bits, the body is skipped and
 * composer.V is called instead. Otherwise the value from composer.P is used as the click callback,
 * and a fresh invoker is handed to composer.l0 when needed.
 */
package app.concept2;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t_2;

import app.ui.x4_2;
import b0.q1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 gives the x4_2.b button with invoker code 10, and any other
     * value gives the x4_2.h button with invoker code 13.
     */
    public final int kind;
    public final ConceptViewModel owner;

    public ActionButtonsLambda(ConceptViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        h_2 empty = o_2.a;
        boolean no = false;
        ConceptViewModel viewModel = this.owner;
        switch (kind) {
            case 0: {
                t_2 composer = (t_2) o;
                int changed = (Integer) o1;
                // The second flag is true unless the low two bits of changed equal 2. For example,
                // changed 6 (binary 110) yields false, while changed 7 yields true.
                if (composer.S(changed & 1, (changed & 3) != 2 ? true : no)) {
                    boolean viewModelChanged = composer.h(viewModel);
                    Object value = composer.P();
                    // The callback is rebuilt only when viewModel changed or the slot is still
                    // empty. Otherwise the cached SelroZaActionInvoker is reused across
                    // recompositions.
                    if (viewModelChanged || value == empty) {
                        value = new SelroZaActionInvoker(viewModel, 10);
                        composer.l0(value);
                    }
                    Function0 callback = (Function0) value;
                    q1_2 padding = a1.g0_2.a;
                    x4_2.b(callback, null, false, null, a1.g0_2.a(y1.w_2.d(4290117376L), 0L, 0L, 0L, composer, 14), null, null,
                            null, SelroZaScreen.footerLambda, composer, 805306368, 494);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                t_2 composer = (t_2) o;
                int changed = (Integer) o1;
                if (composer.S(changed & 1, (changed & 3) != 2 ? true : no)) {
                    boolean viewModelChanged = composer.h(viewModel);
                    Object value = composer.P();
                    // This is the same caching rule as kind 0, but a newly built invoker carries
                    // code 13 and is passed straight to x4_2.h.
                    if (viewModelChanged || value == empty) {
                        value = new SelroZaActionInvoker(viewModel, 13);
                        composer.l0(value);
                    }
                    x4_2.h((Function0) value, null, false, null, null, null, null, SelroZaScreen.emptyLambda, composer, 805306368, 510);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
