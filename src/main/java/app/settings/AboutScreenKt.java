/*
 * Compose code for the about screen, built from three functions. drawLogoSection opens a full-size
 * column filled with textColor and emits drawAboutHeader, using a remembered IndexedAction(8) as
 * its click handler. It then opens an inner column that holds drawLogo. drawAboutHeader lays out a
 * row with a 44-size icon button and a title whose font size comes from dpToEm. Each function
 * calls c0 with its own constant and runs its body only when S returns true, calling V otherwise.
 * Each then stores a lambda carrying its own arguments in the scope returned by t, when that scope
 * is non-null.
 */
package app.settings;

import app.ui.h6_2;
import app.ui.x4_2;

import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.concept.ui.ConceptDialogsKt;
import app.feed.ui.SwitchedComposableLambda;
import app.feed2.IndexedAction;
import app.profile.ShareSheetContent;
import app.ui.compose.ComposeDispatchLambda;

import b0.g0_2;
import b0.u1_2;
import b0.v1_2;
import b0.y_2;
import b0.z1_2;

import com.evbevio.zaoci.R;

import r1.p_2;

import v.m_2;

import y1.w_2;

public abstract class AboutScreenKt {
    /**
     * A packed colour turned into a colour by w_2.d; in this file it only paints the outer column
     * background.
     */
    public static final long textColor = w_2.d(4279769632L);

    public static final void drawLogoSection(p_2 modifier, t_2 composer, int changed) {
        composer.c0(-638495701);
        // OR-ing 6 sets bits 1 and 2, so the second test below depends only on bit 0 of changed.
        // Changed 0 gives dirty 6, and 6 & 3 = 2, so the test is false. Changed 1 gives dirty 7,
        // and 7 & 3 = 3, so the test is true.
        int dirty = changed | 6;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            g0_2 fillMaxSize = z1_2.c;
            p_2 background = m_2.g(fillMaxSize, textColor, w_2.b);
            b0.d_2 arrangement = b0.i_2.c;
            r1.f_2 horizontal = r1.c_2.m;
            y_2 columnPolicy = b0.w_2.a(arrangement, horizontal, composer, 0);
            // The key hash, the locals from l and the materialized modifier are read before e0.
            // They are written into the slots after the node branch, in the same order for every
            // node here: measure policy, locals, hash, init, modifier.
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
            // A new IndexedAction(8) is built and passed to l0 only when P yields the o_2.a
            // sentinel. Otherwise the object returned by P is reused as the header's click
            // handler.
            Object backAction = composer.P();
            if (backAction == o_2.a) {
                backAction = new IndexedAction(8);
                composer.l0(backAction);
            }
            // The header is emitted in the outer column before the inner column opens, so it is
            // not part of the inner modifier chain built next.
            drawAboutHeader((kotlin.jvm.functions.Function0) backAction, composer, 6);
            p_2 scrollable = b0.c_2.A(m_2.t(fillMaxSize, m_2.s(composer), true), 24, 16);
            y_2 innerPolicy = b0.w_2.a(arrangement, horizontal, composer, 0);
            int innerKeyHash = Long.hashCode(composer.T);
            k1_2 innerLocals = composer.l();
            p_2 innerMaterialized = r1.a_2.c(composer, scrollable);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            u_2.J(composer, innerPolicy, measureSlot);
            u_2.J(composer, innerLocals, localsSlot);
            // This call takes the place of the separate hash and init writes used for the outer
            // column and targets the same two slots.
            s3.a_2.m(innerKeyHash, composer, hashSlot, composer, initSlot);
            u_2.J(composer, innerMaterialized, modifierSlot);
            drawLogo(0, composer);
            // These two p(true) calls pair with the two e0 calls, inner column first and then
            // outer; dropping either would leave them unbalanced.
            composer.p(true);
            composer.p(true);
            // On the run path the restart lambda receives r1.m_2.b rather than the caller's
            // modifier. On the skip path the passed modifier is kept.
            modifier = r1.m_2.b;
        } else {
            composer.V();
        }
        p1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeDispatchLambda(modifier, changed, 5);
        }
    }

    /**
     * A full-width image from R.drawable.evbevio. Its content description matches the license title
     * used elsewhere.
     */
    public static final void drawLogo(int changed, t_2 composer) {
        composer.c0(-495880732);
        // Changed is the only parameter here, so the second argument is simply changed != 0. For
        // changed 0, S receives 0 and false.
        if (composer.S(changed & 1, changed != 0)) {
            composer.b0(1904827207);
            androidx.compose.ui.graphics.painter.Painter painter = t4.g_2.h(R.drawable.evbevio, 0, composer);
            p_2 fullWidth = z1_2.d(r1.m_2.b, 1.0F);
            // The same radius builds two shapes: one inside h_2.j, together with 16 and the colour
            // from p_2.b(0.2F, ...), and one for the outer h_2.c. Both calls therefore use
            // matching corners.
            float cornerRadius = 12;
            m_2.c(painter, "营业执照",
                    v1.h_2.c(v1.h_2.j(fullWidth, 16, j0.e_2.a(cornerRadius), y1.p_2.b(0.2F, y1.p_2.b), 0L, 20),
                            j0.e_2.a(cornerRadius)),
                    null, o2.h_2.c, 0.0F, null, composer, 24632, 104);
            composer.p(false);
        } else {
            composer.V();
        }
        p1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda is a ShareSheetContent with index 21 that carries only changed.
            scope.d = new ShareSheetContent(changed, 21);
        }
    }

    public static final void drawAboutHeader(kotlin.jvm.functions.Function0 onClick, t_2 composer, int changed) {
        composer.c0(-1585960905);
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            r1.m_2 base = r1.m_2.b;
            p_2 fullWidth = b0.c_2.E(z1_2.d(base, 1.0F));
            // The value 21 serves twice: as the first value given to b0.c_2.B for the row
            // modifier, and, converted by dpToEm, as the title font size.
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
            // The icon button is sized 44 through z1_2.k and draws
            // ComposableLambdas.headerIconLicense. onClick goes only to this button; the row
            // modifier has no click handling.
            x4_2.f(onClick, z1_2.k(base, 44), false, null, null, ComposableLambdas.headerIconLicense, composer, 1572918,
                    60);
            // z1_2.o with 6 is emitted between the icon button and the title.
            b0.c_2.g(composer, z1_2.o(base, 6));
            long fontSize = ConceptDialogsKt.dpToEm(titleSize, composer);
            androidx.compose.ui.text.font.FontWeight weight = f3.k.f;
            h6_2.b("营业执照", null, y1.p_2.e, fontSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1573254, 0, 262058);
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda keeps changed and onClick, with index 7.
            scope.d = new SwitchedComposableLambda(changed, 7, onClick);
        }
    }
}
