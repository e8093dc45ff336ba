/*
 * Composable lambda that draws one full-width row in one of two modes. When loading is true it
 * shows a 16-unit v4_2.a element in accentColor beside a loading text. Otherwise it opens an inner
 * row holding up to two clickable controls: the label with a short bar when expanded is true, and
 * a collapse text when showCollapse is true. Each control's click runs a LoadRepliesAction built
 * from the listener and text, kind 0 for the label and kind 1 for collapse, and each action is
 * remembered across recompositions.
 */
package app.post.detail;

import app.ui.h6_2;
import app.ui.v4_2;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.u_2;

import app.comment3.CommentListController;
import app.compose2.CommentSkin;
import app.concept.ui.ConceptDialogsKt;

import b0.u1_2;
import b0.v1_2;
import b0.z1_2;

import kj.g0_2;

import y1.w_2;

public final class ReportStatusPanel implements zj.f_2 {
    public final String label;
    public final boolean loading;
    public final CommentSkin state;
    public final boolean expanded;
    public final CommentListController listener;
    public final String text;
    public final boolean showCollapse;

    /**
     * loading takes priority. When it is true, expanded, showCollapse, listener, text and label
     * are never read.
     */
    public ReportStatusPanel(boolean z, CommentSkin commentSkin, boolean z2, CommentListController commentListController, String str, boolean z3, String str2) {
        this.loading = z;
        this.state = commentSkin;
        this.expanded = z2;
        this.listener = commentListController;
        this.text = str;
        this.showCollapse = z3;
        this.label = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.t_2 composer = (androidx.compose.runtime.t_2) obj;
        int i = (Integer) obj2;
        boolean z = false;
        // z is false only when the flags' low two bits are 2, e.g. flags 2 or 6. In that case
        // composer.S receives false.
        if ((i & 3) != 2) {
            z = true;
        }
        if (composer.S(i & 1, z)) {
            r1.m_2 companion = r1.m_2.b;
            r1.p_2 mod = z1_2.d(companion, 1.0f);
            r1.p_2 paddedModifier = b0.c_2.D(b0.c_2.A(mod, 12, 6), 43, 0.0f, 0.0f, 0.0f, 14);
            r1.g_2 centerVertically = r1.c_2.k;
            v1_2 colCenter = u1_2.a(b0.i_2.a, centerVertically, composer, 48);
            int idHash = Long.hashCode(composer.T);
            k1_2 locals = composer.l();
            r1.p_2 modifier = r1.a_2.c(composer, paddedModifier);
            q2.h_2.i0.getClass();
            q2.f_2 appliers = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(appliers);
            } else {
                composer.o0();
            }
            q2.e_2 setMeasure = q2.g_2.f;
            u_2.J(composer, colCenter, setMeasure);
            q2.e_2 setLocals = q2.g_2.e;
            u_2.J(composer, locals, setLocals);
            Integer hash = idHash;
            q2.e_2 setId = q2.g_2.g;
            u_2.x(composer, hash, setId);
            q2.d_2 initCompose = q2.g_2.h;
            u_2.F(composer, initCompose);
            q2.e_2 setModifier = q2.g_2.d;
            u_2.J(composer, modifier, setModifier);

            if (this.loading) {
                // Each branch opens its group with a different constant key and closes it with
                // p(false), so the two modes never share a group.
                composer.b0(-836135833);
                v4_2.a(z1_2.k(companion, 16), this.state.accentColor, 2, 0L, 0, 0.0f, composer, 390, 56);
                b0.c_2.g(composer, z1_2.o(companion, 8));
                // Chinese text meaning "Loading...", drawn in accentColor at size 12 via
                // ConceptDialogsKt.textSize.
                h6_2.b("加载中...", null, this.state.accentColor, ConceptDialogsKt.textSize(12, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262122);
                composer.p(false);
            } else {
                composer.b0(-835693804);
                // Inner row built from b0.i_2.g(12) with 54 as its int. It holds the optional
                // controls and is closed by the p(true) near the end of this branch.
                v1_2 colLeft = u1_2.a(b0.i_2.g(12), centerVertically, composer, 54);
                int idHash2 = Long.hashCode(composer.T);
                k1_2 locals2 = composer.l();
                r1.p_2 modifier2 = r1.a_2.c(composer, companion);
                composer.e0();
                if (composer.S) {
                    composer.k(appliers);
                } else {
                    composer.o0();
                }
                u_2.J(composer, colLeft, setMeasure);
                u_2.J(composer, locals2, setLocals);
                s3.a_2.m(idHash2, composer, setId, composer, initCompose);
                u_2.J(composer, modifier2, setModifier);

                if (this.expanded) {
                    composer.b0(-561900836);
                    Object rememberValue = composer.P();
                    // composer.P() returns the remembered slot. o_2.a means the slot is empty, so
                    // s3.a_2.l supplies the object passed to v.m_2.l with the click action.
                    if (rememberValue == androidx.compose.runtime.o_2.a) {
                        rememberValue = s3.a_2.l(composer);
                    }
                    z.i_2 coroutineScope = (z.i_2) rememberValue;
                    // Bitwise | keeps both change checks running on every pass. The action is
                    // rebuilt and stored with l0 only when listener or text changed or the slot is
                    // empty; otherwise the stored one is reused.
                    boolean flag = composer.h(this.listener) | composer.f(this.text);
                    Object rememberValue2 = composer.P();
                    if (flag || rememberValue2 == androidx.compose.runtime.o_2.a) {
                        // Kind 0 belongs to the label control. The collapse control builds kind 1
                        // from the same listener and text.
                        rememberValue2 = new LoadRepliesAction(this.listener, this.text, 0);
                        composer.l0(rememberValue2);
                    }
                    zj.a_2 onClick = (zj.a_2) rememberValue2;
                    r1.p_2 clickable = v.m_2.l(companion, coroutineScope, null, false, null, onClick, 28);
                    v1_2 colHCenter = u1_2.a(b0.i_2.a, centerVertically, composer, 48);
                    int idHash3 = Long.hashCode(composer.T);
                    k1_2 locals3 = composer.l();
                    r1.p_2 modifier3 = r1.a_2.c(composer, clickable);
                    composer.e0();
                    if (composer.S) {
                        composer.k(appliers);
                    } else {
                        composer.o0();
                    }
                    u_2.J(composer, colHCenter, setMeasure);
                    u_2.J(composer, locals3, setLocals);
                    s3.a_2.m(idHash3, composer, setId, composer, initCompose);
                    u_2.J(composer, modifier3, setModifier);
                    // A bar built from 20 and 1, colored by y1.p_2.b with 0.4 and accentColor,
                    // followed by a 6-unit gap before the label.
                    b0.p_2.a(v.m_2.g(z1_2.f(z1_2.o(companion, 20), 1), y1.p_2.b(0.4f, this.state.accentColor), w_2.b), composer, 0);
                    b0.c_2.g(composer, z1_2.o(companion, 6));
                    long itemHash = this.state.hintTextColor;
                    long itemId = ConceptDialogsKt.textSize(13, composer);
                    // label is what is shown, while text goes to the action, so the two strings
                    // can differ.
                    h6_2.b(this.label, null, itemHash, itemId, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
                    // p(true) closes the clickable node, then p(false) closes the keyed group
                    // around it.
                    composer.p(true);
                    composer.p(false);
                } else {
                    // The false path still opens and closes a group under its own key, as the
                    // showCollapse branch does.
                    composer.b0(-560844015);
                    composer.p(false);
                }

                if (this.showCollapse) {
                    composer.b0(-560712420);
                    long e = this.state.accentColor;
                    long g = ConceptDialogsKt.textSize(13, composer);
                    Object rememberValue3 = composer.P();
                    if (rememberValue3 == androidx.compose.runtime.o_2.a) {
                        rememberValue3 = s3.a_2.l(composer);
                    }
                    z.i_2 coroutineScope2 = (z.i_2) rememberValue3;
                    boolean flag = composer.h(this.listener) | composer.f(this.text);
                    Object rememberValue4 = composer.P();
                    if (flag || rememberValue4 == androidx.compose.runtime.o_2.a) {
                        rememberValue4 = new LoadRepliesAction(this.listener, this.text, 1);
                        composer.l0(rememberValue4);
                    }
                    zj.a_2 onClick2 = (zj.a_2) rememberValue4;
                    r1.p_2 modifier4 = v.m_2.l(companion, coroutineScope2, null, false, null, onClick2, 28);
                    // Chinese text meaning "Collapse". The click modifier sits on the text itself,
                    // drawn in accentColor at size 13.
                    h6_2.b("收起", modifier4, e, g, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262120);
                    composer.p(false);
                } else {
                    composer.b0(-560178383);
                    composer.p(false);
                }

                // These calls close the inner row node and the non-loading group. The p(true)
                // after the branch closes the outer row in both modes.
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        return g0_2.a;
    }
}
