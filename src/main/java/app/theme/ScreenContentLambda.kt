/*
 * Emits one of several pieces of UI content from a single three-argument function object, chosen
 * by the integer given at construction. Each call casts its second argument to t_2 and its third
 * to an Int of flags, then casts its first argument to the scope or entry type the chosen branch
 * expects. Most branches first pass flag bits to composer.S and, when that returns false, call
 * composer.V and emit nothing; otherwise they emit a labeled AppButton, an icon row, a layout box
 * or a whole screen. The two NavEntry branches read a stored value from the composer and store a
 * new ProvidersFactory only when that value is the o_2.a marker. Nothing is shared between calls
 * except what the composer stores and the icon cached in FeedLoader.addCircleIcon.
 */
package app.theme

import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.recyclerview.widget.l0_2
import feed.ProvidersFactory
import app.concept.ui.ConceptDialogsKt
import app.concept.ui.drameLor
import app.draw.DrawModifiers
import app.font.TextWeight
import app.foundation.Drawing
import app.graphics.AppColors
import app.theme.ColorPalette
import app.graphics.SolidColorBrush
import app.hash.HashHelper
import app.media.picker.FeedLoader
import app.indicator.CommentContent
import app.indicator.IndicatorDimens
import app.layout.BoxMeasurePolicy
import app.layout.ButtonScope
import app.layout.ColumnMeasurePolicy
import app.layout.ItemSpacing
import app.layout.ModalSheetScope
import app.layout.RowPolicies
import app.layout.Sizing
import app.lazylist.LazyGridItemScope
import app.likelist.LikeListUi
import app.ui.AppButton
import app.material.AppIcon
import app.ui.ToStringHelper
import app.measure.ContentScales
import app.modifier.Alignments
import app.modifier.ComposedModifiers
import app.modifier.ModifierCompanion
import app.navigation.NavEntry
import node.ComposeNodeSlots
import app.remix2.RemixScreens
import app.search.SearchPageScreen
import app.shape.CornerShapes
import app.sheet.SheetComponentsKt
import app.text.ButtonIcon
import app.text.TextDecorationStyle
import app.vector.VectorDefaults
import app.vector.VectorImageBuilder
import com.evbevio.zaoci.R

/**
 * Composable content lambdas; [variant] selects which content is emitted.
 */
class ScreenContentLambda(
    private val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The type of p1 depends on the variant: ButtonScope for most, NavEntry for 1 and for any
     * unmatched value, ModalSheetScope for 7, a two-argument function for 9, CommentContent for 13
     * and LazyGridItemScope for 18. An argument of the wrong type fails its cast with
     * ClassCastException before any content is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Read once per call so that variant 1 and the fallback branch can compare the composer's
        // stored value against it by identity.
        val empty = o_2.a
        // Base modifier that starts the modifier chains in variants 8, 12 and 13.
        val modifier = ModifierCompanion.instance
        val composer = p2 as t_2
        val flags = p3 as Int
        when (variant) {
                0 -> {
                    val scope = p1 as ButtonScope
                    // The second argument is false only when bits 0 and 4 of flags together equal
                    // 16. For example, flags 16 gives 16 and false, flags 17 gives 17 and true,
                    // and flags 0 gives 0 and true. When the call returns false, this branch calls
                    // composer.V and returns without emitting the button.
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    AppButton("确认", null, ColorPalette.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
                }
                1 -> {
                    val entry = p1 as NavEntry
                    // A missing arguments bundle or a missing key yields an empty feedId rather
                    // than null. The two optional values below become null when they are missing
                    // or empty.
                    val feedId = entry.arguments?.getString("feedId").orEmpty()
                    val locateCommentId = entry.arguments?.getString("locateCommentId")?.takeIf { it.isNotEmpty() }
                    val remixFlag = entry.arguments?.getString("remixFlag")?.takeIf { it.isNotEmpty() }
                    // Only the exact strings "true" and "false" map to a Boolean. Any other text,
                    // such as "TRUE" or "1", gives null, and so does a missing flag; drameLor then
                    // receives null as shouldRemix.
                    val shouldRemix = when (remixFlag) {
                        "true" -> true
                        "false" -> false
                        else -> null
                    }
                    // A new back action is built only when the value read back is identical to
                    // the o_2.a marker. Otherwise the object already there is passed on unchanged.
                    var callback = composer.P()
                    if (callback === empty) {
                        callback = ProvidersFactory(23)
                        composer.l0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ConceptDialogsKt.drameLor(callback as Function0<Unit>, 0.0f, feedId, locateCommentId, null, null, shouldRemix, composer, 221190)
                }
                2 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    val i4 = 13
                    // Variants 2 and 4 differ only in their label. Both use Sizing.fillAll, white
                    // medium-weight text at fontSize(13) and ButtonIcon(3).
                    AppButton("同意", Sizing.fillAll, ColorPalette.white, ConceptDialogsKt.fontSize(i4, composer), TextWeight.medium, null, 0L, null, ButtonIcon(3), 0L, 0, false, 0, 0, null, composer, 1573302, 0, 261032)
                }
                3 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    val i5 = 11
                    // Variants 3 and 5 share the same color literal, size 11 and medium weight,
                    // and differ only in their label. Unlike 2 and 4, they pass no modifier and no
                    // ButtonIcon.
                    AppButton("不同意", null, AppColors.argb(4285229931L), ConceptDialogsKt.fontSize(i5, composer), TextWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058)
                }
                4 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    val i6 = 13
                    AppButton("同意并继续", Sizing.fillAll, ColorPalette.white, ConceptDialogsKt.fontSize(i6, composer), TextWeight.medium, null, 0L, null, ButtonIcon(3), 0L, 0, false, 0, 0, null, composer, 1573302, 0, 261032)
                }
                5 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    val i7 = 11
                    AppButton("暂不使用", null, AppColors.argb(4285229931L), ConceptDialogsKt.fontSize(i7, composer), TextWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058)
                }
                6 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }

                    val fillModifier = Sizing.fillAll
                    val size4 = 8
                    // The outer box fills the full size and is clipped to a rounded shape of 8, so
                    // content placed inside it is limited to that shape.
                    val m4 = DrawModifiers.clip(fillModifier, CornerShapes.rounded(size4))
                    val alignment3 = Alignments.topStart
                    val n4 = BoxMeasurePolicy.measurePolicy(alignment3, false)
                    // Each node set-up reads the key hash and locals before materializing the
                    // modifier. It then applies the measure policy, locals, key hash, init and
                    // modifier through the ComposeNodeSlots setters in that order. The second
                    // set-up below repeats these steps, with HashHelper.applyHash taking the place
                    // of the separate key-hash and init calls.
                    val hash4 = composer.T.hashCode()
                    val h4 = composer.l()
                    val d3 = ComposedModifiers.materialize(composer, m4)
                    val lambda4 = ComposeNodeSlots.nodeConstructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(lambda4)
                    } else {
                        composer.o0()
                    }
                    val value3 = ComposeNodeSlots.setMeasurePolicy
                    u_2.J(composer, n4, value3)
                    val localsSetter = ComposeNodeSlots.setLocalMap
                    u_2.J(composer, h4, localsSetter)
                    val f = ComposeNodeSlots.setKeyHash
                    u_2.x(composer, hash4, f)
                    val s4 = ComposeNodeSlots.initNode
                    u_2.F(composer, s4)
                    val modifierSetter = ComposeNodeSlots.setModifier
                    u_2.J(composer, d3, modifierSetter)
                    val painter4 = t4.g_2.h(R.drawable.login_get_code, 0, composer)
                    val scale = ContentScales.fill
                    // The image fills the outer box using ContentScales.fill. It comes before the
                    // inner box within the same parent.
                    Drawing.image(painter4, null, fillModifier, null, scale, 0.0f, null, composer, 25016, 104)
                    val alignment4 = Alignments.center
                    // The inner box also fills the full size but centers its content, so the 获取验证码
                    // label is placed in the middle of the area the image covers.
                    val a7 = BoxMeasurePolicy.measurePolicy(alignment4, false)
                    val hash7 = composer.T.hashCode()
                    val h7 = composer.l()
                    val d4 = ComposedModifiers.materialize(composer, fillModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(lambda4)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, a7, value3)
                    u_2.J(composer, h7, localsSetter)
                    HashHelper.applyHash(hash7, composer, f, composer, s4)
                    u_2.J(composer, d4, modifierSetter)
                    AppButton("获取验证码", null, AppColors.argb(4279505943L), ConceptDialogsKt.fontSize(15, composer), TextWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058)
                    // There are two calls, one for each of the two nested node set-ups above.
                    // Adding or removing a set-up in this branch requires changing this count to
                    // match.
                    composer.p(true)
                    composer.p(true)
                }
                7 -> {
                    val sheet = p1 as ModalSheetScope
                    val zero = 0
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    // All of this branch's content comes from RemixTipsContent, called with 0 and
                    // the composer.
                    RemixScreens.RemixTipsContent(zero, composer)
                }
                8 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    val i8 = Alignments.centerVertically
                    val gVar3 = ItemSpacing.gap(0)
                    // The row centers its items vertically and uses a gap of 0 between them, so
                    // the icon and the label sit directly next to each other.
                    val rowPolicy3 = RowPolicies.rowMeasurePolicy(gVar3, i8, composer, 54)
                    val hash3 = composer.T.hashCode()
                    val h3 = composer.l()
                    val d2 = ComposedModifiers.materialize(composer, modifier)
                    val value2 = ComposeNodeSlots.nodeConstructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(value2)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, rowPolicy3, ComposeNodeSlots.setMeasurePolicy)
                    u_2.J(composer, h3, ComposeNodeSlots.setLocalMap)
                    u_2.x(composer, hash3, ComposeNodeSlots.setKeyHash)
                    u_2.F(composer, ComposeNodeSlots.initNode)
                    u_2.J(composer, d2, ComposeNodeSlots.setModifier)
                    val f2 = FeedLoader.questionIcon()
                    val textColorC = AppColors.argb(4292598747L)
                    // The 18-unit icon and the underlined label below are given the same color
                    // literal.
                    AppIcon(f2, null, Sizing.size(modifier, 18), textColorC, composer, 3504, 0)
                    val fontSize3 = ConceptDialogsKt.fontSize(11, composer)
                    val weight3 = TextWeight.medium
                    AppButton("常见生成问题", null, AppColors.argb(4292598747L), fontSize3, weight3, null, 0L, TextDecorationStyle.underline, null, 0L, 0, false, 0, 0, null, composer, 806879622, 0, 261546)
                    // A single call, matching the one row node set-up in this branch.
                    composer.p(true)
                }
                9 -> {
                    @Suppress("UNCHECKED_CAST")
                    val innerTextField = p1 as Function2<t_2, Int, Unit>
                    var intVal = flags
                    // When bits 1 and 2 of the flags are both clear, the result of composer.h on
                    // innerTextField adds 4 if true and 2 if false. For example, flags 0 becomes 4
                    // or 2, while flags 6 is left unchanged.
                    if ((intVal and 6) == 0) {
                        intVal = intVal or (if (composer.h(innerTextField)) 4 else 2)
                    }
                    // The mask 0x13 keeps bits 0, 1 and 4, so only the value 18 (bits 1 and 4 set,
                    // bit 0 clear) makes the second argument false. For example, 2 gives 2 and
                    // true, and 4 gives 0 and true. On a false result, composer.V runs instead of
                    // the box.
                    if (composer.S(intVal and 1, (intVal and 0x13) != 18)) {
                        val fillModifier = Sizing.fillAll
                        val alignment2 = Alignments.center
                        val a5 = BoxMeasurePolicy.measurePolicy(alignment2, false)
                        val hash2 = composer.T.hashCode()
                        val h2 = composer.l()
                        val d1 = ComposedModifiers.materialize(composer, fillModifier)
                        val lambda = ComposeNodeSlots.nodeConstructor
                        composer.e0()
                        if (composer.S) {
                            composer.k(lambda)
                        } else {
                            composer.o0()
                        }
                        u_2.J(composer, a5, ComposeNodeSlots.setMeasurePolicy)
                        u_2.J(composer, h2, ComposeNodeSlots.setLocalMap)
                        u_2.x(composer, hash2, ComposeNodeSlots.setKeyHash)
                        u_2.F(composer, ComposeNodeSlots.initNode)
                        u_2.J(composer, d1, ComposeNodeSlots.setModifier)
                        // Only bits 1 to 3 of the updated flags are passed on. For example, 0x15
                        // becomes 4, which keeps the 4-or-2 value derived for innerTextField.
                        ToStringHelper.showInnerTextField(intVal and 0xe, composer, innerTextField, true)
                    } else {
                        composer.V()
                    }
                }
                10 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                    }
                }
                11 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                    }
                }
                12 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }

                    // The icon is built once and cached.
                    var currentImage6 = FeedLoader.addCircleIcon
                    // A null field triggers the build. Once the field is set below, later calls of
                    // this branch go straight to AppIcon and skip all the path commands.
                    if (currentImage6 == null) {
                        // The image is named Filled.AddCircle with a 24 by 24 size and viewport.
                        // The path built below is added with a solid ColorPalette.black brush.
                        val builder6 = VectorImageBuilder("Filled.AddCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val brush6 = SolidColorBrush(ColorPalette.black)
                        val pathBuilder6 = l0_2(1)
                        pathBuilder6.p(12.0f, 2.0f)
                        pathBuilder6.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        pathBuilder6.r(4.48f, 10.0f, 10.0f, 10.0f)
                        pathBuilder6.r(10.0f, -4.48f, 10.0f, -10.0f)
                        pathBuilder6.q(17.52f, 2.0f, 12.0f, 2.0f)
                        pathBuilder6.h()
                        pathBuilder6.p(17.0f, 13.0f)
                        pathBuilder6.m(-4.0f)
                        pathBuilder6.t(4.0f)
                        pathBuilder6.m(-2.0f)
                        pathBuilder6.t(-4.0f)
                        pathBuilder6.n(7.0f, 13.0f)
                        pathBuilder6.t(-2.0f)
                        pathBuilder6.m(4.0f)
                        pathBuilder6.n(11.0f, 7.0f)
                        pathBuilder6.m(2.0f)
                        pathBuilder6.t(4.0f)
                        pathBuilder6.m(4.0f)
                        pathBuilder6.t(2.0f)
                        pathBuilder6.h()
                        // The path data is read from pathBuilder6.b only after every command,
                        // including both closing h calls, has been appended.
                        VectorImageBuilder.addPath(builder6, pathBuilder6.b, brush6)
                        currentImage6 = builder6.build()
                        FeedLoader.addCircleIcon = currentImage6
                    }
                    AppIcon(currentImage6, null, null, 0L, composer, 48, 12)
                    // A spacer 6 units wide goes between the icon and the 添加标签 label.
                    ColumnMeasurePolicy.spacer(composer, Sizing.width(modifier, 6))
                    AppButton("添加标签", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                13 -> {
                    val c = p1 as CommentContent
                    var changed = flags
                    if ((changed and 6) == 0) {
                        // This uses the same flag widening as variant 9, except that the result of
                        // composer.f on the CommentContent decides between 4 and 2.
                        changed = changed or (if (composer.f(c)) 4 else 2)
                    }
                    if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                        // The modifiers are chained as top padding, then full width, then a height
                        // of IndicatorDimens.thickness, with the background last. The bar
                        // therefore takes c.color and AppColors.defaultShape on the already padded
                        // and sized chain.
                        val padded = ColumnMeasurePolicy.padding(modifier, 0.0f, IndicatorDimens.topPadding, 1)
                        val wide = Sizing.fillWidth(padded, 1.0f)
                        val sized = Sizing.height(wide, IndicatorDimens.thickness)
                        val background = Drawing.background(sized, c.color, AppColors.defaultShape)
                        // The box has no children, so the bar is drawn entirely by its modifier
                        // chain.
                        BoxMeasurePolicy.box(background, composer, 0)
                    } else {
                        composer.V()
                    }
                }
                14 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    val i16 = 0L
                    // Variants 14, 16 and 17 all show 重试. Variant 14 sets a color literal, while
                    // 16 and 17 pass 0L for both color and size and are otherwise identical.
                    AppButton("重试", null, AppColors.argb(4279505943L), i16, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
                }
                15 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    val i17 = 14
                    // The color comes from the current value of SearchPageScreen.accentColor
                    // converted to Long, and the size from fontSize(14).
                    AppButton("搜索", null, SearchPageScreen.accentColor.value.toLong(), ConceptDialogsKt.fontSize(i17, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262122)
                }
                16 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    val i18 = 0L
                    AppButton("重试", null, i18, i18, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                17 -> {
                    val scope = p1 as ButtonScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    val i19 = 0L
                    AppButton("重试", null, i19, i19, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                }
                18 -> {
                    val item = p1 as LazyGridItemScope
                    if (!composer.S(flags and 1, (flags and 0x11) != 16)) {
                        composer.V()
                        return
                    }
                    // Grid item content is handed to LikeListUi.content with 0 as its first
                    // argument.
                    LikeListUi.content(0, composer)
                }
                else -> {
                    val entry = p1 as NavEntry
                    // This is the same marker check as variant 1, but it builds a ProvidersFactory(8)
                    // instead.
                    var callback = composer.P()
                    if (callback === empty) {
                        callback = ProvidersFactory(8)
                        composer.l0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    SheetComponentsKt.screen(callback as Function0<Unit>, composer, 6)
                }
            }
    }
}
