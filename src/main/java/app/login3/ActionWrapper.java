/*
 * One composable callback class serves three screens. kind is fixed by the constructor that was
 * used, and it picks which UI function invoke draws: the agreement text, the message header or the
 * loading view. first and second are untyped slots whose contents depend on kind. invoke casts
 * them back, takes the Composer from its first argument and forwards duration and flags.
 */
package app.login3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import app.ui4.MessageUi_2Kt;
import kj.Unit;
import r1.p_2;

public final class ActionWrapper implements zj.f_2 {
    /**
     * 0 for agreement text, 1 for header, 2 for loading; any other value would also reach the
     * loading branch.
     */
    public final int kind;
    public final long duration;
    public final int flags;
    /**
     * For kind 0 this holds the first callback, for kind 1 the callback, and for kind 2 the
     * string.
     */
    public final Object first;
    /**
     * For kind 0 this holds the second callback, for kind 1 the string, and for kind 2 the
     * modifier.
     */
    public final Object second;
    public ActionWrapper(long j, zj.a_2 zeroArgCallback, zj.a_2 zeroArgCallback2, int i) {
        this.kind = 0;
        this.duration = j;
        this.first = zeroArgCallback;
        this.second = zeroArgCallback2;
        this.flags = i;
    }

    /**
     * The string goes into second here but into first in the kind 2 constructor, so each branch of
     * invoke must read the matching slot.
     */
    public ActionWrapper(String str, long j, zj.a_2 zeroArgCallback, int i) {
        this.kind = 1;
        this.second = str;
        this.duration = j;
        this.first = zeroArgCallback;
        this.flags = i;
    }

    public ActionWrapper(String str, long j, p_2 modifier2, int i) {
        this.kind = 2;
        this.first = str;
        this.duration = j;
        this.second = modifier2;
        this.flags = i;
    }

    @Override // zj.f_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                zj.a_2 zeroArgCallback = (zj.a_2) this.first;
                zj.a_2 zeroArgCallback2 = (zj.a_2) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags are forwarded with bit 1 set on every call.
                LoginScreenKt.agreementText(this.duration, zeroArgCallback, zeroArgCallback2, t_2.wrap(composer), u_2.M(this.flags | 1));
                return Unit.a;
            case 1:
                String str = (String) this.second;
                zj.a_2 zeroArgCallback3 = (zj.a_2) this.first;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MessageUi_2Kt.renderHeader(str, this.duration, zeroArgCallback3, t_2.wrap(composer2), u_2.M(this.flags | 1));
                return Unit.a;
            default:
                String str2 = (String) this.first;
                p_2 modifier2 = (p_2) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                MessageUi_2Kt.renderLoading(str2, this.duration, modifier2, t_2.wrap(composer3), u_2.M(this.flags | 1));
                return Unit.a;
        }
    }
}
