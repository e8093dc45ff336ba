/*
 * Holds the values for one registration with an f_2 owner, all fixed at construction. g and h are
 * the only mutable fields: h starts at -1, and g holds whatever pending object is stored there
 * later. a() releases g by its type, calling h on a q_2 or dispose on an o0_2, and does nothing
 * otherwise.
 */
package tk;

import lk.o0_2;
import qk.q_2;

public final class d_2 {
    public Object g;
    public final f_2 i;
    public final Object a;
    public final zj.g_2 b;
    public final zj.g_2 c;
    public final Object d;
    public final qj.i_2 e;
    public final zj.g_2 f;
    public int h;

    public d_2(f_2 owner, Object key, zj.g_2 onSuccess, zj.g_2 onFailure, ba.e_2 resultData, qj.i_2 job, zj.g_2 onCancel) {
        this.i = owner;
        this.a = key;
        this.b = onSuccess;
        this.c = onFailure;
        this.d = resultData;
        this.e = job;
        this.f = onCancel;
        // h stays -1 until it is assigned; a() passes it unchanged to q_2.h.
        this.h = -1;
    }

    public final void a() {
        Object pending = this.g;
        // The q_2 branch returns early, so dispose is never called on the same object.
        if (pending instanceof q_2) {
            ((q_2) pending).h(this.h, this.i.a);
            return;
        }
        o0_2 handle = null;
        if (pending instanceof o0_2) {
            handle = (o0_2) pending;
        }
        // A null g, or one of any other type, leaves a() with nothing to do.
        if (handle != null) {
            handle.dispose();
        }
    }
}
