/*
 * Composable content that places one box and draws the resource identified by model inside it.
 * invoke reads the composer and mask from its two arguments. When composer.S allows it, it opens a
 * node, sets policy, locals, key and modifier, emits the resource through v.m_2.c and closes the
 * node with p(true). Otherwise it calls V().
 */
package app.profile;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.u_2;

import b0.z1_2;

public final class ConfigDialogContent implements zj.f_2 {
    public final int model;

    public ConfigDialogContent(int model) {
        this.model = model;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
        int changed = (Integer) object2;
        // The second argument is false only when the two low bits of changed equal 2, e.g. changed
        // 2 or 6 gives false, while 0, 1 or 3 give true.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            o2.r0_2 boxPolicy = b0.p_2.d(r1.c_2.e, false);
            int compositeKey = Long.hashCode(composer.T);
            k1_2 locals = composer.l();
            r1.m_2 modifier = r1.m_2.b;
            r1.p_2 boxModifier = r1.a_2.c(composer, modifier);
            q2.f_2 nodeFactory = q2.g_2.b;
            composer.e0();
            // Either branch is taken before the five u_2 setters, and those setters sit between
            // e0() and the closing p(true).
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            u_2.J(composer, boxPolicy, q2.g_2.f);
            u_2.J(composer, locals, q2.g_2.e);
            u_2.x(composer, compositeKey, q2.g_2.g);
            u_2.F(composer, q2.g_2.h);
            u_2.J(composer, boxModifier, q2.g_2.d);
            v.m_2.c(t4.g_2.h(model, 0, composer), null, z1_2.k(modifier, 9), null, o2.h_2.b, 0.0F, null, composer, 25016, 104);
            composer.p(true);
        }
        else {
            composer.V();
        }
        return kj.g0_2.a;
    }
}
