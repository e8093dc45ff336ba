/*
 * Emits one of several small UI fragments, or runs one of three HTTP retry callbacks, from a
 * single three-argument function whose branch is fixed by the integer kind given at construction.
 * invoke switches on kind, casts its untyped arguments to the scope, composer and flag types that
 * branch expects, and returns Unit for UI branches or the delegate's result for retry branches. UI
 * branches emit content only when composer.S accepts the flags; otherwise they call composer.V().
 * Several kinds repeat the same body exactly, so editing one copy leaves the others unchanged. Any
 * kind outside 0 through 28 falls through to the final sheet branch.
 */
package app.feed.ui

import app.ui.AppButton
import material.ProgressIndicator
import layout.ButtonScope
import androidx.compose.foundation.layout.BoxScope as BadgedBoxScope
import layout.ColumnPolicies
import app.layout.RowPolicies
import layout.Arrangements
import layout.BadgeComposables as Boxes
import layout.PaddingModifiers as Layouts
import app.layout.Sizes
import app.layout.ModalSheetScope
import androidx.compose.foundation.lazy.LazyItemScope
import text.ButtonStyle
import app.text.ButtonIcon
import graphics.AppColors
import graphics.ColorFactory
import app.concept.ui.ConceptDialogsKt as FontScale
import app.modifier.ComposedModifiers
import app.modifier.Alignments
import app.modifier.ModifierCompanion
import node.ComposeNodeSlots
import app.ui.NodeUpdates
import app.ui.renderEmptyState
import app.comment.list.ConceptSelectionSheetKt.NoMoreContent
import app.contributor.showEmptyState
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2

import io.ktor.client.plugins.HttpRequestRetryLambdas as HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

/**
 * kind selects the branch in invoke and is never changed after construction. Values 0 to 28 have
 * their own branches; any other value, including a negative one, reaches the else branch.
 */
class DialogSlotLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * All three parameters are Any?, so each branch casts them itself. An argument of the wrong
     * type, or null where a non-null cast is made, throws at the cast before anything is emitted.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        // Kind 28 has the same label, style and trailing integers as kind 23, so a change to one
        // must be copied to the other by hand.
        28 -> {
            // flags and 17 keeps only bits 0 and 4, so the second argument is false only when bit
            // 4 is set and bit 0 is clear. For example, 16 gives false, while 0, 1 and 17 give
            // true. Bit 0 on its own is passed as the first argument.
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                // The button is emitted only when composer.S returns true for these two values.
                // Otherwise the branch does nothing but call composer.V().
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    // In every AppButton call here, the label comes first and the composer is the
                    // sixteenth argument, followed by three integers. Across calls, the third slot
                    // takes a color, the fourth a FontScale.sp size and the fifth a ButtonStyle. A
                    // 0L or null in these slots leaves that choice to AppButton.
                    AppButton("确定", null, 0L, 0L, ButtonStyle.outlined, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1572870, 0, 262078)
                } else composer.V()
            }
            // Each UI branch ends with Unit, so invoke returns Unit whether composer.S accepted
            // the flags or not.
            Unit
        }

        // Kinds 27, 22 and 2 emit the same 取消 button with no color, size or style, and the same
        // trailing integers.
        27 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("取消", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else composer.V()
            }
            Unit
        }

        // For kind 26, changed is an HttpResponse rather than Int flags. The result of
        // HttpRequestRetryConfig.h is returned unchanged instead of Unit.
        26 -> HttpRequestRetryConfig.h(
            scope as HttpRetryShouldRetryContext,
            composer as HttpRequest,
            changed as HttpResponse
        )

        // Kind 25 expects an HttpRequestBuilder and a Throwable instead of a request and a
        // response. If it is given a response, the Throwable cast fails.
        25 -> HttpRequestRetryConfig.b(
            scope as HttpRetryShouldRetryContext,
            composer as HttpRequestBuilder,
            changed as Throwable
        )

        // Kind 24 takes the same argument types as kind 26 but dispatches to
        // HttpRequestRetryConfig.c instead of h.
        24 -> HttpRequestRetryConfig.c(
            scope as HttpRetryShouldRetryContext,
            composer as HttpRequest,
            changed as HttpResponse
        )

        // This body is identical to kind 28.
        23 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("确定", null, 0L, 0L, ButtonStyle.outlined, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1572870, 0, 262078)
                } else composer.V()
            }
            Unit
        }

        // This body is identical to kinds 27 and 2.
        22 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("取消", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else composer.V()
            }
            Unit
        }

        // Kind 21 is the only branch that fills the ninth AppButton slot, with ButtonIcon(3). Its
        // size comes from FontScale.sp(16f, composer), which is evaluated only after composer.S
        // has accepted the flags.
        21 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("前往更新", null, 0L, FontScale.sp(16f, composer), ButtonStyle.outlined, null, 0L, null,
                        ButtonIcon(3), 0L, 0, false, 0, 0, null, composer, 1572870, 0, 261038)
                } else composer.V()
            }
            Unit
        }

        // Kind 20 emits a single spacer 100f high, built from ModifierCompanion.instance, with no
        // other content.
        20 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    Layouts.spacer(composer, Sizes.height(ModifierCompanion.instance, 100f))
                } else composer.V()
            }
            Unit
        }

        // Kinds 19, 13 and 7 make the same renderEmptyState call with 0 and two nulls.
        19 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    renderEmptyState(0, composer, null, null)
                } else composer.V()
            }
            Unit
        }

        // Kinds 18, 12 and 6 share this footer body line for line.
        18 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    // lazy pagination footer: spinner followed by a loading label in a row
                    val base = ModifierCompanion.instance
                    val fullWidth = Sizes.fillMaxWidth(base, 1.0f)
                    // This 16f is both the row's padding and the indicator's size below, so
                    // changing it resizes both.
                    val padding = 16f
                    val padded = Layouts.padding(fullWidth, padding)
                    // The row centers its children horizontally through Arrangements.center and
                    // vertically through Alignments.centerVertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, Alignments.centerVertically, composer, 6)
                    // The key hash and the local map are read before composer.e0(). They are then
                    // handed to the SetCompositeKeyHash and SetDensity slots.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    // The padded modifier is materialized against the composer before the node
                    // starts, and the result goes to SetModifier.
                    val materialized = ComposedModifiers.materialize(composer, padded)
                    val constructor = ComposeNodeSlots.Constructor
                    // After composer.e0(), exactly one of composer.k(constructor) or composer.o0()
                    // runs, depending on the composer.S property.
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    // The node's setters run in this order: measure policy, local map, key hash,
                    // init block, modifier. They all come before the children below.
                    u_2.J(composer, rowPolicy, ComposeNodeSlots.SetMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.SetDensity)
                    u_2.x(composer, keyHash, ComposeNodeSlots.SetCompositeKeyHash)
                    u_2.F(composer, ComposeNodeSlots.InitBlock)
                    u_2.J(composer, materialized, ComposeNodeSlots.SetModifier)
                    val indicatorModifier = Sizes.size(base, padding)
                    val color = AppColors.primary
                    // The indicator uses the same AppColors.primary value as the label, held in
                    // color, so the two stay the same color.
                    ProgressIndicator(indicatorModifier, color, 0.0f, 0L, 0, 0.0f, composer, 54, 60)
                    // An 8f-wide spacer separates the indicator from the 加载更多... label inside the
                    // row.
                    Layouts.spacer(composer, Sizes.width(base, 8f))
                    AppButton("加载更多...", null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                    // One composer.p(true) follows the children, matching the single composer.e0()
                    // opened for this row.
                    composer.p(true)
                } else composer.V()
            }
            Unit
        }

        // Three branches show 重试. Kind 17 sets the primary color, size 15 and outlined style; kind
        // 0 sets only the primary color; kind 4 sets only a fixed ARGB color.
        17 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("重试", null, AppColors.primary, FontScale.sp(15f, composer), ButtonStyle.outlined, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058)
                } else composer.V()
            }
            Unit
        }

        // Kind 16 calls showEmptyState(0, composer), not the renderEmptyState used by kinds 19, 13
        // and 7.
        16 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    showEmptyState(0, composer)
                } else composer.V()
            }
            Unit
        }

        15 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    // centered spinner inside a box
                    val base = ModifierCompanion.instance
                    // The box is full width, and paddingSymmetric receives 0.0f and 24f followed
                    // by the trailing 1.
                    val padded = Layouts.paddingSymmetric(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 24f, 1)
                    // The box centers its child through Alignments.center, with false passed as
                    // the second argument.
                    val boxPolicy = Boxes.boxMeasurePolicy(Alignments.center, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, padded)
                    val constructor = ComposeNodeSlots.Constructor
                    // This uses the same open, create-or-reuse and setter sequence as the footer
                    // row, but with a box policy instead of a row policy.
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, boxPolicy, ComposeNodeSlots.SetMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.SetDensity)
                    u_2.x(composer, keyHash, ComposeNodeSlots.SetCompositeKeyHash)
                    u_2.F(composer, ComposeNodeSlots.InitBlock)
                    u_2.J(composer, materialized, ComposeNodeSlots.SetModifier)
                    // The color comes from a fixed ARGB long rather than AppColors, so changes to
                    // AppColors.primary do not affect this spinner.
                    val color = ColorFactory.fromArgb(4290117376L)
                    // This spinner is 20f in size with 2f in the third slot. The footer spinners
                    // pass 0.0f there and are sized 16f.
                    ProgressIndicator(Sizes.size(base, 20f), color, 2f, 0L, 0, 0.0f, composer, 438, 56)
                    composer.p(true)
                } else composer.V()
            }
            Unit
        }

        // BadgedBoxScope is an alias of BoxScope. Kind 14 emits a box sized 0f and passes 6 as its
        // last argument.
        14 -> {
            val flags = changed as Int
            (scope as BadgedBoxScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    Boxes.box(Sizes.size(ModifierCompanion.instance, 0f), composer, 6)
                } else composer.V()
            }
            Unit
        }

        // This body is identical to kinds 19 and 7.
        13 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    renderEmptyState(0, composer, null, null)
                } else composer.V()
            }
            Unit
        }

        // This body is identical to the footers of kinds 18 and 6.
        12 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    // lazy pagination footer: spinner followed by a loading label in a row
                    val base = ModifierCompanion.instance
                    val fullWidth = Sizes.fillMaxWidth(base, 1.0f)
                    val padding = 16f
                    val padded = Layouts.padding(fullWidth, padding)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, Alignments.centerVertically, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, padded)
                    val constructor = ComposeNodeSlots.Constructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, rowPolicy, ComposeNodeSlots.SetMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.SetDensity)
                    u_2.x(composer, keyHash, ComposeNodeSlots.SetCompositeKeyHash)
                    u_2.F(composer, ComposeNodeSlots.InitBlock)
                    u_2.J(composer, materialized, ComposeNodeSlots.SetModifier)
                    val indicatorModifier = Sizes.size(base, padding)
                    val color = AppColors.primary
                    ProgressIndicator(indicatorModifier, color, 0.0f, 0L, 0, 0.0f, composer, 54, 60)
                    Layouts.spacer(composer, Sizes.width(base, 8f))
                    AppButton("加载更多...", null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                    composer.p(true)
                } else composer.V()
            }
            Unit
        }

        // Kind 11 matches kind 21 in size 16 and outlined style but passes no icon, and its
        // trailing integer differs.
        11 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("@TA", null, 0L, FontScale.sp(16f, composer), ButtonStyle.outlined, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1572870, 0, 262062)
                } else composer.V()
            }
            Unit
        }

        // Kinds 10 and 9 make the same NoMoreContent(null, composer, 0) call.
        10 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    NoMoreContent(null, composer, 0)
                } else composer.V()
            }
            Unit
        }

        9 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    NoMoreContent(null, composer, 0)
                } else composer.V()
            }
            Unit
        }

        // Kind 8 is the only ButtonScope branch that uses ButtonStyle.filled, and its color comes
        // from a fixed ARGB long. Its label is 确认, not the 确定 of kinds 28 and 23.
        8 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    val fontSize = FontScale.sp(14f, composer)
                    val style = ButtonStyle.filled
                    AppButton("确认", null, ColorFactory.fromArgb(4281282351L), fontSize, style, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058)
                } else composer.V()
            }
            Unit
        }

        // This body is identical to kinds 19 and 13.
        7 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    renderEmptyState(0, composer, null, null)
                } else composer.V()
            }
            Unit
        }

        // This body is identical to the footers of kinds 18 and 12.
        6 -> {
            val flags = changed as Int
            (scope as LazyItemScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    // lazy pagination footer: spinner followed by a loading label in a row
                    val base = ModifierCompanion.instance
                    val fullWidth = Sizes.fillMaxWidth(base, 1.0f)
                    val padding = 16f
                    val padded = Layouts.padding(fullWidth, padding)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, Alignments.centerVertically, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, padded)
                    val constructor = ComposeNodeSlots.Constructor
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, rowPolicy, ComposeNodeSlots.SetMeasurePolicy)
                    u_2.J(composer, localMap, ComposeNodeSlots.SetDensity)
                    u_2.x(composer, keyHash, ComposeNodeSlots.SetCompositeKeyHash)
                    u_2.F(composer, ComposeNodeSlots.InitBlock)
                    u_2.J(composer, materialized, ComposeNodeSlots.SetModifier)
                    val indicatorModifier = Sizes.size(base, padding)
                    val color = AppColors.primary
                    ProgressIndicator(indicatorModifier, color, 0.0f, 0L, 0, 0.0f, composer, 54, 60)
                    Layouts.spacer(composer, Sizes.width(base, 8f))
                    AppButton("加载更多...", null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                    composer.p(true)
                } else composer.V()
            }
            Unit
        }

        // Kind 5 is the only call that fills the tenth AppButton slot, with a line height from
        // FontScale.sp(18f). Its text size is 13.
        5 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    val textColor = AppColors.primary
                    val fontSize = FontScale.sp(13f, composer)
                    val lineHeight = FontScale.sp(18f, composer)
                    AppButton("编辑资料", null, textColor, fontSize, ButtonStyle.outlined, null, 0L, null, null,
                        lineHeight, 0, false, 0, 0, null, composer, 1573254, 0, 260010)
                } else composer.V()
            }
            Unit
        }

        // The color comes from a fixed ARGB long rather than AppColors.primary, and no size or
        // style is set.
        4 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("重试", null, ColorFactory.fromArgb(4279505943L), 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 390, 0, 262138)
                } else composer.V()
            }
            Unit
        }

        // Kind 3 sets size 14 and outlined style but leaves the color slot at 0L.
        3 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("编辑次元", null, 0L, FontScale.sp(14f, composer), ButtonStyle.outlined, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262062)
                } else composer.V()
            }
            Unit
        }

        // This body is identical to kinds 27 and 22.
        2 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("取消", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 262142)
                } else composer.V()
            }
            Unit
        }

        // Kind 1 has the same color, size, style and trailing integers as kind 17; only the label
        // differs.
        1 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("去投稿", null, AppColors.primary, FontScale.sp(15f, composer), ButtonStyle.outlined, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573254, 0, 262058)
                } else composer.V()
            }
            Unit
        }

        // Kind 0 sets only the primary color. Its trailing integers match kind 4, which sets only
        // a color.
        0 -> {
            val flags = changed as Int
            (scope as ButtonScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    AppButton("重试", null, AppColors.primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138)
                } else composer.V()
            }
            Unit
        }

        else -> {
            // The else branch is reached for every kind not listed above, so an unexpected kind
            // renders this sheet. The only exception is when scope is not a ModalSheetScope, in
            // which case the cast throws.
            val flags = changed as Int
            (scope as ModalSheetScope).run {
                composer as t_2
                if (composer.S(flags and 1, flags and 17 != 16)) {
                    // content-safety notice: a heading followed by a column of rule items
                    val base = ModifierCompanion.instance
                    // Uniform 24f padding on the full-width base is followed by paddingEach, which
                    // adds 34f in its fourth value slot and passes 7 at the end.
                    val sheetModifier = Layouts.paddingEach(
                        Layouts.padding(Sizes.fillMaxWidth(base, 1.0f), 24f), 0.0f, 0.0f, 0.0f, 34f, 7
                    )
                    // spacing is both the column's gap and the heading's text size through
                    // FontScale.sp(spacing), so changing it affects both.
                    val spacing = 16f
                    val spacedBy = Arrangements.spacedBy(spacing)
                    val start = Alignments.start
                    // The outer column places its children 16f apart and aligns them to
                    // Alignments.start.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(spacedBy, start, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, sheetModifier)
                    val constructor = ComposeNodeSlots.Constructor
                    // The outer column opens here. Its single constructor value is reused for the
                    // nested list below.
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    // The four setter slots are kept in locals because the nested list passes the
                    // same slots again.
                    val setMeasurePolicy = ComposeNodeSlots.SetMeasurePolicy
                    u_2.J(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeSlots.SetDensity
                    u_2.J(composer, localMap, setLocals)
                    val setKeyHash = ComposeNodeSlots.SetCompositeKeyHash
                    u_2.x(composer, keyHash, setKeyHash)
                    val initBlock = ComposeNodeSlots.InitBlock
                    u_2.F(composer, initBlock)
                    val setModifier = ComposeNodeSlots.SetModifier
                    u_2.J(composer, materialized, setModifier)
                    val textColor = AppColors.primary
                    AppButton("为了保障信息安全和内容安全，如果涉及以下情况，可能会导致视频生成失败，常见类型包括：",
                        null, textColor, FontScale.sp(spacing, composer), ButtonStyle.filled, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 1573254, 0, 262058)
                    // itemSpacing is both the list's first paddingEach value and the gap between
                    // its items.
                    val itemSpacing = 6f
                    val listModifier = Layouts.paddingEach(base, itemSpacing, 0.0f, 0.0f, 0.0f, 14)
                    val listPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(itemSpacing), start, composer, 6)
                    val listKeyHash = composer.T.hashCode()
                    val listLocalMap = composer.l()
                    val listMaterialized = ComposedModifiers.materialize(composer, listModifier)
                    // The second composer.e0() opens the list inside the outer column before the
                    // outer one has been matched by composer.p(true).
                    composer.e0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, listPolicy, setMeasurePolicy)
                    u_2.J(composer, listLocalMap, setLocals)
                    // NodeUpdates.setKeyHashAndInit takes the place of the separate u_2.x and
                    // u_2.F calls used for the outer column. It receives the composer twice.
                    NodeUpdates.setKeyHashAndInit(listKeyHash, composer, setKeyHash, composer, initBlock)
                    u_2.J(composer, listMaterialized, setModifier)
                    // All three items share the 13f size and textColor, and none sets a style.
                    val itemTextSize = 13f
                    // The items are three separate AppButton calls whose order is fixed by the
                    // circled numbers at the start of each text.
                    AppButton("①次元图片包含真人的脸部图片",
                        null, textColor, FontScale.sp(itemTextSize, composer), null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 390, 0, 262122)
                    AppButton("②次元图片包含敏感内容（裸露、政治人物、地图等）",
                        null, textColor, FontScale.sp(itemTextSize, composer), null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 390, 0, 262122)
                    AppButton("③次元名称和设定中，包含历史名人、知名已有版权的IP、敏感信息（如真实地名、国家名称、政治敏感要素等）",
                        null, textColor, FontScale.sp(itemTextSize, composer), null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 390, 0, 262122)
                    // These two composer.p(true) calls match the two composer.e0() calls in this
                    // branch. The first follows the list items; the second follows the outer
                    // column's content.
                    composer.p(true)
                    composer.p(true)
                } else composer.V()
            }
            Unit
        }
    }
}
