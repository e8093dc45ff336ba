/*
 * Renders one of two text layouts, chosen by kind, and reads its data from valueState. Kind 0
 * casts the second and third arguments to a composer and an Int. It then lays out, in a row spaced
 * by 8, the 粉丝 label and a formatted count taken from valueState. Any other kind also takes the
 * first argument as ContentPadding and builds a column that fills the size, is padded by that
 * padding plus 16, and holds three texts ending with a SelroZaViewState description. Both branches
 * run the same sequence: a bit check on the Int, the k(factory) or o0() branch, the slot setters,
 * the texts, then composer.p(true), or composer.V() alone when the check fails.
 */
package app.profile

import androidx.compose.runtime.b3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import font.TextFamilies
import font.TextWeight
import app.media.picker.UiHelpers
import graphics.ColorFactory
import layout.Arrangements
import layout.ColumnPolicies
import layout.ContentPadding
import layout.LayoutModifiers
import layout.RowPolicies
import layout.SizeModifiers
import node.ComposeNodeSlots
import app.persona.SelroZaViewState
import theme.dpToEm
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import app.ui.AppButton

// kind 0 renders the follower count row; any other kind renders the read-only description placeholder.
class PlaceholderContentLambda(
    @JvmField val valueState: b3_2<*>,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always returns Unit. For kind 0, valueState must hold a Long or null; for any other kind it
     * must hold a SelroZaViewState, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as t_2
                val index = p3 as Int
                // The second argument is false only when bits 0x11 of index equal exactly 16:
                // index 16 gives false, while 0 or 17 give true.
                if (composer.S(index and 1, (index and 0x11) != 16)) {
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8f), Alignments.centerVertically, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = ComposedModifiers.materialize(composer, ModifierCompanion.instance)
                    val factory = ComposeNodeSlots.factory
                    composer.e0()
                    // Here S is read as a property; when it is true the node comes from
                    // k(factory), otherwise o0() is called.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    // Measure policy, locals, key hash, finishUpdate and modifier are written in
                    // this order, all before any text is emitted.
                    u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, locals, ComposeNodeSlots.setLocals)
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.finishUpdate)
                    u_2.J(composer, modifier, ComposeNodeSlots.setModifier)
                    val textColor = ColorFactory.color(0xFFAAAAAAL)
                    val fontSize = 14f
                    AppButton.text("粉丝", null, textColor, dpToEm(fontSize, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262122)
                    // A null value shows as 0, and toInt keeps only the low 32 bits, so counts
                    // above Int.MAX_VALUE wrap before formatCountSafe sees them.
                    val count = valueState.value as Long?
                    AppButton.text(UiHelpers.formatCountSafe((count ?: 0L).toInt()), null, ColorFactory.color(0xFFAAAAAAL), dpToEm(fontSize, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262122)
                    composer.p(true)
                } else {
                    // Reached when the bit check fails, so neither the row nor its texts are
                    // emitted.
                    composer.V()
                }
                return Unit
            }
            else -> {
                val innerPadding = p1 as ContentPadding
                val composer = p2 as t_2
                var index = p3 as Int
                // When both bits of mask 6 are clear, index gains 4 or 2 depending on
                // composer.f(innerPadding); for example, index 0 with f false becomes 2.
                if ((index and 6) == 0) {
                    index = index or (if (composer.f(innerPadding)) 4 else 2)
                }
                // Mask 0x13 keeps the values 1, 2 and 16: index 2 gives 2, not 18, so the second
                // argument is true, while index 18 gives false.
                if (composer.S(index and 1, (index and 0x13) != 18)) {
                    // Padding is layered as fillMaxSize, then innerPadding, then a further 16 on
                    // every side.
                    val paddedModifier = LayoutModifiers.paddingAll(LayoutModifiers.padding(SizeModifiers.fillMaxSize, innerPadding), 16f)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(8f), Alignments.start, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = ComposedModifiers.materialize(composer, paddedModifier)
                    val factory = ComposeNodeSlots.factory
                    composer.e0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, locals, ComposeNodeSlots.setLocals)
                    u_2.x(composer, keyHash, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.finishUpdate)
                    u_2.J(composer, modifier, ComposeNodeSlots.setModifier)
                    val textColor = ColorFactory.color(0xFFB0B0B0L)
                    val fontSize = 14f
                    val bodySize = dpToEm(fontSize, composer)
                    val weight = TextWeight.defaultWeight
                    val family = TextFamilies.plainText
                    AppButton.text("TODO：描述编辑器暂不可用（已移除 GeneralEditor）", null, textColor, bodySize, weight, family, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 261930)
                    AppButton.text("当前仅展示既有内容（只读纯文本）：", null, ColorFactory.color(0xFF727274L), dpToEm(12f, composer), weight, family, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 261930)
                    // This cast requires any non-zero kind to be paired with a SelroZaViewState
                    // state.
                    val description = (valueState.value as SelroZaViewState).description
                    // A blank description, including one made only of whitespace, is replaced by
                    // （空）.
                    AppButton.text(if (description.isBlank()) "（空）" else description, null, ColorFactory.color(0xFFB0B0B0L), dpToEm(fontSize, composer), weight, family, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 261930)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
