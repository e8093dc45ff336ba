/*
 * Zero-argument action whose behaviour depends on kind. Kinds 0 and 1 both run target as a zj.a_2
 * callback, and only when flag is true. Any other kind treats target as a b_2 and calls its i();
 * if that returns non-null, it passes g0_2.a to d on the result. With flag false, every kind does
 * nothing and returns g0_2.a.
 */
package app.ui2;

import kj.g0_2;

import ok.h0_2;
import ok.o0_2;

import t0.b_2;

public final class ConditionalInvoker implements zj.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public ConditionalInvoker(Object target, int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                zj.a_2 target = (zj.a_2) this.target;
                if (this.flag) {
                    target.invoke();
                }
                return g0_2.a;
            }
            case 1: {
                zj.a_2 target = (zj.a_2) this.target;
                if (this.flag) {
                    target.invoke();
                }
                return g0_2.a;
            }
            default: {
                // target must match kind, because a mismatch makes this cast throw
                // ClassCastException.
                b_2 target = (b_2) this.target;
                boolean flag = this.flag;
                g0_2 unit = g0_2.a;
                if (flag) {
                    h0_2 flowCollectorOwner = target.i();
                    if (flowCollectorOwner != null) {
                        ((o0_2) flowCollectorOwner).d(unit);
                    }
                }
                return unit;
            }
        }
    }
}
