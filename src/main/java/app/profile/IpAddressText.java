/*
 * Composable callback for a UserProfile whose behaviour depends on mode. Mode 1, which the
 * one-argument constructor sets, lays out a box and draws a label built from "IP:" and
 * state.ipLocation at size 8 through h6_2.b. Mode 0 and any other value call
 * ProfileContent.IpLocationLabel with the profile and a fixed mask instead. The composer always
 * comes from the first argument, and only mode 1 reads the second argument as the changed mask.
 */
package app.profile;

import app.ui.h6_2;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.u_2;

public final class IpAddressText implements zj.f_2 {
    public final int mode;
    public final UserProfile state;

    /**
     * This constructor always yields mode 1, the branch that draws the box and text.
     */
    public IpAddressText(UserProfile state) {
        this.mode = 1;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
                    // The mask is fixed at u_2.M(1) rather than taken from object2, so the
                    // caller's changed bits are not passed on to IpLocationLabel.
                    int changed = u_2.M(1);
                    ProfileContent.IpLocationLabel(this.state, composer, changed);
                    break;
                }
            case 1:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
                    int changed = (Integer) object2;
                    // Skipping is decided from the two low bits of changed, and a value of 2 there
                    // gives false, as in the other box-drawing callbacks.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        o2.r0_2 boxPolicy = b0.p_2.d(r1.c_2.e, false);
                        int compositeKey = Long.hashCode(composer.T);
                        k1_2 locals = composer.l();
                        r1.m_2 modifier = r1.m_2.b;
                        r1.p_2 boxModifier = r1.a_2.c(composer, modifier);
                        q2.f_2 nodeFactory = q2.g_2.b;
                        composer.e0();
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
                        // If ipLocation is empty, the label still carries the "IP:" prefix.
                        String label = s3.a_2.s("IP:", this.state.ipLocation);
                        r1.p_2 textModifier = b0.c_2.B(modifier, 6, 0.0F, 2);
                        long color = y1.w_2.d(4292203989L);
                        // The single value 8 is converted twice through sj.b_2.g, once for text
                        // size and once for line height, so the two always match.
                        float fontSize = 8;
                        long textSize = sj.b_2.g(fontSize, composer);
                        long lineHeight = sj.b_2.g(fontSize, composer);
                        h6_2.b(label, textModifier, color, textSize, null, null, 0L, null, m3.KKt.k(3), lineHeight, 0, false, 0, 0, null, composer, 432, 0,
                                259048);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    // Mode 1 returns from inside its branch, while the other branches break and
                    // reach the same kj.g0_2.a below.
                    return kj.g0_2.a;
                }
            default:
                {
                    androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
                    int changed = u_2.M(1);
                    ProfileContent.IpLocationLabel(this.state, composer, changed);
                    break;
                }
        }
        return kj.g0_2.a;
    }

    /**
     * Explicit-mode constructor: a mode of 1 gives the drawing branch, and any other value
     * delegates to IpLocationLabel.
     */
    public IpAddressText(UserProfile state, int changed, int mode) {
        this.mode = mode;
        this.state = state;
    }
}
