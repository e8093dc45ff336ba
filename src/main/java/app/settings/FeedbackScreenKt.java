/*
 * Compose code for the feedback screen. drawContactSection opens a full-size column filled with
 * textColor and emits drawFeedbackHeader, using a remembered IndexedAction(9) as its click
 * handler. It then opens a padded content column holding a prompt text, a gap and a full-width
 * row. That row's click action is a ContextAction built from the Android Context, and it shows a
 * label and the support address, the address drawn in supportColor. drawFeedbackHeader follows the
 * same layout as the other settings headers: a row with a 44-size icon button showing
 * headerIconFeedback and a title sized through dpToEm.
 */
package app.settings;

import app.ui.h6_2;
import app.ui.x4_2;

import android.content.Context;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.concept.ui.ConceptDialogsKt;
import app.feed.ui.SwitchedComposableLambda;
import app.feed2.IndexedAction;
import app.nav.ContextAction;
import app.ui.compose.ComposeDispatchLambda;

import b0.u1_2;
import b0.v1_2;
import b0.y_2;
import b0.z1_2;

import r1.m_2;
import r1.p_2;

import y1.w_2;

public abstract class FeedbackScreenKt {
    public static final long textColor = w_2.d(4279769632L);
    /**
     * Used only for the support address text in the contact row.
     */
    public static final long supportColor = w_2.d(4279217067L);

    public static final void drawFeedbackHeader(kotlin.jvm.functions.Function0 onClick, t_2 composer, int changed) {
        composer.c0(218992206);
        // The body runs only when S returns true; otherwise V is called, and the restart lambda
        // below is still registered either way.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            m_2 base = m_2.b;
            p_2 fullWidth = b0.c_2.E(z1_2.d(base, 1.0F));
            // The value 21 is both the first value passed to b0.c_2.B for the row and, through
            // dpToEm, the title font size.
            float titleSize = 21;
            p_2 rowModifier = b0.c_2.D(b0.c_2.B(fullWidth, titleSize, 0.0F, 2), 0.0F, 20, 0.0F, 4, 5);
            r1.g_2 alignment = r1.c_2.k;
            v1_2 measurePolicy = u1_2.a(b0.i_2.a, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            k1_2 locals = composer.l();
            p_2 materialized = r1.a_2.c(composer, rowModifier);
            q2.h_2.i0.getClass();
            q2.f_2 constructor = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            u_2.J(composer, measurePolicy, q2.g_2.f);
            u_2.J(composer, locals, q2.g_2.e);
            u_2.x(composer, keyHash, q2.g_2.g);
            u_2.F(composer, q2.g_2.h);
            u_2.J(composer, materialized, q2.g_2.d);
            // onClick belongs to the icon button alone; the surrounding row has no click modifier.
            x4_2.f(onClick, z1_2.k(base, 44), false, null, null, ComposableLambdas.headerIconFeedback, composer,
                    1572918, 60);
            b0.c_2.g(composer, z1_2.o(base, 6));
            long fontSize = ConceptDialogsKt.dpToEm(titleSize, composer);
            androidx.compose.ui.text.font.FontWeight weight = f3.k.f;
            h6_2.b("反馈与支持", null, y1.p_2.e, fontSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1573254, 0, 262058);
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda keeps changed and onClick, with index 8.
            scope.d = new SwitchedComposableLambda(changed, 8, onClick);
        }
    }

    public static final void drawContactSection(p_2 modifier, t_2 composer, int changed) {
        composer.c0(846609817);
        // With 6 OR-ed in, dirty & 3 is 2 or 3 depending only on bit 0 of changed. So changed 0
        // yields false for the second test, and changed 1 yields true.
        int dirty = changed | 6;
        p_2 usedModifier;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            // The Context taken from LocalContext is needed only to build the email row's
            // ContextAction below.
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            p_2 background = v.m_2.g(z1_2.c, FeedbackScreenKt.textColor, w_2.b);
            b0.d_2 arrangement = b0.i_2.c;
            r1.f_2 horizontal = r1.c_2.m;
            y_2 columnPolicy = b0.w_2.a(arrangement, horizontal, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            k1_2 locals = composer.l();
            p_2 materialized = r1.a_2.c(composer, background);
            q2.h_2.i0.getClass();
            q2.f_2 constructor = q2.g_2.b;
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            q2.e_2 measureSlot = q2.g_2.f;
            u_2.J(composer, columnPolicy, measureSlot);
            q2.e_2 localsSlot = q2.g_2.e;
            u_2.J(composer, locals, localsSlot);
            Integer boxedKeyHash = keyHash;
            q2.e_2 hashSlot = q2.g_2.g;
            u_2.x(composer, boxedKeyHash, hashSlot);
            q2.d_2 initSlot = q2.g_2.h;
            u_2.F(composer, initSlot);
            q2.e_2 modifierSlot = q2.g_2.d;
            u_2.J(composer, materialized, modifierSlot);
            Object backAction = composer.P();
            // The sentinel is kept in a local because it is compared twice, once for the header
            // action and once for the email action.
            androidx.compose.runtime.h_2 empty = o_2.a;
            // IndexedAction(9) is created only when P yields the sentinel; on later passes the
            // object from P is reused.
            if (backAction == empty) {
                backAction = new IndexedAction(9);
                composer.l0(backAction);
            }
            drawFeedbackHeader((kotlin.jvm.functions.Function0) backAction, composer, 6);
            m_2 base = m_2.b;
            p_2 horizontalPadding = b0.c_2.B(base, 25, 0.0F, 2);
            // The value 24 goes in the same position to D for the content column and for the gap
            // after the prompt, so both gaps change together.
            float spacing = 24;
            p_2 contentModifier = b0.c_2.D(horizontalPadding, 0.0F, spacing, 0.0F, 0.0F, 13);
            y_2 contentPolicy = b0.w_2.a(arrangement, horizontal, composer, 0);
            int contentKeyHash = Long.hashCode(composer.T);
            k1_2 contentLocals = composer.l();
            p_2 contentMaterialized = r1.a_2.c(composer, contentModifier);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            u_2.J(composer, contentPolicy, measureSlot);
            u_2.J(composer, contentLocals, localsSlot);
            s3.a_2.m(contentKeyHash, composer, hashSlot, composer, initSlot);
            u_2.J(composer, contentMaterialized, modifierSlot);
            // All three texts in this column share textSize 16 and the same weight. labelColor is
            // shared by the prompt and the label but not by the address.
            float textSize = 16;
            long fontSize = ConceptDialogsKt.dpToEm(textSize, composer);
            androidx.compose.ui.text.font.FontWeight weight = f3.k.f;
            long labelColor = y1.p_2.e;
            h6_2.b("通过以下方式提交反馈或联系我们", null,
                    labelColor, fontSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058);
            b0.c_2.g(composer, b0.c_2.D(base, 0.0F, spacing, 0.0F, 0.0F, 13));
            p_2 fullWidth = z1_2.d(base, 1.0F);
            // The email action is rebuilt when contextChanged is true or when P yields the
            // sentinel; otherwise the stored ContextAction is reused.
            boolean contextChanged = composer.h(context);
            Object emailAction = composer.P();
            if (contextChanged || emailAction == empty) {
                emailAction = new ContextAction(context, 1);
                composer.l0(emailAction);
            }
            // The action is attached to the full-width row through v.m_2.m, the same call
            // drawInfoRow uses for its onClick, so the label and the address share one action.
            p_2 rowModifier = b0.c_2.B(v.m_2.m(15, null, fullWidth, (kotlin.jvm.functions.Function0) emailAction, false), 0.0F, 4, 1);
            r1.g_2 alignment = r1.c_2.k;
            v1_2 rowPolicy = u1_2.a(b0.i_2.a, alignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            k1_2 rowLocals = composer.l();
            p_2 rowMaterialized = r1.a_2.c(composer, rowModifier);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            u_2.J(composer, rowPolicy, measureSlot);
            u_2.J(composer, rowLocals, localsSlot);
            s3.a_2.m(rowKeyHash, composer, hashSlot, composer, initSlot);
            u_2.J(composer, rowMaterialized, modifierSlot);
            h6_2.b("官方邮箱：", null, labelColor, ConceptDialogsKt.dpToEm(textSize, composer), weight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058);
            // The address size is converted separately, but from the same textSize, so it matches
            // the label.
            long emailSize = ConceptDialogsKt.dpToEm(textSize, composer);
            h6_2.b("support@contact.example", null, supportColor, emailSize, weight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 1573254, 0, 262058);
            // Three nodes are open at this point: the row, the content column and the outer
            // column. This single call with three true values stands where the other screens use
            // separate p(true) calls.
            com.alibaba.sdk.android.oss.internal.a_2.q(composer, true, true, true);
            // On the run path base goes to the restart lambda; on the skip path the caller's
            // modifier does.
            usedModifier = base;
        } else {
            composer.V();
            usedModifier = modifier;
        }
        p1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda carries the chosen modifier and changed, with index 6.
            scope.d = new ComposeDispatchLambda(usedModifier, changed, 6);
        }
    }
}
