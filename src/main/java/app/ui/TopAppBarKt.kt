/*
 * Exposes four insets read from d1.g0_2, one offset derived from two of them, and two functions
 * that draw a two-box toggle. TopAppBar resolves the modifier, the enabled flag and the
 * interaction source. When a callback is given it adds a toggle modifier, then calls AppBarContent
 * with a translated changed mask. AppBarContent picks outer, inner and border colors by enabled
 * and checked state, then emits an outer node with an inner node inside it. Both functions build a
 * dirty mask from changed and composer checks, and run their body only when composer.S accepts it.
 * At the end each stores a6_2 or b6_2, holding its arguments, in the d field of the non-null
 * object that composer.t() returns.
 */
package app.ui

@JvmField
val startInset: Float = d1.g0_2.o

@JvmField
val endInset: Float = d1.g0_2.w

@JvmField
val topInset: Float = d1.g0_2.u

@JvmField
val bottomInset: Float = d1.g0_2.r

/**
 * Half the gap from startInset to bottomInset: for example, 16 and 4 give 6.
 */
@JvmField
val centerOffset: Float = (bottomInset - startInset) / 2

@JvmField
val sharedState: t.z0_2 = t.z0_2()

fun TopAppBar(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: r1.p_2,
    enabled: Boolean,
    colors: z5_2,
    composer: androidx.compose.runtime.t_2,
    changed: Int
) {
    var isEnabled = enabled
    composer.c0(-263339167)
    // Each argument adds one of two bits, depending on what composer.g, h and f return: 4 or 2 for
    // checked, 32 or 16 for onCheckedChange, and 131072 or 65536 for colors. The constants 0x6d80
    // and 0x180000 fill the remaining slots unconditionally, so modifier and enabled are never
    // checked here.
    val dirty = changed or (if (composer.g(checked)) 4 else 2) or
            (if (composer.h(onCheckedChange)) 32 else 16) or 0x6d80 or
            (if (composer.f(colors)) 131072 else 65536) or 0x180000
    val actualModifier: r1.p_2
    // The second argument is false only when dirty masked by 0x92493 equals 599186. For example,
    // changed = 0 with g, h and f all false gives 2 | 16 | 0x2480 | 65536 | 0x80000 = 599186. Any
    // true check, or bit 0 of changed, makes it true.
    if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        composer.X()
        var toggleModifier: r1.p_2 = r1.m_2.b
        // The caller's modifier is kept only when bit 0 of changed is set and composer.B() returns
        // false. In every other case, both modifier and enabled are replaced.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            actualModifier = modifier
        } else {
            // Defaults: plain modifier and enabled
            actualModifier = toggleModifier
            isEnabled = true
        }
        composer.q()
        composer.b0(1768604058)
        val remembered = composer.P()
        // The value from composer.P() is reused unless it is identical to
        // androidx.compose.runtime.o_2.a, in which case s3.a_2.l(composer) supplies one. The
        // result is cast to z.i_2, so a value of any other type throws ClassCastException.
        val interactionSource = (if (remembered === androidx.compose.runtime.o_2.a) s3.a_2.l(composer) else remembered) as z.i_2
        composer.p(false)
        // With a null callback, toggleModifier stays r1.m_2.b, so no toggle handling is attached
        // and checked affects only the colors.
        if (onCheckedChange != null) {
            c2_2.a
            toggleModifier = i0.b_2.a(t2.b, checked, interactionSource, isEnabled, y2.j_2(2), onCheckedChange)
        }
        // The toggle modifier is appended after the caller's, then b0.z1_2.r with 2 and b0.z1_2.i
        // with topInset and bottomInset wrap the result. In the mask, dirty shl 3 moves checked's
        // 4 or 2 to 32 or 16, and dirty shr 6 moves colors' 131072 or 65536 to 2048 or 1024. The
        // constants 0x180 and 0x6000 fill the enabled and null slots, so AppBarContent skips those
        // two checks.
        AppBarContent(
            b0.z1_2.i(b0.z1_2.r(actualModifier.d(toggleModifier), 2), topInset, bottomInset),
            checked,
            isEnabled,
            colors,
            interactionSource,
            k5_2.a(d1.g0_2.m, composer),
            composer,
            ((dirty shl 3) and 0x70) or 0x180 or ((dirty shr 6) and 0x1c00) or 0x6000
        )
    } else {
        // When the body is skipped, the incoming modifier and enabled value are what get stored
        // below.
        composer.V()
        actualModifier = modifier
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // a6_2 receives the original changed rather than dirty. A default-branch run therefore
        // stores r1.m_2.b and true.
        restartScope.d = a6_2(checked, onCheckedChange, actualModifier, isEnabled, colors, changed)
    }
}

/**
 * Draws the bordered outer box and, inside it, the inner box whose colors
 * depend on the checked and enabled state.
 */
fun AppBarContent(
    modifier: r1.p_2,
    checked: Boolean,
    enabled: Boolean,
    colors: z5_2,
    interactionSource: z.i_2,
    thumbShape: y1.k0_2,
    composer: androidx.compose.runtime.t_2,
    changed: Int
) {
    composer.c0(-670917213)
    // Each argument owns a two-bit slot in changed: 6, 0x30, 0x180, 0xc00, 0x6000, 0x30000 and
    // 0x180000. A composer check fills a slot only when it is zero. For example, changed & 0x30 ==
    // 0 with composer.g(checked) true adds 32.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(checked)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(colors)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // This slot is checked against null rather than an argument. TopAppBar passes 0x6000, so
        // the check is not reached from there.
        dirty = dirty or (if (composer.h(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(interactionSource)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.f(thumbShape)) 1048576 else 524288)
    }
    // The second argument is false exactly when bit 0 is clear and every slot's lower bit is set,
    // whatever the upper bits hold.
    if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        // Each role has four fields in colors, picked by enabled and then checked. Enabled and
        // checked use b, a, c for outer, inner and border; enabled and unchecked use f, e, g;
        // disabled and checked use j, i, k; disabled and unchecked use n, m, o.
        val outerColor = if (enabled) (if (checked) colors.b else colors.f) else (if (checked) colors.j else colors.n)
        val innerColor = if (enabled) (if (checked) colors.a else colors.e) else (if (checked) colors.i else colors.m)
        val outerShape = k5_2.a(d1.g0_2.t, composer)
        val borderColor = if (enabled) (if (checked) colors.c else colors.g) else (if (checked) colors.k else colors.o)
        // The border of width d1.g0_2.s is applied to modifier first, then v.m_2.g fills it with
        // outerColor. Both calls use the same outerShape.
        val outerModifier = v.m_2.g(v.m_2.i(modifier, d1.g0_2.s, borderColor, outerShape), outerColor, outerShape)
        val outerPolicy = b0.p_2.d(r1.c_2.a, false)
        val keyHash = composer.T.hashCode()
        val outerLocals = composer.l()
        val outerMaterialized = r1.a_2.c(composer, outerModifier)
        val nodeFactory = q2.g_2.b
        // e0 is called here and again for the inner box before either p(true) at the end. The
        // inner box's calls therefore fall inside the outer one's.
        composer.e0()
        if (composer.S) {
            // k receives nodeFactory only when composer.S is true; otherwise o0 is called instead.
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = q2.g_2.f
        androidx.compose.runtime.u_2.J(composer, outerPolicy, setMeasurePolicy)
        val setLocals = q2.g_2.e
        androidx.compose.runtime.u_2.J(composer, outerLocals, setLocals)
        val setKeyHash = q2.g_2.g
        // The key hash is written only when composer.S is true or composer.P() differs from
        // keyHash.
        if (composer.S || composer.P() != keyHash) {
            g_2.k(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = q2.g_2.d
        androidx.compose.runtime.u_2.J(composer, outerMaterialized, setModifier)

        val baseModifier = r1.m_2.b
        val innerAlignment = r1.c_2.d
        // The inner chain first aligns baseModifier with r1.c_2.d. It then adds an i6_2 built from
        // interactionSource, checked and the x4_2.j spec for FastSpatial. Next comes v.u0_2.a with
        // interactionSource and y4_2.a of half of d1.g0_2.q, and finally a fill of innerColor in
        // thumbShape.
        val innerModifier = v.m_2.g(
            v.u0_2.a(
                b0.u_2.a.a(baseModifier, innerAlignment)
                    .d(i6_2(interactionSource, checked, x4_2.j(d1.s_2.FastSpatial, composer))),
                interactionSource,
                y4_2.a(d1.g0_2.q / 2, 4)
            ),
            innerColor,
            thumbShape
        )
        // The inner node repeats the outer node's sequence, reusing nodeFactory and the same
        // setters, but with r1.c_2.e in place of r1.c_2.a.
        val innerPolicy = b0.p_2.d(r1.c_2.e, false)
        val innerKeyHash = composer.T.hashCode()
        val innerLocals = composer.l()
        val innerMaterialized = r1.a_2.c(composer, innerModifier)
        composer.e0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.u_2.J(composer, innerPolicy, setMeasurePolicy)
        androidx.compose.runtime.u_2.J(composer, innerLocals, setLocals)
        if (composer.S || composer.P() != innerKeyHash) {
            g_2.k(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        androidx.compose.runtime.u_2.J(composer, innerMaterialized, setModifier)
        composer.b0(1236071411)
        composer.p(false)
        composer.p(true)
        composer.p(true)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // b6_2 stores the incoming changed, not dirty.
        restartScope.d = b6_2(modifier, checked, enabled, colors, interactionSource, thumbShape, changed)
    }
}
