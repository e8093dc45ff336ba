/*
 * Composable row of three profile statistics: likes, contribution and the followed count. Each
 * number is formatted by u0.b_2.i and shown through ProfileContent.StatItem at the shared size
 * held in text. invoke opens a padded row node, emits the first two stats with w1_2.a modifiers,
 * then opens a nested box whose modifier is built with onClick and holds the third stat. It closes
 * both nodes at the end, or calls V() when composer.S rejects the changed mask.
 */
package app.profile;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.u_2;

import b0.u1_2;
import b0.v1_2;
import b0.w1_2;
import b0.z1_2;

public final class LikeAndFollowStats implements zj.f_2 {
    public final UserProfile state;
    public final float text;
    public final zj.a_2 onClick;
    public final int followedCount;

    public LikeAndFollowStats(UserProfile state, float text, zj.a_2 onClick, int followedCount) {
        this.state = state;
        this.text = text;
        this.onClick = onClick;
        this.followedCount = followedCount;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) object;
        int changed = (Integer) object2;
        // As elsewhere, false is passed only when the two low bits of changed are 2.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            float padding = 16;
            r1.m_2 modifier = r1.m_2.b;
            // The same value of 16 is passed for both padding arguments.
            r1.p_2 paddedModifier = b0.c_2.A(modifier, padding, padding);
            v1_2 rowPolicy = u1_2.a(b0.i_2.a, r1.c_2.j, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            k1_2 locals = composer.l();
            r1.p_2 rowModifier = r1.a_2.c(composer, paddedModifier);
            q2.f_2 nodeFactory = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            // The four node setters are kept in locals because the nested box below reuses each of
            // them in the same order.
            q2.e_2 setPolicy = q2.g_2.f;
            u_2.J(composer, rowPolicy, setPolicy);
            q2.e_2 setLocals = q2.g_2.e;
            u_2.J(composer, locals, setLocals);
            Integer key = compositeKey;
            q2.e_2 setKey = q2.g_2.g;
            u_2.x(composer, key, setKey);
            q2.d_2 applyKey = q2.g_2.h;
            u_2.F(composer, applyKey);
            q2.e_2 setModifier = q2.g_2.d;
            u_2.J(composer, rowModifier, setModifier);
            UserProfile profile = state;
            String likes = u0.b_2.i(profile.likeCount);
            r1.p_2 likesModifier = w1_2.a(modifier, 1.0F);
            float size = text;
            // The likes and contribution stats use the fixed mask 48 with identical
            // w1_2.a(modifier, 1.0F) modifiers, so they are laid out alike.
            ProfileContent.StatItem(likes, "赞", size, likesModifier, composer, 48);
            ProfileContent.StatItem(u0.b_2.i(profile.contribution), "贡献值", size, w1_2.a(modifier, 1.0F), composer, 48);
            // onClick is attached only to the modifier of the box that follows, so only the third
            // stat sits inside the node that carries the handler.
            r1.p_2 clickableModifier = v.m_2.m(15, null, w1_2.a(modifier, 1.0F), this.onClick, false);
            o2.r0_2 boxPolicy = b0.p_2.d(r1.c_2.a, false);
            int boxKey = Long.hashCode(composer.T);
            k1_2 boxLocals = composer.l();
            r1.p_2 boxModifier = r1.a_2.c(composer, clickableModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            u_2.J(composer, boxPolicy, setPolicy);
            u_2.J(composer, boxLocals, setLocals);
            // s3.a_2.m takes the box key with setKey and applyKey, doing for the box what the
            // u_2.x and u_2.F pair did for the row.
            s3.a_2.m(boxKey, composer, setKey, composer, applyKey);
            u_2.J(composer, boxModifier, setModifier);
            // The followed stat differs from the other two: it uses mask 3120 and a z1_2.d
            // modifier, and followedCount comes from the constructor rather than from the profile.
            ProfileContent.StatItem(u0.b_2.i(followedCount), "关注的次元", size, z1_2.d(modifier, 1.0F), composer, 3120);
            // The two closes match the two e0() calls, with the inner box closed first and the row
            // second.
            composer.p(true);
            composer.p(true);
        }
        else {
            composer.V();
        }
        return kj.g0_2.a;
    }
}
