/*
 * Bundles many small callbacks into one ThreeArgCallback class whose behavior is picked by an
 * integer id and one captured object. Most ids emit Compose UI: top-bar actions, a loading box, a
 * dialog over a scrim, a pager slot and a labeled button row. These take the composer as the
 * second argument and an Int of flags as the third. Other ids are plain actions, such as releasing
 * a semaphore, clearing a mutex owner, forwarding an error or feeding a drag position. Id 2 builds
 * a layout modifier whose measure step is another instance of this class with id 3; id 2 refreshes
 * a shared FeedSearchCondCompanion and id 3 reads it.
 */
package app.comment.list

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import app.account2.CancelAccountDialogs
import app.account2.FlagSetter
import app.account2.PageViewModel
import app.callbacks2.OneArgCallback
import app.callbacks2.ThreeArgCallback
import app.callbacks2.TwoArgCallback
import app.callbacks2.ZeroArgCallback
import app.lambda.EmptyMap
import app.messages.ActionSuspendLambda
import app.concept3.ConceptViewModel
import app.concept5.RecommendCardLambda
import app.drafts2.DraftsActions
import app.drafts2.DraftsTopBar
import app.drafts2.DraftsViewModel
import app.editor.EditorSessionState
import app.editor.toOriginal
import app.feed.actions.SearchViewModel
import app.font.FontResolverImpl
import app.font.FontWeightValue
import app.font.resolve
import app.foundation.ErrorHandler
import app.graphics.ColorValues
import app.input.PointerChange
import app.measure.LayoutModifiers
import app.measure.MeasurableItem
import app.measure.MeasuringScope
import app.pager.PageFeedDefaults
import app.pager.SlotContent
import app.dispatch2.ContentHolder
import app.persona.SelroZaComposables
import app.ranking.ActionTask
import app.selection.DensitySizeLambda
import app.selection.SelectionAdjustments
import app.selection.SelectionMagnifier
import app.text.TextRangeInfo
import app.text.spanStyle
import app.text.value
import app.textinput.TextFieldValueData
import app.ui.AppButton
import app.ui.compose2.FeedSearchCondCompanion
import app.ui.compose2.FollowConceptListRequestCompanion
import app.ui.compose2.HandleVisibility
import app.ui.compose2.TextDragHandler
import app.unit.LayoutConstraints
import app.unit.SizeValue
import app.videosearch.VideoSearchListViewModel
import composable.ComposableCache
import kotlinx.coroutines.sync.Semaphore
import layout.PaddingModifiers
import layout.SizeModifiers
import material.ProgressIndicator
import ui.ComposedModifiers
import ui.Modifier2
import ui.ModifierCompanion
import v0.o0_2

/**
 * Each instance carries a fixed `$id` that selects one branch of invoke, and a `$capture` whose
 * type that branch assumes; for example, id 9 needs a DraftsViewModel and id 16 a Semaphore. A
 * mismatched pair fails with a cast exception inside invoke, not at construction, so every new
 * call site must pair the id with a matching capture. Any id outside 0 to 16 falls through to the
 * drag branch and needs a TextDragHandler.
 */
class ScreenLambda(@JvmField val `$id`: Int, @JvmField val `$capture`: Any?) :
    ThreeArgCallback {

    /**
     * Fixes id 11, the pager slot branch, with the ComposableCache as the capture.
     */
    constructor(content: ComposableCache) : this(11, content) {
        val orientation = Orientation.Vertical
    }

    /**
     * Fixes id 15 with the mutex as the capture, for the branch that resets its owner.
     */
    constructor(mutex: vk.c_2, waiter: Any?) : this(15, mutex)

    /**
     * The meaning of first, second and third differs per branch. Composable branches take the
     * composer as second and a flags Int as third. Branches 2 and 14 return a modifier, 12 returns
     * a Boolean, 3 returns whatever scope.layout gives, and the rest return Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (`$id`) {
            16 -> {
                // Releases one permit on the captured Semaphore and reads none of the three
                // arguments.
                val semaphore = `$capture` as Semaphore
                semaphore.release()
                Unit
            }
            15 -> {
                // The owner is set to null through ownerUpdater first, and only then is
                // mutex.g(null) called; none of the three arguments are read.
                val mutex = `$capture` as vk.c_2
                vk.c_2.ownerUpdater.set(mutex, null)
                mutex.g(null)
                Unit
            }
            14 -> {
                // Builds a modifier from the captured manager. First is the incoming modifier,
                // second is the composer, and third is not read.
                val manager = `$capture` as o0_2
                val modifier = first as Modifier2
                val composer = second as t_2
                composer.b0(1980580247)
                val density = composer.j(r2.c1_2.h) as Density
                // The SizeValue(0L) holder is created only when the slot read yields o_2.a, so it
                // keeps its identity on later calls. Both callbacks below capture this same holder
                // object.
                val magnifierSize = composer.P().let {
                    if (it === o_2.a) {
                        u_2.D(SizeValue(0L)).also {
                            composer.l0(it)
                        }
                    } else {
                        it
                    }
                } as z0_2<*>
                // centerProvider is rebuilt only when composer.h reports a different manager or
                // the slot holds o_2.a. With an unchanged manager, the earlier ActionTask is
                // reused.
                val managerChanged = composer.h(manager)
                val centerProvider = composer.P().let {
                    if (managerChanged || it === o_2.a) {
                        ActionTask(manager, 8, magnifierSize).also {
                            composer.l0(it)
                        }
                    } else {
                        it
                    }
                } as ZeroArgCallback
                // onSizeChanged is rebuilt when the Density changes, because DensitySizeLambda
                // captures the density it was built with. Reusing the old instance would keep that
                // old density.
                val densityChanged = composer.f(density)
                val onSizeChanged = composer.P().let {
                    if (densityChanged || it === o_2.a) {
                        DensitySizeLambda(density, magnifierSize, 0).also {
                            composer.l0(it)
                        }
                    } else {
                        it
                    }
                } as OneArgCallback
                val animationSpec = SelectionMagnifier.animationSpec
                // Both callbacks go into RecommendCardLambda with tag 1, and r1.a_2.a combines it
                // with the incoming modifier. The p(false) that follows pairs with the b0 at the
                // top of this branch. Every branch in this class that calls b0 reaches one
                // matching p(false) on each path, so no early return may be placed between them.
                val result = r1.a_2.a(modifier, RecommendCardLambda(centerProvider, onSizeChanged, 1))
                composer.p(false)
                result
            }
            13 -> {
                val viewModel = `$capture` as PageViewModel
                val composer = second as t_2
                // Builds a full-size backdrop tinted with the scrim color at 0.55 alpha. It is
                // wrapped below with a dismiss handler, and the dialog is laid out on top of it.
                val backdrop = v.m_2.g(
                    SizeModifiers.fillMaxSize,
                    ColorValues.copyWithAlpha(0.55f, ColorValues.scrimBase),
                    y1.w_2.b
                )
                // A new FlagSetter(viewModel, 1) is made only when viewModel changed or the slot
                // holds o_2.a, so the handler keeps its identity while the view model stays the
                // same.
                val dismissChanged = composer.h(viewModel)
                val onDismiss = composer.P().let {
                    if (dismissChanged || it === o_2.a) {
                        FlagSetter(viewModel, 1).also {
                            composer.l0(it)
                        }
                    } else {
                        it
                    }
                } as ZeroArgCallback
                // onDismiss is cast to a Kotlin function type and handed with the backdrop to
                // v.m_2.m. The resulting modifier is the one the node below materializes.
                val clickableBackdrop = v.m_2.m(15, null, backdrop, onDismiss as () -> Unit, false)
                val measurePolicy = b0.p_2.d(
                    r1.c_2.a,
                    false
                )
                // The node setup runs in a fixed order. First e0 is called, then k or o0 depending
                // on composer.S. Then the measure policy, locals, key hash and materialized
                // modifier are passed on through u_2.J, u_2.x and u_2.F. Branches 8, 4, 1 and 0
                // repeat this exact sequence, and each closes it with p(true) at the end of the
                // branch.
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = ComposedModifiers.materialize(composer, clickableBackdrop)
                composer.e0()
                if (composer.S)
                    composer.k(q2.g_2.b)
                else
                    composer.o0()
                u_2.J(composer, measurePolicy, q2.g_2.f)
                u_2.J(composer, locals, q2.g_2.e)
                u_2.x(composer, keyHash, q2.g_2.g)
                u_2.F(composer, q2.g_2.h)
                u_2.J(composer, materialized, q2.g_2.d)
                // onConfirm follows the same keyed reuse as onDismiss. The two handlers differ
                // only in FlagSetter tag 2 versus 1.
                val confirmChanged = composer.h(viewModel)
                val onConfirm = composer.P().let {
                    if (confirmChanged || it === o_2.a) {
                        FlagSetter(viewModel, 2).also {
                            composer.l0(it)
                        }
                    } else {
                        it
                    }
                } as ZeroArgCallback
                // The dialog gets 48, a padding modifier built with 32f and 0f, and onConfirm. The
                // p(true) after it pairs with the e0 above.
                CancelAccountDialogs.dialog(
                    48,
                    composer,
                    PaddingModifiers.paddingSymmetric(
                        ModifierCompanion.instance,
                        32f,
                        0f,
                        2
                    ),
                    onConfirm
                )
                composer.p(true)
                Unit
            }
            12 -> {
                // Applies a selection request; the result tells whether it was accepted.
                val session = `$capture` as EditorSessionState
                // When relativeToOriginal is false, start and end are first mapped back through
                // offsetMapping.toOriginal. All the checks below therefore compare original
                // offsets.
                var start = first as Int
                var end = second as Int
                val relativeToOriginal = third as Boolean
                if (!relativeToOriginal)
                    start = session.offsetMapping.toOriginal(start)
                if (!relativeToOriginal)
                    end = session.offsetMapping.toOriginal(end)
                // handled stays true only on the path that calls onValueChange; every rejection
                // path sets it to false.
                var handled = true
                if (session.enabled) {
                    // selection packs the start in its high 32 bits and the end in its low 32
                    // bits. For example, (3L shl 32) or 7L means start 3 and end 7. A request for
                    // exactly 3 to 7 counts as no change and returns false without touching the
                    // selection manager.
                    val selection = session.value.selection
                    val textRangeCount = TextRangeInfo.count
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // With a text length of 10, a request for 4 to 10 passes, while 4 to 12 or
                        // -1 to 5 falls to the else branch. Reversed pairs such as 8 to 2 also
                        // pass, because the check uses minOf and maxOf.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= session.value.annotatedText.text.length) {
                            // A non-collapsed request given in mapped offsets activates the
                            // selection manager. A collapsed request, or any request already in
                            // original offsets, hides the selection and sets the handles to None.
                            if (!relativeToOriginal && start != end) {
                                session.selectionManager.activate(true)
                            } else {
                                val manager = session.selectionManager
                                manager.setVisible(false)
                                manager.setHandleState(HandleVisibility.None)
                            }
                            // The new value keeps the current annotated text and replaces only the
                            // range built from start and end; the third field is passed as null.
                            val onValueChange = session.state.onValueChange
                            val text = session.value.annotatedText
                            val range = b3.h0_2.b(start, end)
                            onValueChange.invoke(
                                TextFieldValueData(
                                    text,
                                    range,
                                    null
                                )
                            )
                        } else {
                            // Out-of-range requests still hide the selection and its handles
                            // before reporting failure.
                            val manager = session.selectionManager
                            manager.setVisible(false)
                            manager.setHandleState(HandleVisibility.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    // A disabled session rejects every request without changing any state.
                    handled = false
                }
                handled
            }
            11 -> {
                val orientation = Orientation.Vertical
                val content = `$capture` as ComposableCache
                val page = first as Int
                val composer = second as t_2
                // When flags has neither the 2 nor the 4 bit set, one of them is added from
                // composer.d(page): 4 when it returns true, 2 otherwise. For example, flags 0 with
                // d returning true gives 4. Then 4 and 19 is 0, which is not 18, so the second
                // argument to composer.S below is true.
                var flags = third as Int
                if (flags and 6 == 0) {
                    flags = flags or if (composer.d(page)) 4 else 2
                }
                // composer.S receives bit 1 of flags and whether flags masked with 19 differs from
                // 18. The slot is emitted only when S returns true; otherwise composer.V runs.
                if (composer.S(flags and 1, flags and 19 != 18)) {
                    composer.b0(-286134629)
                    // Provides page through PageFeedDefaults.compositionLocal and renders the
                    // SlotContent for that page, built through ComposableCache.remember. The key
                    // -274774006 and the 56 are passed through unchanged.
                    u_2.a(
                        (PageFeedDefaults.compositionLocal.real as ProvidableCompositionLocal<Any?>).provides(page),
                        ComposableCache.remember(
                            -274774006,
                            SlotContent(content, page, 0),
                            composer
                        ),
                        composer,
                        56
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
                Unit
            }
            10 -> {
                val viewModel = `$capture` as ConceptViewModel
                val composer = second as t_2
                val intValue = third as Int
                // Worked values for this test: third 16 gives 16 and 17 = 16, so the second
                // argument is false. Third 17 gives 17, and third 0 gives 0, so either makes it
                // true. Branches 9, 8, 7, 6, 4, 1 and 0 use the same masks.
                if (composer.S(intValue and 1, intValue and 17 != 16)) {
                    // ActionSuspendLambda with tag 21 is rebuilt only when viewModel changes. It
                    // is handed to u_2.f with Unit as the key, followed by a spacer of height 1.
                    val changed = composer.h(viewModel)
                    val effect = composer.P().let {
                        if (changed || it === o_2.a) {
                            ActionSuspendLambda(viewModel, null, 21).also {
                                composer.l0(it)
                            }
                        } else {
                            it
                        }
                    } as TwoArgCallback
                    u_2.f(composer, Unit, effect)
                    PaddingModifiers.spacer(
                        composer,
                        SizeModifiers.height(
                            ModifierCompanion.instance,
                            1
                        )
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            9 -> {
                val viewModel = `$capture` as DraftsViewModel
                val composer = second as t_2
                val intValue = third as Int
                if (composer.S(intValue and 1, intValue and 17 != 16)) {
                    // The click handler DraftsActions(viewModel, 0) is reused while viewModel is
                    // unchanged and is passed to DraftsTopBar.actionButton.
                    val changed = composer.h(viewModel)
                    val onClick = composer.P().let {
                        if (changed || it === o_2.a) {
                            DraftsActions(viewModel, 0).also {
                                composer.l0(it)
                            }
                        } else {
                            it
                        }
                    } as ZeroArgCallback
                    DraftsTopBar.actionButton(onClick, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            8 -> {
                // The capture is a nullable Int. When it is null, only the label button is
                // emitted.
                val bottomButton = `$capture` as Int?
                val composer = second as t_2
                val intValue = third as Int
                if (composer.S(intValue and 1, intValue and 17 != 16)) {
                    val verticalAlignment = r1.c_2.j
                    val arrangement = b0.i_2.a
                    val fill = SizeModifiers.fillMaxSize
                    // The measure policy comes from b0.u1_2.a with the arrangement and vertical
                    // alignment above. It is set up through the same e0 sequence as the other
                    // nodes, on a fillMaxSize modifier.
                    val rowPolicy = b0.u1_2.a(arrangement, verticalAlignment, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, fill)
                    composer.e0()
                    if (composer.S)
                        composer.k(q2.g_2.b)
                    else
                        composer.o0()
                    u_2.J(composer, rowPolicy, q2.g_2.f)
                    u_2.J(composer, locals, q2.g_2.e)
                    u_2.x(composer, keyHash, q2.g_2.g)
                    u_2.F(composer, q2.g_2.h)
                    u_2.J(composer, materialized, q2.g_2.d)
                    // The label uses a fixed text, the scrim color at 0.85 alpha, a 14 scaled sp
                    // size from units.Dimens and the button weight. The trailing Ints are passed
                    // through as given.
                    AppButton(
                        "创建我的首个角色",
                        null,
                        ColorValues.copyWithAlpha(0.85f, ColorValues.scrimBase),
                        units.Dimens.scaledSp(14f, composer),
                        FontWeightValue.buttonWeight,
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
                    // Both branches call b0 with different keys and then p(false), which keeps the
                    // b0 and p pairing whether or not bottomButton is null.
                    if (bottomButton != null) {
                        composer.b0(-1504156618)
                        PaddingModifiers.spacer(
                            composer,
                            SizeModifiers.width(
                                ModifierCompanion.instance,
                                8
                            )
                        )
                        // The non-null Int goes to t4.g_2.h. Its result is passed, with a size-18
                        // modifier and o2.h_2.b, to v.m_2.c after an 8-wide spacer.
                        v.m_2.c(
                            t4.g_2.h(
                                bottomButton,
                                0,
                                composer
                            ),
                            null,
                            SizeModifiers.size(
                                ModifierCompanion.instance,
                                18
                            ),
                            null,
                            o2.h_2.b,
                            0f,
                            null,
                            composer,
                            25016,
                            104
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-1503764530)
                        composer.p(false)
                    }
                    // Pairs with the e0 call that opened this node above.
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            7 -> {
                val activity = `$capture` as NavController
                val composer = second as t_2
                val intValue = third as Int
                if (composer.S(intValue and 1, intValue and 17 != 16)) {
                    // The NavController is passed to n7.k with 8, and the result serves as
                    // onClick. It is rebuilt only when composer.h reports a different controller,
                    // then handed with the navigation icon to app.ui.x4_2.f.
                    val changed = composer.h(activity)
                    val onClick = composer.P().let {
                        if (changed || it === o_2.a) {
                            n7.k(activity, 8).also {
                                composer.l0(it)
                            }
                        } else {
                            it
                        }
                    } as ZeroArgCallback
                    app.ui.x4_2.f(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        SelroZaComposables.navigationIcon,
                        composer,
                        805306368,
                        510
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            6 -> {
                val holder = `$capture` as ContentHolder
                val composer = second as t_2
                val intValue = third as Int
                if (composer.S(intValue and 1, intValue and 17 != 16)) {
                    // holder.publishing must be a t2 whose value is a Boolean, or the cast throws.
                    // While it is true, a size-18 progress indicator and an 8-wide spacer come
                    // before the button; otherwise only the button is emitted. Each branch keeps
                    // its own b0 key and its p(false).
                    if ((holder.publishing as t2<*>).value as Boolean) {
                        composer.b0(1734069178)
                        ProgressIndicator(
                            SizeModifiers.size(
                                ModifierCompanion.instance,
                                18
                            ),
                            0L,
                            0f,
                            0L,
                            0,
                            0f,
                            composer,
                            6,
                            62
                        )
                        PaddingModifiers.spacer(
                            composer,
                            SizeModifiers.width(
                                ModifierCompanion.instance,
                                8
                            )
                        )
                        composer.p(false)
                    } else {
                        composer.b0(1734255612)
                        composer.p(false)
                    }
                    AppButton(
                        "发布",
                        null,
                        0L,
                        0L,
                        null,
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
                        6,
                        0,
                        262142
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            5 -> {
                val handler = `$capture` as ErrorHandler
                // first must be a Throwable and is forwarded to the captured ErrorHandler; second
                // and third are not read.
                handler.invoke(first as Throwable)
                Unit
            }
            4 -> {
                val viewModel = `$capture` as VideoSearchListViewModel
                val composer = second as t_2
                val intValue = third as Int
                if (composer.S(intValue and 1, intValue and 17 != 16)) {
                    // ActionSuspendLambda with tag 9 is rebuilt only when the view model changes
                    // and is handed to u_2.f with Unit as the key. A size-24 progress indicator
                    // then sits inside a full-width box with 16 padding.
                    val changed = composer.h(viewModel)
                    val effect = composer.P().let {
                        if (changed || it === o_2.a) {
                            ActionSuspendLambda(viewModel, null, 9).also {
                                composer.l0(it)
                            }
                        } else {
                            it
                        }
                    } as TwoArgCallback
                    u_2.f(composer, Unit, effect)
                    val boxModifier = PaddingModifiers.padding(SizeModifiers.fillWidth(ModifierCompanion.instance, 1.0f), 16f)
                    val measurePolicy = b0.p_2.d(r1.c_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    composer.e0()
                    if (composer.S)
                        composer.k(q2.g_2.b)
                    else
                        composer.o0()
                    u_2.J(composer, measurePolicy, q2.g_2.f)
                    u_2.J(composer, locals, q2.g_2.e)
                    u_2.x(composer, keyHash, q2.g_2.g)
                    u_2.F(composer, q2.g_2.h)
                    u_2.J(composer, materialized, q2.g_2.d)
                    ProgressIndicator(
                        SizeModifiers.size(ModifierCompanion.instance, 24),
                        y1.w_2.d(4290117376L),
                        0.0f,
                        0L,
                        0,
                        0.0f,
                        composer,
                        54,
                        60
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            3 -> {
                // Measures the content at no less than the cached minimum text size.
                val sizeCache = `$capture` as FeedSearchCondCompanion
                val scope = first as MeasuringScope
                val measurable = second as MeasurableItem
                val constraints = third as LayoutConstraints
                // minSize packs the width in its high 32 bits and the height in its low 32 bits.
                // Id 2 writes it, and this branch reads the current value on every measure.
                val minSize = sizeCache.minSize
                val packed = constraints.packed
                val minWidth = LayoutConstraints.minWidth(packed)
                val bounds = constraints.packed
                // Each packed dimension is clamped into the incoming constraints before measuring.
                // For example, a cached width of 40 with constraints 0 to 30 yields 30, and a
                // cached height of 12 with constraints 20 to 100 yields 20. The clamped values go
                // in as the second and fourth arguments of copyPacked.
                val placeable = measurable.measure(
                    LayoutConstraints.copyPacked(
                        packed,
                        ((minSize shr 32).toInt()).coerceIn(
                            minWidth,
                            LayoutConstraints.maxWidth(bounds)
                        ),
                        0,
                        ((minSize and 0xffffffffL).toInt()).coerceIn(
                            LayoutConstraints.minHeight(bounds),
                            LayoutConstraints.maxHeight(bounds)
                        ),
                        0,
                        10
                    )
                )
                // The layout reports exactly the placeable's own width and height with an empty
                // alignment map. Placement is delegated to the m_2 object built from the placeable
                // with 9.
                val width = placeable.width
                val height = placeable.height
                val placement = androidx.compose.foundation.lazy.layout.m_2(placeable, 9)
                scope.layout(
                    width,
                    height,
                    EmptyMap.instance,
                    placement
                )
            }
            2 -> {
                val style = `$capture` as androidx.compose.ui.text.TextStyle
                val composer = second as t_2
                composer.b0(1582736677)
                // Reads the three inputs that the cached minimum size depends on: density, font
                // resolver and layout direction.
                val density = composer.j(r2.c1_2.h) as Density
                val fontResolver = composer.j(androidx.compose.ui.platform.LocalFontFamilyResolver) as FontFamily.Resolver
                val layoutDirection = composer.j(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection
                // resolvedStyle is recomputed only when the style or the layout direction's
                // ordinal changes, because resolveDefaults fills in defaults that depend on the
                // direction.
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                val resolvedStyle = composer.P().let {
                    if (styleChanged || it === o_2.a) {
                        resolveDefaults(style, layoutDirection).also {
                            composer.l0(it)
                        }
                    } else {
                        it
                    }
                } as androidx.compose.ui.text.TextStyle
                val fontChanged = composer.f(fontResolver) or composer.f(resolvedStyle)
                // Typeface resolution reruns when the resolver or the resolved style changes. A
                // null weight falls back to the default weight, and a null style or synthesis
                // falls back to the fixed values shown.
                val typeface = composer.P().let {
                    if (fontChanged || it === o_2.a) {
                        val spanStyle = resolvedStyle.spanStyle
                        val fontFamily = spanStyle.fontFamily
                        val fontWeight = spanStyle.fontWeight ?: FontWeightValue.defaultWeight
                        val fontStyle = spanStyle.fontStyle?.value ?: 0
                        val fontSynthesis = spanStyle.fontSynthesis?.value ?: 65535
                        (fontResolver as FontResolverImpl).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis).also {
                            composer.l0(it)
                        }
                    } else {
                        it
                    }
                } as b3_2<*>
                // The FeedSearchCondCompanion is created only when the slot holds o_2.a. It is
                // filled with the current inputs, and minSize comes from defaultTextSize. Later
                // calls reuse the same object, which is what the id 3 lambda reads.
                val sizeCache = composer.P().let {
                    if (it === o_2.a) {
                        val initialTypeface = typeface.value
                        FeedSearchCondCompanion().also {
                            it.layoutDirection = layoutDirection
                            it.density = density
                            it.fontResolver = fontResolver
                            it.style = style
                            it.typeface = initialTypeface
                            it.minSize = FollowConceptListRequestCompanion.defaultTextSize(style, density, fontResolver)
                            composer.l0(it)
                        }
                    } else {
                        it
                    }
                } as FeedSearchCondCompanion
                val value = typeface.value
                // If any of the five stored inputs differs, all five are rewritten and minSize is
                // recomputed, so minSize always matches the inputs last stored. When none differ,
                // no size is computed here.
                if (layoutDirection != sizeCache.layoutDirection || density != sizeCache.density || fontResolver != sizeCache.fontResolver || resolvedStyle != sizeCache.style || value != sizeCache.typeface) {
                    sizeCache.layoutDirection = layoutDirection
                    sizeCache.density = density
                    sizeCache.fontResolver = fontResolver
                    sizeCache.style = resolvedStyle
                    sizeCache.typeface = value
                    sizeCache.minSize = FollowConceptListRequestCompanion.defaultTextSize(resolvedStyle, density, fontResolver)
                }
                // The measure lambda ScreenLambda(3, sizeCache) is rebuilt only when the cache
                // object itself changes. The field writes above keep the same object, so the
                // lambda stays the same while reading the fresh minSize.
                val cacheChanged = composer.h(sizeCache)
                val measure = composer.P().let {
                    if (cacheChanged || it === o_2.a) {
                        ScreenLambda(3, sizeCache).also {
                            composer.l0(it)
                        }
                    } else {
                        it
                    }
                } as ThreeArgCallback
                // Returns the layout modifier built on that lambda; the p(false) pairs with the b0
                // at the top of this branch.
                val result = LayoutModifiers.layoutWith(ModifierCompanion.instance, measure)
                composer.p(false)
                result
            }
            1 -> {
                val viewModel = `$capture` as SearchViewModel
                val composer = second as t_2
                val intValue = third as Int
                if (composer.S(intValue and 1, intValue and 17 != 16)) {
                    // Same shape as branch 4 but for SearchViewModel with tag 7. The box is the
                    // same padded full-width one, and only the indicator color value differs.
                    val changed = composer.h(viewModel)
                    val effect = composer.P().let {
                        if (changed || it === o_2.a) {
                            ActionSuspendLambda(viewModel, null, 7).also {
                                composer.l0(it)
                            }
                        } else {
                            it
                        }
                    } as TwoArgCallback
                    u_2.f(composer, Unit, effect)
                    val boxModifier = PaddingModifiers.padding(
                        SizeModifiers.fillWidth(
                            ModifierCompanion.instance,
                            1f
                        ),
                        16f
                    )
                    val measurePolicy = b0.p_2.d(r1.c_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    composer.e0()
                    if (composer.S)
                        composer.k(q2.g_2.b)
                    else
                        composer.o0()
                    u_2.J(composer, measurePolicy, q2.g_2.f)
                    u_2.J(composer, locals, q2.g_2.e)
                    u_2.x(composer, keyHash, q2.g_2.g)
                    u_2.F(composer, q2.g_2.h)
                    u_2.J(composer, materialized, q2.g_2.d)
                    ProgressIndicator(
                        SizeModifiers.size(ModifierCompanion.instance, 24),
                        y1.w_2.d(4279217067L),
                        0.0f,
                        0L,
                        0,
                        0.0f,
                        composer,
                        54,
                        60
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            0 -> {
                val callback = `$capture` as OneArgCallback
                val composer = second as t_2
                val intValue = third as Int
                if (composer.S(intValue and 1, intValue and 17 != 16)) {
                    // Same shape again for the captured OneArgCallback with tag 5. Here the box
                    // has no padding, and the change check calls composer.f rather than
                    // composer.h.
                    val changed = composer.f(callback)
                    val effect = composer.P().let {
                        if (changed || it === o_2.a) {
                            ActionSuspendLambda(callback, null, 5).also {
                                composer.l0(it)
                            }
                        } else {
                            it
                        }
                    } as TwoArgCallback
                    u_2.f(composer, Unit, effect)
                    val boxModifier = SizeModifiers.fillWidth(ModifierCompanion.instance, 1.0f)
                    val measurePolicy = b0.p_2.d(r1.c_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    composer.e0()
                    if (composer.S)
                        composer.k(q2.g_2.b)
                    else
                        composer.o0()
                    u_2.J(composer, measurePolicy, q2.g_2.f)
                    u_2.J(composer, locals, q2.g_2.e)
                    u_2.x(composer, keyHash, q2.g_2.g)
                    u_2.F(composer, q2.g_2.h)
                    u_2.J(composer, materialized, q2.g_2.d)
                    ProgressIndicator(
                        SizeModifiers.size(ModifierCompanion.instance, 24),
                        y1.w_2.d(4290117376L),
                        0.0f,
                        0L,
                        0,
                        0.0f,
                        composer,
                        54,
                        60
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                // Every id not listed above lands here, so the capture must be a TextDragHandler
                // and second must be a PointerChange. The change's position goes to
                // dragObserver.onDrag with the fixed drag adjustment, and first and third are not
                // read.
                val dragHandler = `$capture` as TextDragHandler
                val change = second as PointerChange
                val position = change.position
                dragHandler.dragObserver.onDrag(position, SelectionAdjustments.dragAdjustment)
                Unit
            }
        }
    }
}
