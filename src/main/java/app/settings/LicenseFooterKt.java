/*
 * Compose code for a settings screen of info rows. drawLicenseFooter opens a full-size column
 * filled with textColor and emits drawLicenseSection, using a remembered IndexedAction(6). It then
 * opens an inner column of three drawInfoRow rows separated by drawDivider strips. The first row
 * has an arrow and a remembered IndexedAction(7) as its click handler. The other two show a value
 * string, with no arrow and no click handler. drawInfoRow lays out the title, a weight-1 filler,
 * the optional value and the optional arrow, while drawDivider draws a full-width strip in
 * dividerColor.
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
import app.rows.RowRestartLambda;
import app.ui.compose.ComposeDispatchLambda;

import b0.f1_2;
import b0.u1_2;
import b0.v1_2;
import b0.y_2;
import b0.z1_2;

import r1.m_2;

import y1.p_2;
import y1.w_2;

public abstract class LicenseFooterKt {
    /**
     * The same packed colour as the other settings screens; here it paints the outer column
     * background.
     */
    public static final long textColor = w_2.d(4279769632L);
    /**
     * p_2.e is also the text colour in this file. Passing 0.06F with it to p_2.b gives the divider
     * its own colour, which only drawDivider uses.
     */
    public static final long dividerColor = p_2.b(0.06F, p_2.e);

    public static final void drawLicenseSection(kotlin.jvm.functions.Function0 onClick, t_2 composer, int changed) {
        composer.c0(-440628073);
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            m_2 base = m_2.b;
            r1.p_2 fullWidth = b0.c_2.E(z1_2.d(base, 1.0F));
            // The value 21 is both the first value passed to b0.c_2.B for the row and, through
            // dpToEm, the title font size.
            float titleSize = 21;
            r1.p_2 rowModifier = b0.c_2.D(b0.c_2.B(fullWidth, titleSize, 0.0F, 2), 0.0F, 20, 0.0F, 4, 5);
            r1.g_2 alignment = r1.c_2.k;
            v1_2 measurePolicy = u1_2.a(b0.i_2.a, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            k1_2 locals = composer.l();
            r1.p_2 materialized = r1.a_2.c(composer, rowModifier);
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
            // The icon button shows headerIconAbout and receives onClick; the row itself has no
            // click modifier.
            x4_2.f(onClick, z1_2.k(base, 44), false, null, null, ComposableLambdas.headerIconAbout, composer, 1572918, 60);
            b0.c_2.g(composer, z1_2.o(base, 6));
            long fontSize = ConceptDialogsKt.dpToEm(titleSize, composer);
            androidx.compose.ui.text.font.FontWeight weight = f3.k.f;
            h6_2.b("关于我们", null, p_2.e, fontSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1573254, 0, 262058);
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda keeps changed and onClick, with index 6.
            scope.d = new SwitchedComposableLambda(changed, 6, onClick);
        }
    }

    public static final void drawLicenseFooter(r1.p_2 modifier, t_2 composer, int changed) {
        composer.c0(-1068582313);
        // Changed 0 gives dirty 6 (6 & 3 = 2, second test false); changed 1 gives dirty 7 (7 & 3 =
        // 3, true).
        int dirty = changed | 6;
        r1.p_2 usedModifier;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            r1.p_2 background = v.m_2.g(z1_2.c, LicenseFooterKt.textColor, w_2.b);
            b0.d_2 arrangement = b0.i_2.c;
            r1.f_2 horizontal = r1.c_2.m;
            y_2 columnPolicy = b0.w_2.a(arrangement, horizontal, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            k1_2 locals = composer.l();
            r1.p_2 materialized = r1.a_2.c(composer, background);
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
            // The sentinel is kept in a local because both the header action and the first row's
            // action are checked against it.
            androidx.compose.runtime.h_2 empty = o_2.a;
            if (backAction == empty) {
                // IndexedAction(6) is created only when P yields the sentinel; otherwise the
                // stored object is passed to the header.
                backAction = new IndexedAction(6);
                composer.l0(backAction);
            }
            drawLicenseSection((kotlin.jvm.functions.Function0) backAction, composer, 6);
            // base is assigned before the inner column. It seeds the padded modifier, and it is
            // what the restart lambda gets on the run path.
            usedModifier = m_2.b;
            r1.p_2 padded = b0.c_2.B(usedModifier, 24, 0.0F, 2);
            y_2 innerPolicy = b0.w_2.a(arrangement, horizontal, composer, 0);
            int innerKeyHash = Long.hashCode(composer.T);
            k1_2 innerLocals = composer.l();
            r1.p_2 innerMaterialized = r1.a_2.c(composer, padded);
            composer.e0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.o0();
            }
            u_2.J(composer, innerPolicy, measureSlot);
            u_2.J(composer, innerLocals, localsSlot);
            s3.a_2.m(innerKeyHash, composer, hashSlot, composer, initSlot);
            u_2.J(composer, innerMaterialized, modifierSlot);
            // IndexedAction(7) is built once, on the sentinel, and reused afterwards as the first
            // row's click handler.
            Object licenseAction = composer.P();
            if (licenseAction == empty) {
                licenseAction = new IndexedAction(7);
                composer.l0(licenseAction);
            }
            // Each row gets changed 3510 (0xDB6). In drawInfoRow, 0xDB6 & 0x493 is 0x492 = 1170,
            // so S there receives 0 and false.
            drawInfoRow("营业执照", null, true, (kotlin.jvm.functions.Function0) licenseAction, composer, 3510);
            drawDivider(0, composer);
            // Value rows pass a null onClick, so drawInfoRow appends plain base and no click
            // handling; showArrow false also skips the icon.
            drawInfoRow("APP 服务备案", "沪ICP备1234567890号-3A", false, null, composer, 3510);
            drawDivider(0, composer);
            drawInfoRow("ICP 备案", "沪ICP备1234567890号", false, null, composer, 3510);
            // These calls pair with the two e0 calls, closing the inner column first and then the
            // outer one.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
            usedModifier = modifier;
        }
        p1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda carries the chosen modifier and changed, with index 4.
            scope.d = new ComposeDispatchLambda(usedModifier, changed, 4);
        }
    }

    public static final void drawDivider(int changed, t_2 composer) {
        composer.c0(-713318729);
        if (composer.S(changed & 1, changed != 0)) {
            // The strip is full width (z1_2.d with 1.0F), sized 1 by z1_2.f and painted
            // dividerColor; rows use z1_2.f with 49 instead.
            b0.p_2.a(v.m_2.g(z1_2.f(z1_2.d(m_2.b, 1.0F), 1), dividerColor, w_2.b), composer, 6);
        } else {
            composer.V();
        }
        p1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda is a ShareSheetContent with index 20 that carries only changed.
            scope.d = new ShareSheetContent(changed, 20);
        }
    }

    /**
     * Lays out one row: the title first, then a weight-1 filler, then the value if non-null, then
     * the arrow icon if showArrow is true. onClick may be null.
     */
    public static final void drawInfoRow(String title, String value, boolean showArrow, kotlin.jvm.functions.Function0 onClick, t_2 composer,
            int changed) {
        composer.c0(-2021897148);
        // The mask 0x493 picks bits of changed that are compared with 1170 (0x492). For the 3510
        // passed by drawLicenseFooter they are equal, so the second argument is false.
        if (composer.S(changed & 1, (changed & 0x493) != 1170)) {
            m_2 base = m_2.b;
            // With onClick null the chain appends plain base, so the row gets no click modifier;
            // otherwise v.m_2.m wraps onClick, as in the contact row.
            r1.p_2 rowModifier = z1_2.f(z1_2.d(base, 1.0F), 49)
                    .d(onClick != null ? v.m_2.m(15, null, base, onClick, false) : base);
            r1.g_2 alignment = r1.c_2.k;
            v1_2 measurePolicy = u1_2.a(b0.i_2.a, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            k1_2 locals = composer.l();
            r1.p_2 materialized = r1.a_2.c(composer, rowModifier);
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
            float textSize = 16;
            long fontSize = ConceptDialogsKt.dpToEm(textSize, composer);
            androidx.compose.ui.text.font.FontWeight weight = f3.k.f;
            long labelColor = p_2.e;
            h6_2.b(title, null, labelColor, fontSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1573254, 0, 262058);
            if (!(1.0F > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight-1.0 filler sits between the title and the trailing content, so the value
            // and arrow come after the space it takes.
            b0.c_2.g(composer, new f1_2(1.0F, true));
            // Both branches call b0 with distinct keys and then p(false), so the calls stay paired
            // whether or not value is present. A null value emits no text.
            if (value == null) {
                composer.b0(-232029916);
                composer.p(false);
            } else {
                composer.b0(-232029915);
                // The value text uses the same labelColor and textSize 16 as the title.
                h6_2.b(value, null, labelColor, ConceptDialogsKt.dpToEm(textSize, composer), weight, null, 0L, null,
                        m3.KKt.k(6), 0L, 0, false, 0, 0, null, composer, 1573248, 0, 261034);
                composer.p(false);
            }
            // The arrow branch adds z1_2.o with 8, then the icon from t1.c_2.i() sized 17 in
            // labelColor. The else branch only opens and closes its own keyed group.
            if (showArrow) {
                composer.b0(-231759440);
                b0.c_2.g(composer, z1_2.o(base, 8));
                a1.z1_2.b(t1.c_2.i(), null, z1_2.k(base, 17), labelColor, composer, 3504, 0);
                composer.p(false);
            } else {
                composer.b0(-231473062);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        p1_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda carries all four arguments plus changed, with index 4.
            scope.d = new RowRestartLambda(title, value, showArrow, onClick, changed, 4);
        }
    }
}
