/*
 * Declares the drag-handle height and the sheet animation spec, and builds a drag handle: a box
 * node whose child is the caller's content, shown through Tooltips.show with a tooltip labelled by
 * the localized drag-handle description. The tooltip position provider and tooltip state are each
 * stored and reused, and rebuilt only when their inputs change. Whether or not the body runs, the
 * function ends by handing the same content and changed values to composer.t().
 */
@file:JvmName("BottomSheetDragHandleKt")

package app.ui

import androidx.compose.runtime.Composer
import com.evbevio.zaoci.R

@JvmField
val HANDLE_HEIGHT: Float = 22f

@JvmField
val SHEET_ANIMATION_SPEC: t.u1_2 = t.d_2.q(300, 2, t.w_2.a)

fun DragHandle(content: l1.e_2, composer: androidx.compose.runtime.t_2, changed: Int) {
    composer.c0(1033612924)
    // When this check on the changed flags fails, nothing below is built and composer.V() runs
    // instead. The hook after the if runs either way.
    if (composer.S(changed and 1, (changed and 0x13) != 18)) {
        val description = b1.f_2.h(R.string.m3c_bottom_sheet_drag_handle_description, composer)
        val alignment: r1.f_2 = r1.c_2.n
        val alignModifier = b0.s0_2(alignment)
        val measurePolicy: o2.r0_2 = b0.p_2.d(r1.c_2.a, false)
        val keyHash = composer.T.hashCode()
        val localMap: androidx.compose.runtime.k1_2 = composer.l()
        val materialized: r1.p_2 = r1.a_2.c(composer, alignModifier)
        val factory: q2.f_2 = q2.g_2.b
        // Box layout node holding the tooltip anchor
        composer.e0()
        // composer.S chooses between creating the node from factory and calling o0. The u_2.J
        // calls that follow then pass measurePolicy, localMap and materialized with their q2.g_2
        // keys.
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        androidx.compose.runtime.u_2.J(composer, measurePolicy, q2.g_2.f)
        androidx.compose.runtime.u_2.J(composer, localMap, q2.g_2.e)
        val setKeyHash: q2.e_2 = q2.g_2.g
        // setKeyHash runs only when composer.S is set or the value read back differs from keyHash,
        // so an unchanged hash is not written again.
        if (composer.S || composer.P() != keyHash) {
            NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        androidx.compose.runtime.u_2.J(composer, materialized, q2.g_2.d)
        // Read but not used
        val baseSize = SizeConstants.defaultSize
        val spacing = Tooltips.anchorSpacing
        // spacingPx is Tooltips.anchorSpacing converted by the n3.c_2 read through composer.j. It
        // is the only key for the provider below, so a change in that conversion rebuilds the
        // provider.
        val spacingPx = (composer.j(r2.c1_2.h) as n3.c_2).m0(spacing)
        val spacingChanged = composer.d(spacingPx)
        var positionProvider = composer.P()
        val empty = Composer.Empty
        if (spacingChanged || positionProvider === empty) {
            positionProvider = TooltipPositionProvider(spacingPx)
            composer.l0(positionProvider)
        }
        val provider = positionProvider as TooltipPositionProvider
        val tooltip = l1.j_2.c(2059851063, LabelContent(0, description), composer)
        val mutex: v.g1_2 = b1.q_2.a
        // Kotlin's `or` evaluates both sides, so f(mutex) still runs when g(false) already reports
        // a change.
        val stateChanged = composer.g(false) or composer.f(mutex)
        var tooltipState = composer.P()
        if (stateChanged || tooltipState === empty) {
            tooltipState = TooltipStateHolder(mutex)
            composer.l0(tooltipState)
        }
        Tooltips.show(provider, tooltip, tooltipState as TooltipStateHolder, null, false, content, composer, 100663344)
        // Closes the node opened by e0 above, and the two calls must stay paired.
        composer.p(true)
    } else {
        composer.V()
    }
    // When t() returns non-null, its d gets a ComposableLambdaImpl holding this content and
    // changed, so a later call reuses exactly these arguments.
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = ComposableLambdaImpl(content, changed, 1)
    }
}
