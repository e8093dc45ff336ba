/*
 * Composable lambda that emits only plain filled blocks, colored from the captured CommentSkin,
 * and returns g0_2.a. Kind 0 builds a row, given 16 through b0.c_2.z, holding a 30-unit block, a
 * 12-unit gap and a column with weight 1.0. That column stacks an 80 by 16 block, an 8-unit gap
 * and two 14-high bars. Any other kind emits one 36 by 4 bar. When composer.S returns false,
 * nothing is emitted and composer.V() runs instead.
 */
package app.post.detail;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.u_2;

import app.compose2.CommentSkin;

import b0.f1_2;
import b0.u1_2;
import b0.v1_2;
import b0.y_2;
import b0.z1_2;

import kj.g0_2;

import y1.w_2;

public final class ReportPanel implements zj.f_2 {
    public final int kind;
    public final CommentSkin state;

    public ReportPanel(CommentSkin commentSkin, int i) {
        this.kind = i;
        this.state = commentSkin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) obj;
                int i = (Integer) obj2;
                boolean z = false;
                // z is true unless the flags' low two bits equal 2. For example, flags 6 gives 6 &
                // 3 = 2, so z is false and composer.S receives 0 and false.
                if ((i & 3) != 2) {
                    z = true;
                }
                if (composer.S(i & 1, z)) {
                    long colorToken = this.state.commentInputBackground;
                    float padding = 16;
                    r1.m_2 companion = r1.m_2.b;
                    r1.p_2 paddedModifier = b0.c_2.z(companion, padding);
                    r1.g_2 verticalAlignment = r1.c_2.j;
                    v1_2 rowPolicy = u1_2.a(b0.i_2.a, verticalAlignment, composer, 48);
                    int hash = Long.hashCode(composer.T);
                    k1_2 localMap = composer.l();
                    r1.p_2 modifier = r1.a_2.c(composer, paddedModifier);
                    q2.h_2.i0.getClass();
                    q2.f_2 constructor = q2.g_2.b;
                    composer.e0();
                    // The composer.S field picks either composer.k with the constructor or
                    // composer.o0(). The column repeats the same choice.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.o0();
                    }
                    q2.e_2 factory = q2.g_2.f;
                    // Policy, locals, hash, slot and modifier are written in this order through
                    // the q2.g_2 entries. For the column, s3.a_2.m covers the hash and slot steps
                    // in one call.
                    u_2.J(composer, rowPolicy, factory);
                    q2.e_2 terminate = q2.g_2.e;
                    u_2.J(composer, localMap, terminate);
                    Integer valueOf = hash;
                    q2.e_2 observeStack = q2.g_2.g;
                    u_2.x(composer, valueOf, observeStack);
                    q2.d_2 slot = q2.g_2.h;
                    u_2.F(composer, slot);
                    q2.e_2 success = q2.g_2.d;
                    u_2.J(composer, modifier, success);
                    // commentInputBackground colors only this block and the 80 by 16 block. The
                    // bars in both kinds use placeholderColor.
                    b0.p_2.a(v.m_2.g(v1.h_2.c(z1_2.k(companion, 30), j0.e_2.a), colorToken, w_2.b), composer, 0);
                    b0.c_2.g(composer, z1_2.o(companion, 12));
                    if (!(1.0f > 0.0d)) {
                        c0.a_2.a("invalid weight; must be greater than zero");
                    }
                    f1_2 weightModifier = new f1_2(1.0f, true);
                    y_2 columnPolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0);
                    int hash2 = Long.hashCode(composer.T);
                    k1_2 localMap2 = composer.l();
                    r1.p_2 modifier2 = r1.a_2.c(composer, weightModifier);
                    composer.e0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.o0();
                    }
                    u_2.J(composer, columnPolicy, factory);
                    u_2.J(composer, localMap2, terminate);
                    s3.a_2.m(hash2, composer, observeStack, composer, slot);
                    u_2.J(composer, modifier2, success);
                    r1.p_2 titleBar = z1_2.f(z1_2.o(companion, 80), padding);
                    float cornerRadius = 4;
                    b0.p_2.a(v.m_2.g(titleBar, colorToken, j0.e_2.a(cornerRadius)), composer, 0);
                    b0.c_2.g(composer, z1_2.f(companion, 8));
                    composer.b0(462961206);
                    // Pass 0 uses fraction 1.0 and adds a 4-unit gap inside its own keyed group.
                    // Pass 1 uses 0.7 and opens an empty group under another key, so each pass
                    // leaves exactly one group.
                    for (int i3 = 0; i3 < 2; i3++) {
                        b0.p_2.a(v.m_2.g(z1_2.f(z1_2.d(companion, i3 == 1 ? 0.7f : 1.0f), 14), this.state.placeholderColor, j0.e_2.a(cornerRadius)), composer, 0);
                        if (i3 < 1) {
                            composer.b0(1569181587);
                            b0.c_2.g(composer, z1_2.f(companion, cornerRadius));
                            composer.p(false);
                        } else {
                            composer.b0(1569266155);
                            composer.p(false);
                        }
                    }
                    com.alibaba.sdk.android.oss.internal.a_2.q(composer, false, true, true);
                } else {
                    composer.V();
                }
                return g0_2.a;
            default:
                androidx.compose.runtime.t_2 composer2 = (androidx.compose.runtime.t_2) obj;
                int i4 = (Integer) obj2;
                boolean z3 = false;
                if ((i4 & 3) != 2) {
                    z3 = true;
                }
                if (composer2.S(i4 & 1, z3)) {
                    // One bar built from 36 and 4 in placeholderColor with corner value 2, after
                    // b0.c_2.B receives 0.0, 8 and 1.
                    b0.p_2.a(v.m_2.g(z1_2.f(z1_2.o(b0.c_2.B(r1.m_2.b, 0.0f, 8, 1), 36), 4), this.state.placeholderColor, j0.e_2.a(2)), composer2, 0);
                } else {
                    composer2.V();
                }
                return g0_2.a;
        }
    }
}
