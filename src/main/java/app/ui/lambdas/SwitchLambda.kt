/*
 * Dispatches on an integer kind to one of many unrelated two-argument bodies behind a single
 * invoke, so one class can serve as factory, value mapper or UI content block. Factory kinds
 * either build an object with no input or cast p1 to a scope and resolve dependencies from it.
 * Mapper kinds cast p1 and p2 and return a derived value. Content kinds cast p1 to the t_2
 * composer and p2 to an Int, then emit icons, buttons, a progress column or boxed icons. Every
 * listed branch returns, so a kind outside 0 to 28 falls through to the top-bar content at the
 * end, and the only shared state touched is the downloadIcon cache used by kind 18.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.runtime.F
import androidx.compose.runtime.J
import androidx.compose.runtime.M
import androidx.compose.runtime.t_2
import androidx.compose.runtime.x
import androidx.recyclerview.widget.l0_2
import androidsupport.MissingContextException
import app.callbacks2.TwoArgCallback
import app.concept.fetch.HapticFeedback
import app.config.ApiClientHolder
import app.persona.SelroZaComposables
import app.player.session.PlayerCoordinator
import app.ui.AppButton
import app.ui.AppIcon
import app.ui.AppVectorIcon
import app.ui.ProgressIndicator
import app.ui.TopBarWithDefaults
import colors.AppColors
import colors.SolidBrush
import com.evbevio.sharedapi.FeedDetail
import com.evbevio.zaoci.R
import concepts.ConceptType
import concepts.MentionType
import datastore.FlowCollectorParams
import dispatch.Dispatcher
import dispatch.DispatcherHolder
import app.draft.DraftDataCache
import app.draft.DraftManager
import app.draft.PublishServiceImpl
import fonts.ButtonStyle
import icons.getCloseIcon
import imagegen.ImageGeneratorComposables
import injector.KoinScope
import layout.Arrangements
import layout.BadgeComposables
import layout.ColumnPolicies
import layout.LayoutModifiers
import layout.SizeModifiers
import maindispatch.MainDispatcherHolder
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.ModifierCompanion
import navicons.getArrowBackIcon
import network.NetworkHolder
import node.ComposeNodeFactories
import node.ComposeNodeSlots
import qualifier.NamedQualifier
import repository.ApiRepository
import resolution.ResolutionException
import resources.loadPainter
import app.route2.RoutingService
import state.AppStateStore
import textlayout.ButtonIcon
import uikit.downloadIcon
import uikit.dpToEm
import vector.VectorBuilder
import vector.VectorDefaults
import java.util.concurrent.CancellationException

/**
 * Several two-argument lambdas merged into one class; [kind] selects the body that runs.
 */
class SwitchLambda : TwoArgCallback {
    /**
     * Selects the branch in invoke; it is set once at construction, so an instance runs the same
     * body on every call.
     */
    @JvmField
    val kind: Int

    /**
     * Sets kind to 23 whatever i is, so every instance made through this constructor emits the
     * ImageGeneratorComposables content.
     */
    constructor(i: Int) {
        kind = 23
    }

    /**
     * Takes kind from i; marker only gives this constructor a distinct signature and is never
     * read.
     */
    constructor(i: Int, marker: Byte) {
        kind = i
    }

    /**
     * Each branch casts p1 and p2 to the types it expects, so passing other types throws
     * ClassCastException instead of returning null. Content branches return Unit, and the other
     * branches return the built or derived value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once before the switch and used as the base for every size, fill and padding
        // modifier below; branches that build no UI do not use it.
        val modifier = ModifierCompanion.instance
        when (kind) {
            0 -> return DispatcherHolder.defaultDispatcher
            // Returns MainDispatcherHolder.dispatcher, not the default dispatcher returned by kind
            // 0.
            1 -> {
                val defaultDispatcher = DispatcherHolder.defaultDispatcher
                return MainDispatcherHolder.dispatcher
            }
            2 -> {
                val scope = p1 as KoinScope
                // Resolves the Dispatcher bound under the "Dispatcher.Default" qualifier only, so
                // an unnamed Dispatcher binding is not chosen here, and the cast fails if the
                // scope yields another type.
                val dispatcher = scope.resolve(Dispatcher::class, NamedQualifier("Dispatcher.Default"), null) as Dispatcher
                return NetworkHolder(dispatcher)
            }
            3 -> return RoutingService()
            4 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                // Passes the low bit of the Int as the first argument to S, and as the second
                // whether the low two bits differ from 2. For example, 2 gives false and 3 gives
                // true. When S returns false, only V is called and nothing is drawn; every content
                // branch below uses this same test.
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    val painter = loadPainter(R.drawable.header_creation, 0, composer)
                    AppIcon(painter, "creation", SizeModifiers.size(modifier, 18), AppColors.Foreground, composer, 3512, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            5 -> return AppStateStore()
            6 -> return DraftDataCache()
            7 -> return DraftManager()
            8 -> return PublishServiceImpl()
            9 -> {
                val scope = p1 as KoinScope
                // No qualifier is given, so the unqualified ApiClientHolder binding is the one
                // wrapped by the repository.
                val apiClient = scope.resolve(ApiClientHolder::class, null, null) as ApiClientHolder
                return ApiRepository(apiClient)
            }
            10 -> {
                val scope = p1 as KoinScope
                val context = scope.resolve(Context::class, null, null) as Context
                return HapticFeedback(context)
            }
            11 -> {
                val flowCollectorParams = p1 as FlowCollectorParams
                val throwable = p2 as Throwable?
                flowCollectorParams.completion.completeWithError(if (throwable == null) CancellationException("DataStore scope was cancelled before updateData could complete") else throwable)
                return Unit
            }
            12 -> {
                val scope = p1 as KoinScope
                val context: Context
                // Any ResolutionException is replaced by MissingContextException with setup
                // guidance, and the original exception is not attached as its cause.
                try {
                    context = scope.resolve(Context::class, null, null) as Context
                } catch (e: ResolutionException) {
                    throw MissingContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
                }
                return PlayerCoordinator(context)
            }
            13 -> {
                // p1 is not read; the result is the feedId of the FeedDetail in p2, so a null p2
                // fails the cast.
                val feedDetail = p2 as FeedDetail
                return feedDetail.feedId
            }
            // Returns p1 after a Boolean cast and ignores p2.
            14 -> return p1 as Boolean
            15 -> {
                // Kinds 15 and 16 run identical bodies that return ConceptType.plus applied to the
                // MentionType, so a change to one should be mirrored in the other.
                val conceptType = p1 as ConceptType
                val mentionType = p2 as MentionType
                return conceptType.plus(mentionType);
            }
            16 -> {
                val conceptType = p1 as ConceptType
                val mentionType = p2 as MentionType
                return conceptType.plus(mentionType);
            }
            17 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    // Draws the close vector icon at size 20 with the foreground tint.
                    AppVectorIcon(getCloseIcon(), "删除参考图", SizeModifiers.size(modifier, 20), AppColors.Foreground, composer, 3504, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    // Builds the download icon once and caches it for later calls.
                    var icon = downloadIcon
                    if (icon == null) {
                        // All four builder dimensions are 24, and every coordinate passed to the
                        // path calls below, such as 5,20 and 19,9, lies between 0 and 24.
                        val builder = VectorBuilder("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        // The path is filled with AppColors.IconFill, while the finished icon is
                        // tinted with AppColors.Foreground when it is drawn below.
                        val brush = SolidBrush(AppColors.IconFill)
                        val path = l0_2(1)
                        path.p(5.0f, 20.0f)
                        path.m(14.0f)
                        path.t(-2.0f)
                        path.l(5.0f)
                        path.s(20.0f)
                        path.h()
                        path.p(19.0f, 9.0f)
                        path.m(-4.0f)
                        path.s(3.0f)
                        path.l(9.0f)
                        path.t(6.0f)
                        path.l(5.0f)
                        path.o(7.0f, 7.0f)
                        path.n(19.0f, 9.0f)
                        path.h()
                        // path.b is read only after every segment call above, so a segment added
                        // after this line would not reach the vector.
                        VectorBuilder.addPath(builder, path.b, brush)
                        // The built vector is kept both in the local used for drawing and in the
                        // shared cache.
                        icon = builder.build()
                        downloadIcon = icon
                    }
                    // Size 15 makes this the smallest icon in the class, compared with 18 and 20
                    // elsewhere.
                    AppVectorIcon(icon, "下载", SizeModifiers.size(modifier, 15), AppColors.Foreground, composer, 3504, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    // The 15 is converted by dpToEm with the composer before being passed as the
                    // button's text size.
                    val textSize = dpToEm(15, composer)
                    AppButton(
                        "提示",
                        null,
                        AppColors.Foreground,
                        textSize,
                        ButtonStyle.Bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1573254,
                        0,
                        262058
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    val textSize = dpToEm(13, composer)
                    val buttonStyle = ButtonStyle.Bold
                    val color = AppColors.Foreground
                    val toggleIcon = ButtonIcon(3)
                    // Differs from kind 19 in filling the full width, passing a ButtonIcon, and
                    // using a 13 text size.
                    AppButton(
                        "再次生成会覆盖当前已有的图片，是否确认？",
                        SizeModifiers.fillMaxWidth(modifier, 1.0f),
                        color,
                        textSize,
                        buttonStyle,
                        null,
                        0L,
                        null,
                        toggleIcon,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1573302,
                        0,
                        261032
                    )
                } else {
                    composer.V()
                }

                return Unit
            }
            21 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                // Kind 21 never draws content; it only calls V when S returns false and otherwise
                // does nothing.
                if (!composer.S(intValue and 1, intValue and 3 != 2)) {
                    composer.V()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    val alignment = Alignments.horizontalCenter
                    val fillModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // The column fills the width, stacks from the top and centers its children
                    // horizontally. Its children are a size-40 progress indicator, a 16-high
                    // spacer and a medium-weight label at 14.
                    val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, alignment, composer, 48)
                    // Kinds 22, 24 and 25 share one node sequence. It reads the T hash, the local
                    // map and the materialized modifier, then calls e0, then k with the factory or
                    // o0, then the J, x and F setters, then the children, and finally p(true).
                    // Edits to one copy should keep that order.
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, fillModifier)
                    ComposeNodeFactories.companion.javaClass
                    val nodeFactory = ComposeNodeSlots.nodeFactory
                    composer.e0()
                    // This reads the property S, not the two-argument S call used in the skip
                    // test, and it chooses between k with the node factory and o0.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    x(composer, hashCode, ComposeNodeSlots.setKeyHash)
                    F(composer, ComposeNodeSlots.onInit)
                    J(composer, materialized, ComposeNodeSlots.setModifier)
                    val color = AppColors.Foreground
                    ProgressIndicator(SizeModifiers.size(modifier, 40), color, 0.0f, 0L, 0, 0.0f, composer, 54, 60)
                    LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, 16))
                    AppButton(
                        "正在处理",
                        null,
                        color,
                        dpToEm(14, composer),
                        ButtonStyle.Medium,
                        null,
                        0L,
                        null,
                        ButtonIcon(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1573248,
                        0,
                        261034
                    )
                    // All child calls sit between e0 above and this p(true) call, so a child added
                    // after this line would fall outside that span.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as t_2
                // Calls the content without reading p2 or calling S, so it emits on every
                // invocation; the default one-argument constructor leads here.
                ImageGeneratorComposables.Content(M(7), composer)
                return Unit
            }
            24 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    // The box is centered on both axes around an 18-sized icon tinted with the
                    // accent color. Kind 25 repeats this box with a different drawable and label.
                    val measurePolicy = BadgeComposables.boxPolicy(Alignments.center, false)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    ComposeNodeFactories.companion.javaClass
                    val nodeFactory = ComposeNodeSlots.nodeFactory
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    x(composer, hashCode, ComposeNodeSlots.setKeyHash)
                    F(composer, ComposeNodeSlots.onInit)
                    J(composer, materialized, ComposeNodeSlots.setModifier)
                    val painter = loadPainter(R.drawable.creation_at, 0, composer)
                    AppIcon(painter, "@", SizeModifiers.size(modifier, 18), AppColors.Accent, composer, 3512, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    // Same box and node sequence as kind 24; only the drawable and the content
                    // description change.
                    val measurePolicy = BadgeComposables.boxPolicy(Alignments.center, false)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    ComposeNodeFactories.companion.javaClass
                    val nodeFactory = ComposeNodeSlots.nodeFactory
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    J(composer, measurePolicy, ComposeNodeSlots.setMeasurePolicy)
                    J(composer, localMap, ComposeNodeSlots.setLocalMap)
                    x(composer, hashCode, ComposeNodeSlots.setKeyHash)
                    F(composer, ComposeNodeSlots.onInit)
                    J(composer, materialized, ComposeNodeSlots.setModifier)
                    val painter = loadPainter(R.drawable.dice, 0, composer)
                    AppIcon(painter, "随机灵感", SizeModifiers.size(modifier, 18), AppColors.Accent, composer, 3512, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    val textSize = dpToEm(16, composer)
                    val buttonStyle = ButtonStyle.Medium
                    val color = AppColors.Foreground
                    // Same button setup as kind 20, but with padding instead of full width and a
                    // medium style at 16.
                    val paddedModifier = LayoutModifiers.padding(modifier, 0.0f, 10, 1)
                    val toggleIcon = ButtonIcon(3)
                    AppButton(
                        "确定",
                        paddedModifier,
                        color,
                        textSize,
                        buttonStyle,
                        null,
                        0L,
                        null,
                        toggleIcon,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1573302,
                        0,
                        261032
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    // Kind 27 passes no style, size or color arguments. The early return yields
                    // the same Unit as the path after the else.
                    AppButton("编辑词条", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                    return Unit
                } else {
                    composer.V()
                }

                return Unit
            }
            28 -> {
                val composer = p1 as t_2
                val intValue = p2 as Int
                if (composer.S(intValue and 1, intValue and 3 != 2)) {
                    // Passes null as the modifier and 0L as the color, unlike the other icon
                    // branches, which set both.
                    AppVectorIcon(getArrowBackIcon(), "取消", null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
        // Reached only when kind is outside 0 to 28, since every listed branch returns. Such kinds
        // cast p1 and p2 like the content branches and draw a top bar whose title comes from
        // SelroZaComposables.titleContent.
        val composer = p1 as t_2
        val intValue = p2 as Int
        if (composer.S(intValue and 1, intValue and 3 != 2)) {
            TopBarWithDefaults(
                SelroZaComposables.titleContent,
                null,
                null,
                null,
                0.0f,
                null,
                null,
                composer,
                6,
                254
            )
        } else {
            composer.V()
        }
        return Unit
    }
}
