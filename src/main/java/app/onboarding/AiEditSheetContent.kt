/*
 * Composes one of two bottom-sheet bodies for an image edit screen, chosen by kind. With kind 0 it
 * nests three layout nodes, an outer box, a column and a drag-handle box, and then calls
 * AIEditSheet. Any other kind reads six index collections from uiState and calls
 * ImageURLsBottomSheet. In both branches the callbacks are member references bound to viewModel. A
 * reference is built again when composer.h(viewModel) is true or when the value read back equals
 * the empty sentinel. uiState.value must be an ImageEditUiState, because every read casts it to
 * that type.
 */
package app.onboarding

import apimodels.IndexedAction
import app.feed.ui.OneArgMemberRef
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.z0_2
import b0.z1_2
import app.character.ZeroArgMemberRef
import kotlin.reflect.KFunction
import s3.rememberInteractionSource
import s3.updateCompositeKeyHash

/**
 * kind is checked once per call: 0 selects the AI edit branch, and every other value selects the
 * photo list branch. Both branches read viewModel and uiState.
 */
class AiEditSheetContent(
    val viewModel: ImageEditViewModel,
    val uiState: z0_2<*>,
    val kind: Int
) : (Any?, t_2, Int) -> Unit {

    override fun invoke(sheetScope: Any?, composer: t_2, changed: Int) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 receives a scope that is not an
                // s.y_2. The cast value is not used after this line.
                sheetScope as s.y_2
                val modifierCompanion = r1.m_2.b
                // This branch passes 0.85f to the outer z1_2.c call, where the photo list branch
                // passes 0.7f.
                val sheetModifier = z1_2.c(z1_2.d(modifierCompanion, 1.0f), 0.85f)
                val cornerRadius = 20f
                val clippedModifier =
                    v1.h_2.c(sheetModifier, j0.e_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12))
                val sheetColor = y1.w_2.d(4278519567L)
                val rectangleShape = y1.w_2.b
                val backgroundModifier = v.m_2.g(clippedModifier, sheetColor, rectangleShape)
                val rememberedSource = composer.P()
                val empty = androidx.compose.runtime.o_2.a
                // A new source comes from rememberInteractionSource(composer) only when the read
                // equals empty; otherwise the value read back is reused. Either value must be a
                // z.i_2, or the cast throws.
                val interactionSource =
                    (if (rememberedSource == empty) rememberInteractionSource(composer) else rememberedSource) as z.i_2
                var clickAction = composer.P()
                // IndexedAction(21) is created only when the read equals empty. Nothing else is
                // compared, so one instance serves every later pass.
                if (clickAction == empty) {
                    clickAction = IndexedAction(21)
                    composer.l0(clickAction)
                }
                // backgroundModifier is the base, so the click target is the clipped, colored
                // sheet. The lambda cast only works if IndexedAction implements () -> Unit.
                val clickableModifier = v.m_2.l(
                    backgroundModifier,
                    interactionSource,
                    null,
                    false,
                    null,
                    clickAction as () -> Unit,
                    28
                )

                // Outer box
                val boxPolicy = b0.p_2.d(r1.c_2.a, false)
                // The hash, the locals and the modifier are read before composer.e0(). Policy,
                // locals, hash and modifier are then applied in this order, and the column and
                // handle boxes repeat the same sequence.
                val boxHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxModifier = r1.a_2.c(composer, clickableModifier)
                val nodeFactory = q2.g_2.b
                composer.e0()
                // composer.S decides whether the node is created from nodeFactory or composer.o0()
                // runs instead. Both paths then go through the same setter calls.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = q2.g_2.f
                androidx.compose.runtime.u_2.J(composer, boxPolicy, setMeasurePolicy)
                val setLocals = q2.g_2.e
                androidx.compose.runtime.u_2.J(composer, boxLocals, setLocals)
                val setCompositeKeyHash = q2.g_2.g
                // The outer box applies its hash with u_2.x and then u_2.F. The column and handle
                // boxes pass these same two setters through updateCompositeKeyHash.
                androidx.compose.runtime.u_2.x(composer, boxHash, setCompositeKeyHash)
                val applyCompositeKeyHash = q2.g_2.h
                androidx.compose.runtime.u_2.F(composer, applyCompositeKeyHash)
                val setModifier = q2.g_2.d
                androidx.compose.runtime.u_2.J(composer, boxModifier, setModifier)

                // Column filling the sheet
                val fillMaxSize = z1_2.c
                // fillMaxSize holds z1_2.c. It serves as this column's modifier and is also the
                // modifier argument passed to AIEditSheet further down.
                val columnPolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
                val columnHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnModifier = r1.a_2.c(composer, fillMaxSize)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.u_2.J(composer, columnLocals, setLocals)
                updateCompositeKeyHash(columnHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                androidx.compose.runtime.u_2.J(composer, columnModifier, setModifier)

                // Drag handle at the top of the sheet
                val handleContainerModifier = b0.c_2.D(z1_2.d(modifierCompanion, 1.0f), 0.0f, 11f, 0.0f, 6f, 5)
                // The handle container uses r1.c_2.e, where the outer box uses r1.c_2.a. Both pass
                // false.
                val handlePolicy = b0.p_2.d(r1.c_2.e, false)
                val handleHash = composer.T.hashCode()
                val handleLocals = composer.l()
                val handleModifier = r1.a_2.c(composer, handleContainerModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                androidx.compose.runtime.u_2.J(composer, handlePolicy, setMeasurePolicy)
                androidx.compose.runtime.u_2.J(composer, handleLocals, setLocals)
                updateCompositeKeyHash(handleHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                androidx.compose.runtime.u_2.J(composer, handleModifier, setModifier)
                // The bar's size arguments are 31f and 5f. Its corner value of 2.5f is half the 5f
                // height argument.
                b0.p_2.a(
                    v.m_2.g(
                        v1.h_2.c(z1_2.f(z1_2.o(modifierCompanion, 31f), 5f), j0.e_2.a(2.5f)),
                        y1.w_2.c(1303754165),
                        rectangleShape
                    ),
                    composer,
                    0
                )
                // This call closes the handle box. The two calls at the end of the branch close
                // the column and then the outer box, so the three closes mirror the three
                // composer.e0() calls in reverse order.
                composer.p(true)

                // uiState.value is read and cast only once in this branch. If the state holds
                // another type, the cast throws ClassCastException.
                val aiEditImage = (uiState.value as ImageEditUiState).aiEditImage
                val viewModelChanged = composer.h(viewModel)
                var onDismissRef = composer.P()
                // Because composer.h(viewModel) is part of the test, a different viewModel gets a
                // fresh reference bound to it, not the one stored for the old instance.
                if (viewModelChanged || onDismissRef == empty) {
                    val reference = ZeroArgMemberRef(
                        0,
                        viewModel,
                        ImageEditViewModel::class.java,
                        "onDismissAIEditSheet",
                        "onDismissAIEditSheet()V",
                        0,
                        21
                    )
                    composer.l0(reference)
                    onDismissRef = reference
                }
                // The cast to () -> Unit succeeds only if ZeroArgMemberRef implements that
                // function type; otherwise it throws ClassCastException.
                val onDismiss = (onDismissRef as KFunction<*>) as () -> Unit
                // composer.h(viewModel) is called again here instead of reusing viewModelChanged,
                // so each stored reference has its own check and read in the sequence.
                val viewModelChangedAgain = composer.h(viewModel)
                var onTaskCreatedRef = composer.P()
                if (viewModelChangedAgain || onTaskCreatedRef == empty) {
                    // The descriptor gives onAIEditTaskCreated one String parameter, while the
                    // value passed to AIEditSheet is typed (Any?) -> Unit.
                    onTaskCreatedRef = OneArgMemberRef(
                        1,
                        viewModel,
                        ImageEditViewModel::class.java,
                        "onAIEditTaskCreated",
                        "onAIEditTaskCreated(Ljava/lang/String;)V",
                        0,
                        13
                    )
                    composer.l0(onTaskCreatedRef)
                }
                // aiEditImage comes from the single uiState read taken during this pass.
                AIEditSheet(
                    3072,
                    composer,
                    aiEditImage,
                    fillMaxSize,
                    onDismiss,
                    (onTaskCreatedRef as KFunction<*>) as (Any?) -> Unit
                )
                composer.p(true)
                composer.p(true)
            }
            else -> {
                sheetScope as b0.z_2
                // For example, changed = 16 gives 16 and 0x11 = 16, so the second argument is
                // false. changed = 17 gives 17, so it is true, and the first argument is 1.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val state: b3_2<*> = uiState
                    // Each field reads and casts state.value again. The six values therefore come
                    // from six separate reads of uiState.
                    val thumbnailImages = (state.value as ImageEditUiState).thumbnailImages
                    val failedIndices = (state.value as ImageEditUiState).failedIndices
                    val blockedIndices = (state.value as ImageEditUiState).blockedIndices
                    val auditFailedIndices = (state.value as ImageEditUiState).auditFailedIndices
                    val uploadingPickedImageIndices = (state.value as ImageEditUiState).uploadingPickedImageIndices
                    val generatingIndices = (state.value as ImageEditUiState).generatingIndices
                    val selectChanged = composer.h(viewModel)
                    var onSelectRef = composer.P()
                    val empty = androidx.compose.runtime.o_2.a
                    // The three callbacks below follow the same rebuild rule as in kind 0. Each
                    // one has its own composer.h(viewModel) call followed by its own read.
                    if (selectChanged || onSelectRef == empty) {
                        // The descriptor (I)V gives onSelectPhotoInAllPhotos an Int parameter, but
                        // onImageClick is typed (Any?) -> Unit.
                        val reference = OneArgMemberRef(
                            1,
                            viewModel,
                            ImageEditViewModel::class.java,
                            "onSelectPhotoInAllPhotos",
                            "onSelectPhotoInAllPhotos(I)V",
                            0,
                            14
                        )
                        composer.l0(reference)
                        onSelectRef = reference
                    }
                    val onImageClick = (onSelectRef as KFunction<*>) as (Any?) -> Unit
                    val retryChanged = composer.h(viewModel)
                    var onRetryRef = composer.P()
                    if (retryChanged || onRetryRef == empty) {
                        val reference = OneArgMemberRef(
                            1,
                            viewModel,
                            ImageEditViewModel::class.java,
                            "onTapRetry",
                            "onTapRetry(I)V",
                            0,
                            15
                        )
                        composer.l0(reference)
                        onRetryRef = reference
                    }
                    // The onTapRetry descriptor also takes an Int, and its reference is cast the
                    // same way as onImageClick.
                    val onRetry = (onRetryRef as KFunction<*>) as (Any?) -> Unit
                    val dismissChanged = composer.h(viewModel)
                    var onDismissRef = composer.P()
                    if (dismissChanged || onDismissRef == empty) {
                        val reference = ZeroArgMemberRef(
                            0,
                            viewModel,
                            ImageEditViewModel::class.java,
                            "onDismissAllPhotosSheet",
                            "onDismissAllPhotosSheet()V",
                            0,
                            23
                        )
                        composer.l0(reference)
                        onDismissRef = reference
                    }
                    // The modifier is built inline with 0.7f, where the AI edit sheet uses 0.85f.
                    // The sheet also receives 805306368 as its last argument.
                    ImageURLsBottomSheet(
                        thumbnailImages,
                        failedIndices,
                        blockedIndices,
                        auditFailedIndices,
                        uploadingPickedImageIndices,
                        generatingIndices,
                        onImageClick,
                        onRetry,
                        (onDismissRef as KFunction<*>) as () -> Unit,
                        z1_2.c(z1_2.d(r1.m_2.b, 1.0f), 0.7f),
                        composer,
                        805306368
                    )
                } else {
                    composer.V()
                }
            }
        }
    }
}
