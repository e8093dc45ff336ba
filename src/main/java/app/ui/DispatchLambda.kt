/*
 * Packs many unrelated composable bodies and layout measure callbacks into one two-argument
 * function object, chosen by the integer kind fixed at construction. Each instance holds two
 * captured values, first and second, and invoke casts them and its own two arguments to the types
 * that kind expects, so a kind paired with the wrong values fails with ClassCastException on its
 * first call. Composable kinds take a composer and an Int flag word, layout kinds take a scope or
 * density plus constraints and return a measure result, kind 7 takes an Int and any object, and
 * kind 26 takes two Floats. Kind 8 builds a kind 9 instance of this same class to run its content
 * inside a subcomposition.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.layout.b0_2
import androidx.compose.foundation.lazy.layout.c1_2
import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.foundation.lazy.layout.g0_2
import androidx.compose.foundation.lazy.layout.l_2
import androidx.compose.foundation.lazy.layout.x_2
import androidx.compose.foundation.lazy.layout.y_2
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.k
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import checks.Requirements as ErrorHelper
import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import app.comment.list.ConceptSelectionViewModel
import app.comment.list.ConceptSelectionSheetKt
import app.comment3.CommentImagePreviewState
import app.comment3.CommentItem
import app.comment3.FeedViewModel
import app.comment3.ImageItem
import app.comment3.StateResetAction
import app.compose.ComposableContent
import androidx.compose.ui.Modifier as ElementModifier
import app.compose.RememberTracker
import app.compose.lambda.ImagePreviewItem
import app.crop.CropComposables
import app.crop.CropResultAction
import app.crop.CropUiState
import app.crop.CropViewModel
import app.crop.CropViewModelAction
import app.dialogs.InfoDialogs
import app.docs.DocumentInfo
import app.feed.actions.FollowUserCard
import app.feed.actions.SearchViewModel
import app.feed2.MessageState
import app.feed2.MessageUi
import app.files.FileInfo
import app.grid.FixedColumns
import app.layout.ContentPadding
import app.layout.PaddingUtils
import app.layout.RowArrangement
import app.layout.ScopeWithConstraints
import app.layout.SizeModifiers
import app.lazy.SlotResult
import app.legal.LegalContent
import app.legal.LegalViewModel
import app.media2.DraftCache
import app.post.detail.CommentList
import app.service.ReporterSink as ErrorState
import app.profile2.ProfileEditState
import app.profile2.ProfileEditViewModel
import app.profile2.ProfileInfo
import app.report.ReasonSelector
import app.report.UploadedImageItem
import app.report.ReportImageItem
import app.report.ReportReason
import app.scroll.ScrollLogic
import app.search.HeadlineSearchState
import app.settings.SettingsComposables
import app.settings.SettingsComposables2
import app.settings.DebugInfoRow
import app.settings.SettingsScreen
import app.settings.SettingsToggleRow
import app.settings.SettingsViewModel
import app.slots.LaneSlots
import app.staggered.StaggeredGridState
import app.subcompose.SubcomposePolicy
import app.subcompose.SubcomposeScope
import androidx.compose.material3.Typography as AppTypography
import androidx.compose.runtime.currentComposer
import app.ui3.AppComposeKt
import app.unit.LayoutConstraints
import app.unit.LayoutDensity
import app.unit.LayoutDirectionMode
import app.compose.lambda.ImagePreviewDialog
import composebridge.composeIn
import kotlin.jvm.internal.Ref
import profile.apimodels.UserSearchItem

/**
 * Dispatches to one of several composable and layout callbacks, selected by [kind],
 * using the two captured values [first] and [second].
 */
class DispatchLambda(val first: Any?, val kind: Int, val second: Any?) :
    Function2<Any?, Any?, Any?> {
    /**
     * Ignores the leading Int and moves kind into the middle position; first and second are stored
     * as given.
     */
    constructor(unused: Int, kind: Int, first: Any?, second: Any?) : this(first, kind, second)
    /**
     * ConceptSelectionSheet's restart (kind 13): its five arguments and changed flags; the last Int
     * is not read.
     */
    constructor(
        modifier: r1.p_2,
        viewModel: ConceptSelectionViewModel,
        onSelect: OneArgCallback,
        onAction: OneArgCallback,
        onDismiss: ZeroArgCallback,
        changed: Int,
        unused: Int
    ) : this(arrayOf(modifier, viewModel, onSelect, onAction, onDismiss), 13, changed)

    /**
     * Fixes kind 17, storing the padding as first and the arrangement as second; the grid state
     * argument is not kept, so the kind 17 branch never sees it.
     */
    constructor(
        first: ContentPadding,
        state: StaggeredGridState,
        second: RowArrangement
    ) : this(first, 17, second)

    /**
     * Every composable branch and kinds 7 and 26 return Unit, while kinds 5, 8, 12 and 17 return
     * whatever their measure code builds; any kind not listed, negative ones included, reaches the
     * else branch.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?
    ): Any? = when (kind) {
        0 -> {
            val conceptTab = first as ConceptTab
            val searchState = second as HeadlineSearchState
            val composer = p0 as t_2
            // The incoming flag word is only cast to Int; the body passes the constant 1 through
            // u_2.M instead of forwarding it, as most composeIn kinds below also do.
            p1 as Int
            composeIn(composer, u_2.M(1)) { conceptTab.Content(searchState) }
            Unit
        }

        1 -> {
            val serializer = first as FeedSearchCondSerializer
            val destination = second as SearchDestination
            val composer = p0 as t_2
            p1 as Int
            composeIn(composer, u_2.M(1)) { serializer.Content(destination) }
            Unit
        }

        2 -> {
            val typography = first as AppTypography
            val content = second as ComposableContent
            val composer = p0 as t_2
            p1 as Int
            // The captured content runs with the current composer and a zero flag word inside the
            // button's trailing lambda, so it is composed as the button body.
            composeIn(composer, u_2.M(1)) { AppButtonPlaceholder.AppButton(typography) { content.invoke(currentComposer, 0) } }
            Unit
        }

        3 -> {
            val time = first as Long
            val modifier = second as ElementModifier
            val composer = p0 as t_2
            p1 as Int
            // The label gets the composer directly rather than going through composeIn.
            AppComposeKt.TimeLabel(time, modifier, composer, u_2.M(1))
            Unit
        }

        4 -> {
            val lazyPagingItems = first as y_2
            val pagerState = second as x_2
            val composer = p0 as t_2
            val i = p1 as Int
            // The body runs only when composer.S returns true for the low flag bit and for whether
            // the two low bits differ from 2, otherwise composer.V is called; flags 2 give S(0,
            // false) and flags 3 give S(1, true).
            if (composer.S(i and 1, (i and 3) != 2)) {
                // The item provider comes from a fresh call to lazyPagingItems.b on every run, so
                // its item count and keys are read anew each time.
                val itemProvider = lazyPagingItems.b.invoke() as b0_2
                var index = pagerState.c
                val key = pagerState.a
                // The remembered index may be stale; look the key up again if it no longer matches.
                if (index >= itemProvider.a() || itemProvider.b(index) != key) {
                    // The bounds check comes first, so with 5 items and a stored index of 7 the
                    // provider is never asked for item 7; pagerState.c is overwritten only when e
                    // returns a real index, and a -1 result leaves the old value and skips the
                    // item.
                    index = itemProvider.e(key)
                    if (index != -1) {
                        pagerState.c = index
                    }
                }

                // Each branch makes one composer.b0 call with its own constant, and the
                // composer.p(false) after the if/else runs on both paths, so the calls stay paired
                // whether or not the item is emitted.
                if (index != -1) {
                    composer.b0(-1664741271)
                    l_2.d(
                        itemProvider,
                        lazyPagingItems.a,
                        index,
                        pagerState.a,
                        composer,
                        0
                    )

                } else {
                    composer.b0(-1668376610)
                }
                composer.p(false)
                // A new DisposableEffectLambda is built and stored with composer.l0 when
                // composer.h(pagerState) is true or composer.P() returns o_2.a; otherwise the
                // value returned by P is reused.
                val windowSizeClassForPaging = composer.h(pagerState)
                var newPagingState = composer.P()
                if (windowSizeClassForPaging || (newPagingState == o_2.a)) {

                    newPagingState = DisposableEffectLambda(2, pagerState)
                    composer.l0(
                        newPagingState
                    )
                }

                // key was read from pagerState.a before the index check, and nothing above writes
                // pagerState.a, so the effect receives the same key the item lookup used.
                @Suppress("UNCHECKED_CAST")
                u_2.d(key, newPagingState as Function1<Any?, Any?>, composer)
            } else {
                composer.V()
            }

            Unit
        }

        5 -> {
            val layoutState = first as y_2
            second as f0_2
            val scope = p0 as SubcomposeScope
            val constraints = p1 as LayoutConstraints
            // The captured state and the incoming scope are combined into a g0_2, and second.a's
            // return value with the raw constraint value becomes this kind's measure result.
            second.a(
                g0_2(
                    layoutState,
                    scope
                ),
                constraints.value
            )
        }

        6 -> {
            val pagState = first as ComposableContent
            second as c1_2
            val composer = p0 as t_2
            val changed = p1 as Int
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                pagState.invoke(
                    second,
                    composer,
                    0
                )
            } else {
                composer.V()
            }
            Unit
        }

        7 -> {
            first as RememberTracker
            second as k2_2
            p0 as Int
            // The is k case is tested first, so an object that also matches b2_2 or p1_2 is only
            // queued on first.releasing; e2_2 instances and types matching none of the checks are
            // left untouched.
            when (p1) {
                is k -> {
                    first.releasing.add(p1)
                }

                !is e2_2 ->
                    if (p1 is b2_2) {
                        // b2_2 and p1_2 both pass through u_2.I with second and the Int slot
                        // first; then b2_2 goes to first.forgetting while p1_2 has release called
                        // on it.
                        u_2.I(second, p0, p1)
                        first.forgetting(p1)
                    } else if (p1 is p1_2) {
                        u_2.I(second, p0, p1)
                        p1.release()
                    }
            }
            Unit
        }

        8 -> {
            first as SubcomposePolicy
            second as ComposableContent
            val px =
                p0 as SubcomposeScope
            val constraints = p1 as LayoutConstraints
            // The scope and the constraint value are wrapped together so the subcomposed content
            // can read the constraints of this measure pass.
            val constraintsScope = ScopeWithConstraints(
                px,
                constraints.value
            )
            // A kind 9 instance captures the content and that wrapper, which makes it the body of
            // the subcomposed slot.
            val vComposable =
                DispatchLambda(
                    second,
                    9,
                    constraintsScope
                )
            // subcompose is passed Unit as its slot id, the same value on every pass; its result
            // and the constraint value go to the policy's measure, whose result is returned.
            first.measure(
                px,
                px.subcompose(
                    Unit,
                    ComposableContent(
                        vComposable,
                        -431986394,
                        true
                    )
                ),
                constraints.value
            )
        }

        9 -> {
            val content = first as ComposableContent
            val constraintsScope = second as ScopeWithConstraints
            val composer = p0 as t_2
            val changed = p1 as Int
            // Uses the same two-part flag check as kind 4 before invoking the content with the
            // constraints wrapper as its first argument.
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                content.invoke(constraintsScope, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }

        10 -> {
            first as ElementModifier
            second as LegalViewModel
            val content =
                p0 as t_2
            p1 as Int
            composeIn(content, u_2.M(1)) { LegalContent.displayLegalDocument(first, second) }
            Unit
        }

        11 -> {
            first as ProfileEditState
            second as ProfileEditViewModel
            val profScreen =
                p0 as t_2
            p1 as Int
            composeIn(profScreen, u_2.M(1)) { ProfileInfo(first, second) }
            Unit
        }

        12 -> {
            first as FixedColumns
            second as RowArrangement
            val envelope = p0 as LayoutDensity
            val interaction = p1 as LayoutConstraints
            val ph = interaction.value
            // Unbounded width is rejected because the width below is divided among the columns.
            if (LayoutConstraints.maxWidth(ph) == Integer.MAX_VALUE) {
                ErrorHelper.fail("LazyVerticalGrid's width should be bound by parent.")
            }
            val decayVal = LayoutConstraints.maxWidth(ph)
            val maxLimitForTiles = envelope.roundToPx(second.spacing())
            val runtime = first.count
            // count columns leave count - 1 gaps, which are removed before dividing; width 1000, 3
            // columns and 10 px spacing give 980, so 326 per column with a remainder of 2.
            val unopened = decayVal - (runtime - 1) * maxLimitForTiles
            val toast = unopened / runtime
            val bestEffort = unopened % runtime
            val sourceUiMessages = ArrayList<Int>(runtime)
            val mvi = 0
            // Spread the remainder over the first columns, one pixel each.
            for (int in mvi until runtime) {
                val merchantDetail = if (int < bestEffort) 1 else 0
                sourceUiMessages.add(merchantDetail + toast)
            }
            // With those numbers the sizes are [327, 327, 326]; arrange then fills the parallel
            // offsets array for a left-to-right layout.
            val viewUnit = sourceUiMessages.toIntArray()
            val slotselectionWrapper = IntArray(viewUnit.size)
            second.arrange(
                envelope,
                decayVal,
                viewUnit,
                LayoutDirectionMode.Ltr,
                slotselectionWrapper
            )
            // The column sizes and their offsets are returned together in SlotResult.
            SlotResult(viewUnit, 4, slotselectionWrapper)
        }

        13 -> {
            val sheet = first as Array<*>
            val changed = second as Int
            val useEagerDecisionFilter = p0 as t_2
            p1 as Int
            // The five values come back in the order the seven-argument constructor stored them,
            // and the stored changed flags get their low bit set before u_2.M, so 6 becomes 7.
            ConceptSelectionSheetKt.ConceptSelectionSheet(
                sheet[0] as r1.p_2,
                sheet[1] as ConceptSelectionViewModel,
                sheet[2] as OneArgCallback,
                sheet[3] as OneArgCallback,
                sheet[4] as ZeroArgCallback,
                useEagerDecisionFilter,
                u_2.M(changed or 1)
            )
            Unit
        }

        14 -> {
            first as String
            second as MessageState
            val modifyLaunchErrorResponseText = p0 as t_2
            p1 as Int
            composeIn(modifyLaunchErrorResponseText, u_2.M(1)) { MessageUi.MessageContent(first, second) }
            Unit
        }

        15 -> {
            first as UserSearchItem
            second as SearchViewModel
            val modalBottomSheetProperties = p0 as t_2
            p1 as Int
            composeIn(modalBottomSheetProperties, u_2.M(1)) { FollowUserCard(first, second) }
            Unit
        }

        16 -> {
            first as CommentImagePreviewState
            second as FeedViewModel
            val composer = p0 as t_2
            val changed = p1 as Int
            var index = 0
            // Each element of first.items must be an ImageItem or the cast fails; only its id and
            // url are copied into the preview list.
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val viewModel = first.items
                val imagePreviewItems = ArrayList<ImagePreviewItem>(viewModel.size)
                val check = viewModel.size
                while (index < check) {
                    val commentstate =
                        viewModel[index] as ImageItem
                    index = index + 1
                    imagePreviewItems.add(
                        ImagePreviewItem(
                            commentstate.id,
                            commentstate.url
                        )
                    )
                }
                val isEnabled = first.initialIndex
                val isYearfilterallNotEmpty = composer.h(second)
                var dialogState = composer.P()

                // The Function0 handed to the dialog is kept the same way as the effect in kind 4
                // and rebuilt only when composer.h(second) is true or nothing usable is stored.
                if (isYearfilterallNotEmpty || (dialogState == o_2.a)) {
                    dialogState = StateResetAction(second, 1)
                    composer.l0(dialogState)
                }

                ImagePreviewDialog(
                    imagePreviewItems,
                    isEnabled,
                    dialogState as Function0<*>,
                    null,
                    composer,
                    0,
                    8
                )

            } else {
                composer.V()
            }
            Unit
        }

        17 -> {
            first as ContentPadding
            second as RowArrangement
            val layoutRequirement =
                p0 as LayoutDensity
            val documentFormatInfoDlg = p1 as LayoutConstraints
            // Unbounded width is rejected because the two lane widths are derived from the maximum
            // width.
            if (LayoutConstraints.maxWidth(documentFormatInfoDlg.value) == Integer.MAX_VALUE) {
                ErrorHelper.fail("LazyVerticalStaggeredGrid's width should be bound by parent.")
            }
            val direction = LayoutDirectionMode.Ltr
            val startPadding = PaddingUtils.startPadding(first, direction)
            // Start and end padding are resolved for left-to-right and summed in Dp, then
            // converted to px in one step.
            val density = PaddingUtils.endPadding(first, direction) + startPadding
            val clippedDuration =
                LayoutConstraints.maxWidth(documentFormatInfoDlg.value) - layoutRequirement.roundToPx(density)
            // Two lanes have a single gap between them, so one spacing is subtracted.
            var newEntry = clippedDuration - layoutRequirement.roundToPx(second.spacing())

            val newRequest = 2
            val newRes = newEntry / newRequest
            newEntry = newEntry % newRequest
            val nliSourceName = IntArray(newRequest)
            val logger = 0

            for (int in logger until newRequest) {
                // Each lane gets half of the width and the first lane takes the odd pixel, with a
                // negative half clamped to 0; width 1000, padding 16 + 16 and spacing 8 at density
                // 1 give 968, then 960, so lanes of 480, and 961 would give 481 and 480.
                nliSourceName[int] = if (newRes < logger) logger else newRes + if (int < newEntry) 1 else 0
            }

            val clusterBounds = IntArray(newRequest)
            // arrange gets the width after padding but before the gap, and writes the lane offsets
            // into clusterBounds; LaneSlots takes offsets first and sizes second, the reverse of
            // SlotResult in kind 12.
            second.arrange(
                layoutRequirement,
                clippedDuration,
                nliSourceName,
                LayoutDirectionMode.Ltr,
                clusterBounds
            )

            LaneSlots(clusterBounds, nliSourceName)
        }

        18 -> {
            first as r1.p_2
            second as DraftCache
            val mvi = p0 as t_2
            p1 as Int
            // Kinds 18 to 20 pass the composer straight to the settings composables instead of
            // going through composeIn.
            SettingsComposables.SettingsList(
                first,
                second,
                mvi,
                u_2.M(1)
            )
            Unit
        }

        19 -> {
            first as DebugInfoRow
            val mvi = second as Function0<*>
            val itemListCount = p0 as t_2
            p1 as Int
            SettingsComposables.SettingItem(
                first,
                mvi,
                itemListCount,
                u_2.M(1)
            )
            Unit
        }

        20 -> {
            first as ElementModifier
            second as SettingsViewModel
            val settingRowDestination =
                p0 as t_2
            p1 as Int
            SettingsScreen(
                first,
                second,
                settingRowDestination,
                u_2.M(1)
            )
            Unit
        }

        21 -> {
            first as SettingsToggleRow
            val mvi = second as Function0<*>
            val inputInt = p0 as t_2
            p1 as Int
            // second must be a Function0; it is called from inside a new lambda that becomes the
            // item's trailing callback, a pattern kinds 22, 24, 28 and the else branch share.
            composeIn(inputInt, u_2.M(1)) { SettingsComposables2.SettingsToggleItem(first) { mvi() } }
            Unit
        }

        22 -> {
            first as ReportImageItem
            val mvi = second as Function0<*>
            val imgWrapper = p0 as t_2
            p1 as Int
            composeIn(imgWrapper, u_2.M(1)) { UploadedImageItem(first) { mvi() } }
            Unit
        }

        23 -> {
            first as ReportReason
            val mvi = second as Function0<*>
            val currentReason = p0 as t_2
            p1 as Int
            // This kind passes 49 through u_2.M where the other composeIn kinds pass 1.
            composeIn(currentReason, u_2.M(49)) { ReasonSelector(first) { mvi() } }
            Unit
        }

        24 -> {
            first as ErrorState
            val mvi = second as Function0<*>
            val composer2 = p0 as t_2
            p1 as Int
            composeIn(composer2, u_2.M(1)) { first.ErrorView { mvi() } }
            Unit
        }

        25 -> {
            first as CommentList
            second as CommentItem
            val unit = p0 as t_2
            p1 as Int
            composeIn(unit, u_2.M(1)) { first.CommentRow(second) }
            Unit
        }

        26 -> {
            val extractionSpecs = first as Ref.FloatRef
            second as ScrollLogic
            val isBlockingDownloadViaRadioButton =
                p0 as Float
            p1 as Float
            // The request is the new position minus the last position stored in the shared
            // FloatRef; the second Float argument is cast but not used.
            val offset = isBlockingDownloadViaRadioButton - extractionSpecs.element
            val completedAt = second.scrollScope.scrollBy(offset)
            // The ref advances by what scrollBy reports as consumed, not by the request, so
            // unconsumed distance is asked for again on the next call: last 10, new 25 requests
            // 15, and if 12 is consumed the ref becomes 22.
            extractionSpecs.element = extractionSpecs.element + completedAt
            Unit
        }

        27 -> {
            first as CropViewModel
            val state = second as z0_2<*>
            val composer = p0 as t_2
            val changed = p1 as Int
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val translationText = (state.value as CropUiState).bitmap
                // The !! means composing this kind while the crop state holds no bitmap throws
                // NullPointerException.
                val maxValue2: Bitmap = translationText!!
                val deviceId =
                    composer.h(first) or composer.f(state)
                var newState = composer.P()
                val scorer = o_2.a
                if (deviceId || newState == scorer) {
                    newState = CropResultAction(
                        first,
                        1,
                        state
                    )
                    composer.l0(newState)
                }

                @Suppress("UNCHECKED_CAST")
                val format2 = newState as Function1<Any?, Any?>
                val propsReq = composer.h(
                    first
                )
                // The second kept action, CropViewModelAction(first, 8), depends only on first and
                // is rebuilt under the same rule.
                var isFromEditor = composer.P()
                if (propsReq || (isFromEditor == scorer)) {
                    isFromEditor = CropViewModelAction(
                        first,
                        8
                    )
                    composer.l0(isFromEditor)
                }
                CropComposables.CropScreen(
                    maxValue2,
                    format2,
                    isFromEditor as Function0<*>,
                    SizeModifiers.fillMax,
                    composer,
                    3072
                )

            } else {
                composer.V()
            }
            Unit
        }

        28 -> {
            first as DocumentInfo
            val mvi = second as Function0<*>
            val preference =
                p0 as t_2
            p1 as Int
            composeIn(preference, u_2.M(1)) { InfoDialogs.DocumentInfoDialog(first) { mvi() } }
            Unit
        }

        else -> {
            // Every kind not matched above lands here and needs first to be a FileInfo and second
            // a Function0.
            first as FileInfo
            val mvi = second as Function0<*>
            val fileInfoDlg = p0 as t_2
            p1 as Int
            composeIn(fileInfoDlg, u_2.M(1)) { InfoDialogs.FileInfoDialog(first) { mvi() } }
            Unit
        }
    }
}
