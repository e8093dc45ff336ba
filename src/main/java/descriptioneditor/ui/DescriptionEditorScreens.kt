/*
 * Builds the screen for publishing or editing a video. DescriptionEditor resolves its defaulted
 * arguments, obtains an UploadViewModel and a SelroZaServiceImpl, and keeps the screen's state
 * holders. It also registers its effects, then lays out PublishTopBar, EditorContent and two
 * optional overlays that open from flags EditorContent and its callbacks share with it.
 * EditorContent draws the cover, dimension, description and claim sections, using LabeledCheckbox
 * for each claim row and ending with UploadProgress as the publish button. Each of the five
 * functions follows one pattern: it folds its arguments into a dirty bit mask, asks composer.S
 * whether to draw or calls composer.V, and finally stores a rerun object in the d field of
 * composer.t(). All but PublishTopBar also cache their callbacks through composer.P and
 * composer.l0.
 */
package descriptioneditor.ui

import app.media.picker.rememberPickerState
import app.ui.UiActionRunner
import app.ui.h6_2
import app.ui.q2_2
import app.ui.StateCallback
import app.ui.v4_2
import app.ui.w3_2
import app.ui.x4_2
import app.ui.y5_2
import android.content.Context
import com.evbevio.sharedapi.ConceptSimple
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import ui.AndroidCompositionLocals_androidKt
import androidx.recyclerview.widget.l0_2
import b0.f1_2
import b0.m2
import b0.q1_2
import b0.u1_2
import b0.z1_2
import d2.h0_2
import ai.audit.DescriptionEntity
import app.selroza.service.SelroZaServiceImpl
import app.concept.create.StateSetterAction
import app.profile2.FieldTextContent
import app.ui2.TaskWrapper
import kotlin.jvm.internal.q_2
import lk.a0_2
import app.coroutine.SuspendWorker
import app.concept2.LoreCallbackRef
import app.feed.ui.ComposeContentLambda
import app.launch.ActionLambda
import app.login3.BackClickAction
import app.concept3.CoroutineTaskRunner
import r1.p_2
import r2.c1_2
import y1.m0_2
import y1.w_2

/**
 * The object has no mutable fields of its own. Screen state lives in values stored through
 * composer.l0, in the z0_2 holders created by DescriptionEditor, and in UploadViewModel.
 */
object DescriptionEditorScreens {

    /** 顶栏返回按钮的图标内容 */
    @JvmField
    val BackIcon: l1.e_2 = l1.e_2({ c: t_2, changed: Int ->
        if (c.S(changed and 1, (changed and 3) != 2)) {
            a1.z1_2.b(Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", null, y1.p_2.e, c, 48, 4)
        } else {
            // This path draws nothing this pass and hands control to c.V() instead.
            c.V()
        }
    }, 1073264985, false)

    /** 带勾选标记的声明行，点击整行切换 */
    @JvmStatic
    fun LabeledCheckbox(label: String, checked: Boolean, onClick: () -> Unit, composer: t_2, changed: Int) {
        // Draws one full-width row: the label on the left, a flexible spacer, and a one-glyph mark
        // on the right whose glyph depends on checked. The whole row is clickable and calls
        // onClick through a cached TaskWrapper. EditorContent calls it twice, once per claim,
        // always passing changed = 6.
        composer.c0(1332538178)
        // checked adds 32 or 16 and onClick adds 256 or 128, depending on composer.g and
        // composer.h. For example, changed = 6, checked unchanged (16) and onClick changed (256)
        // give 6|16|256 = 278.
        val dirty = changed or (if (composer.g(checked)) 32 else 16) or (if (composer.h(onClick)) 256 else 128)
        // 0x93 keeps bits 1, 2, 16 and 128. The value is 146 only when bit 0 is clear and both
        // tracked arguments took their lower flag. With everything unchanged, 6|16|128 = 150, and
        // 150 & 0x93 = 146, so the second argument becomes false.
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val fillWidth = z1_2.d(r1.m_2.b, 1.0f)
            val cornerRadius = 12f
            // The colour and shape values are passed through unchanged. The same cornerRadius
            // value also feeds both trailing arguments of b0.c_2.A below, so editing it changes
            // all three places together.
            val rowBackground = v.m_2.g(v1.h_2.c(fillWidth, j0.e_2.a(cornerRadius)), w_2.d(4279308561L), w_2.b)
            // The check is true only when onClick's slot holds 256. From the example above, 278 &
            // 0x380 = 256, so a new wrapper is built.
            val onClickChanged = (dirty and 0x380) == 256
            var clickHandler = composer.P()
            // The cached wrapper is rebuilt only when onClick's slot reports a change or the slot
            // reads back as the o_2.a sentinel. Otherwise the wrapper stored earlier through
            // composer.l0 is used again.
            if (onClickChanged || clickHandler == o_2.a) {
                clickHandler = TaskWrapper(19, onClick)
                composer.l0(clickHandler)
            }
            val rowModifier = b0.c_2.A(
                v.m_2.m(15, null, rowBackground, clickHandler as () -> Unit, false),
                cornerRadius,
                cornerRadius
            )
            val centerVertically = r1.c_2.k
            // The row uses b0.i_2.a arrangement with the r1.c_2.k vertical alignment and flag 48.
            // The same combination is used for the dimension row in EditorContent.
            val rowPolicy = u1_2.a(b0.i_2.a, centerVertically, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = r1.a_2.c(composer, rowModifier)
            val nodeFactory = q2.g_2.b
            // Opens the row node. composer.k builds it from the factory when composer.S is true;
            // otherwise composer.o0 is called. The following u_2.J, u_2.x and u_2.F calls then
            // write its policy, locals, key hash and modifier. The node is closed by the
            // composer.p(true) near the end of this branch.
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, rowPolicy, q2.g_2.f)
            u_2.J(composer, rowLocals, q2.g_2.e)
            u_2.x(composer, rowKeyHash, q2.g_2.g)
            u_2.F(composer, q2.g_2.h)
            u_2.J(composer, rowMaterialized, q2.g_2.d)
            val white = y1.p_2.e
            // The label is drawn with y1.p_2.e at 0.9 alpha, while the mark below uses the plain
            // colour. This makes the mark stand out against the text.
            h6_2.b(
                label, null, y1.p_2.b(0.9f, white), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 390, 0, 262138
            )
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted f1_2(1.0f, true) spacer sits between the two text calls, so the mark is
            // always the row's last child.
            b0.c_2.g(composer, f1_2(1.0f, true))
            // checked picks the first escaped glyph and unchecked picks the second. No other state
            // changes what is shown here.
            h6_2.b(
                if (checked) "\u2713" else "\u25a1", null, white, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 384, 0, 262138
            )
            composer.p(true)
        } else {
            composer.V()
        }
        // composer.t() can return null. When it does not, its d field receives a FieldTextContent
        // built from the original changed value and the three arguments.
        val scope = composer.t()
        if (scope != null) {
            scope.d = FieldTextContent(changed, 2, label, onClick, checked)
        }
    }

    /** 编辑区：封面、次元选择、作品描述、声明开关与发布按钮 */
    @JvmStatic
    fun EditorContent(
        contentPadding: q1_2,
        viewModel: UploadViewModel,
        editorService: SelroZaServiceImpl,
        description: z0_2<Any?>,
        isEditing: z0_2<Any?>,
        showSheet: z0_2<Any?>,
        onSheetRequest: (Any?) -> Any?,
        onJoinDimension: () -> Unit,
        onEditCover: () -> Unit,
        composer: t_2,
        changed: Int
    ) {
        // isUploading is read before any composer call. Its value must hold a Boolean, because the
        // casts below throw ClassCastException on anything else.
        val coverUploading = viewModel.isUploading
        // Lays out, top to bottom: a padded black column holding a scrollable column (cover,
        // dimension row with chips, rich-text description), followed by a non-scrolling claims
        // section (two LabeledCheckbox rows and UploadProgress). Callbacks come in from
        // DescriptionEditor and are wrapped once, then reused until their slot bits or composer.h
        // report a change.
        composer.c0(-1461046083)
        var dirty: Int
        // Each of the nine parameters owns a three-bit slot. A slot is probed only when the caller
        // left it at zero, and it receives the upper flag when composer.f or composer.h reports a
        // change, otherwise the lower flag. For example, changed = 0 with contentPadding unchanged
        // sets bit 2, and with it changed sets bit 4.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(contentPadding)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(viewModel)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(editorService)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(description)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(isEditing)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(showSheet)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.h(onSheetRequest)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.h(onJoinDimension)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.h(onEditCover)) 67108864 else 33554432)
        }
        // 38347922 is 2+16+128+1024+8192+65536+524288+4194304+33554432, the lower flag of all nine
        // slots. So the second argument is false only when every parameter reports unchanged and
        // bit 0 is clear.
        if (composer.S(dirty and 1, (dirty and 0x2492493) != 38347922)) {
            val base = r1.m_2.b
            // The column's modifier is built in this order: contentPadding through b0.c_2.y, then
            // size z1_2.c, a black background on w_2.b, and finally b0.c_2.B with 16f. Changing
            // horizontalPadding also changes the spacers that reuse it further down.
            val padded = b0.c_2.y(base, contentPadding)
            val fillMaxSize = z1_2.c
            val filled = padded.d(fillMaxSize)
            val black = y1.p_2.b
            val rectangle = w_2.b
            val background = v.m_2.g(filled, black, rectangle)
            val horizontalPadding = 16f
            val columnModifier = b0.c_2.B(background, horizontalPadding, 0.0f, 2)
            val spaceBetween = b0.i_2.g
            val start = r1.c_2.m
            // spaceBetween (b0.i_2.g) with start alignment lays out two children: the scrollable
            // column and, after it, the claims column.
            val columnPolicy = b0.w_2.a(spaceBetween, start, composer, 6)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = r1.a_2.c(composer, columnModifier)
            val nodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = q2.g_2.f
            u_2.J(composer, columnPolicy, setMeasurePolicy)
            val setLocals = q2.g_2.e
            u_2.J(composer, columnLocals, setLocals)
            val setKeyHash = q2.g_2.g
            u_2.x(composer, columnKeyHash, setKeyHash)
            val nodeUpdate = q2.g_2.h
            u_2.F(composer, nodeUpdate)
            val setModifier = q2.g_2.d
            u_2.J(composer, columnMaterialized, setModifier)

            // 可滚动的主体
            val scrollState = v.m_2.s(composer)
            val fillWidth = z1_2.d(base, 1.0f)
            val weight: Double = 1.0f.toDouble()
            val weightSign = if (weight > 0.0) 1 else if (weight == 0.0) 0 else -1
            if (weightSign <= 0) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            val scrollModifier = v.m_2.t(fillWidth.d(f1_2(1.0f, true)), scrollState, true)
            val topArrangement = b0.i_2.c
            val scrollPolicy = b0.w_2.a(topArrangement, start, composer, 0)
            val scrollKeyHash = composer.T.hashCode()
            val scrollLocals = composer.l()
            val scrollMaterialized = r1.a_2.c(composer, scrollModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, scrollPolicy, setMeasurePolicy)
            u_2.J(composer, scrollLocals, setLocals)
            // From here on, s3.a_2.m takes the place of the separate u_2.x and u_2.F calls. It
            // receives the same key hash, setter and update values used by the outer column.
            s3.a_2.m(scrollKeyHash, composer, setKeyHash, composer, nodeUpdate)
            u_2.J(composer, scrollMaterialized, setModifier)

            // 封面
            val coverRowModifier = z1_2.d(b0.c_2.D(base, 0.0f, horizontalPadding, 0.0f, 0.0f, 13), 1.0f)
            val coverRowPolicy = u1_2.a(b0.i_2.e, r1.c_2.j, composer, 6)
            val coverRowKeyHash = composer.T.hashCode()
            val coverRowLocals = composer.l()
            val coverRowMaterialized = r1.a_2.c(composer, coverRowModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, coverRowPolicy, setMeasurePolicy)
            u_2.J(composer, coverRowLocals, setLocals)
            s3.a_2.m(coverRowKeyHash, composer, setKeyHash, composer, nodeUpdate)
            u_2.J(composer, coverRowMaterialized, setModifier)
            // The cover box is sized through z1_2.o with 154f and z1_2.f with 128f. It gets the
            // 38f value through j0.e_2.a and a fixed colour behind its content.
            val coverBoxModifier = v.m_2.g(
                v1.h_2.c(z1_2.f(z1_2.o(base, 154f), 128f), j0.e_2.a(38f)),
                w_2.d(4280032284L),
                rectangle
            )
            val topStart = r1.c_2.a
            val coverBoxPolicy = b0.p_2.d(topStart, false)
            val coverBoxKeyHash = composer.T.hashCode()
            val coverBoxLocals = composer.l()
            val coverBoxMaterialized = r1.a_2.c(composer, coverBoxModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, coverBoxPolicy, setMeasurePolicy)
            u_2.J(composer, coverBoxLocals, setLocals)
            s3.a_2.m(coverBoxKeyHash, composer, setKeyHash, composer, nodeUpdate)
            u_2.J(composer, coverBoxMaterialized, setModifier)
            // There are three mutually exclusive cover sources, each under its own b0 group key. A
            // bitmap in getVideoMeta().cover is used first; otherwise a non-empty coverUrl is
            // used; otherwise a centred placeholder text is shown.
            if (viewModel.getVideoMeta()?.cover != null) {
                composer.b0(1840994365)
                // getVideoMeta() is called again here. The !! depends on it still returning a
                // non-null cover within the same pass.
                val cover = viewModel.getVideoMeta()!!
                val bitmap = cover.cover!!
                v.m_2.d(y1.d_2(bitmap), null, fillMaxSize, composer)
                composer.p(false)
            } else {
                val coverUrl = viewModel.getVideoMeta()?.coverUrl
                // isNullOrEmpty treats both null and "" as missing. An empty URL therefore falls
                // through to the placeholder instead of reaching j8.k.a.
                if (!coverUrl.isNullOrEmpty()) {
                    composer.b0(1841466309)
                    j8.k.a(viewModel.getVideoMeta()?.coverUrl, null, fillMaxSize, o2.h_2.a, composer, 1573296, 1976)
                    composer.p(false)
                } else {
                    composer.b0(1841865651)
                    val placeholderPolicy = b0.p_2.d(r1.c_2.e, false)
                    val placeholderKeyHash = composer.T.hashCode()
                    val placeholderLocals = composer.l()
                    val placeholderMaterialized = r1.a_2.c(composer, fillMaxSize)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    u_2.J(composer, placeholderPolicy, setMeasurePolicy)
                    u_2.J(composer, placeholderLocals, setLocals)
                    s3.a_2.m(placeholderKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    u_2.J(composer, placeholderMaterialized, setModifier)
                    h6_2.b(
                        "\u52a0\u8f7d\u5c01\u9762\u4e2d...", null, y1.p_2.d, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 390, 0, 262138
                    )
                    // The first p(true) closes the placeholder's own node, and the p(false) closes
                    // its branch group.
                    composer.p(true)
                    composer.p(false)
                }
            }

            // 修改封面按钮
            val bottomCenter = r1.c_2.h
            // The pill is aligned through b0.u_2.a.a with bottomCenter. It gets the gap value
            // through b0.c_2.D and a background of 0.35 alpha black.
            val alignedBottom = b0.u_2.a.a(base, bottomCenter)
            val gap = 8f
            val pillBackground = v.m_2.g(
                v1.h_2.c(b0.c_2.D(alignedBottom, 0.0f, 0.0f, 0.0f, gap, 7), j0.e_2.a(999f)),
                y1.p_2.b(0.35f, black),
                rectangle
            )
            // While the cover upload runs, this flag is false. v.m_2.m then receives false for its
            // last argument, and the label and icon below also switch.
            val editEnabled = !(coverUploading.value as Boolean)
            // 0xe000000 is onEditCover's slot, and 67108864 is its upper flag. Only that value, or
            // the o_2.a sentinel, rebuilds the TaskWrapper with code 20.
            val onEditCoverChanged = (dirty and 0xe000000) == 67108864
            var editCoverClick = composer.P()
            val empty = o_2.a
            if (onEditCoverChanged || editCoverClick == empty) {
                editCoverClick = TaskWrapper(20, onEditCover)
                composer.l0(editCoverClick)
            }
            val pillClickable = v.m_2.m(14, null, pillBackground, editCoverClick as () -> Unit, editEnabled)
            val rowPadding = 12f
            val chipGap = 6f
            val pillModifier = b0.c_2.A(pillClickable, rowPadding, chipGap)
            val centerVertically = r1.c_2.k
            val pillPolicy = u1_2.a(b0.i_2.g(chipGap), centerVertically, composer, 54)
            val pillKeyHash = composer.T.hashCode()
            val pillLocals = composer.l()
            val pillMaterialized = r1.a_2.c(composer, pillModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, pillPolicy, setMeasurePolicy)
            u_2.J(composer, pillLocals, setLocals)
            s3.a_2.m(pillKeyHash, composer, setKeyHash, composer, nodeUpdate)
            u_2.J(composer, pillMaterialized, setModifier)
            // Uploading shows the v4_2.a indicator at size 14. Otherwise an image icon of the same
            // size and tint is drawn.
            if (coverUploading.value as Boolean) {
                composer.b0(1826351110)
                v4_2.a(z1_2.k(base, 14f), y1.p_2.e, 2f, 0L, 0, 0.0f, composer, 438, 56)
                composer.p(false)
            } else {
                composer.b0(1826665419)
                var imageIcon = tc.d_2.d
                // The icon vector is built lazily. When the shared tc.d_2.d field is null, a 24 by
                // 24 path is assembled and stored back into it, so later passes skip the path
                // building entirely.
                if (imageIcon == null) {
                    val iconBuilder = d2.e_2("Filled.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = h0_2.a
                    val fill = m0_2(black)
                    val path = l0_2(1)
                    path.p(21.0f, 19.0f)
                    path.s(5.0f)
                    path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.l(5.0f)
                    path.j(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.t(14.0f)
                    path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.m(14.0f)
                    path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.h()
                    path.p(8.5f, 13.5f)
                    path.o(2.5f, 3.01f)
                    path.n(14.5f, 12.0f)
                    path.o(4.5f, 6.0f)
                    path.l(5.0f)
                    path.o(3.5f, -4.5f)
                    path.h()
                    d2.e_2.a(iconBuilder, path.b, fill)
                    imageIcon = iconBuilder.b()
                    tc.d_2.d = imageIcon
                }
                val iconTint = y1.p_2.e
                a1.z1_2.b(imageIcon, null, z1_2.k(base, 14f), iconTint, composer, 3504, 0)
                composer.p(false)
            }
            // The label follows the same isUploading value read above. Text and indicator
            // therefore always agree within a pass.
            val editLabel = if (coverUploading.value as Boolean) "\u4e0a\u4f20\u4e2d..."
                else "\u4fee\u6539\u5c01\u9762"
            val white = y1.p_2.e
            h6_2.b(
                editLabel, null, white, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0,
                262138
            )
            com.alibaba.sdk.android.oss.internal.a_2.q(composer, true, true, true)
            b0.c_2.g(composer, z1_2.f(base, horizontalPadding))
            // The divider uses x4_2.e with a fixed colour, between two spacers of 16f and 8f. The
            // same trio repeats after the dimension section.
            x4_2.e(null, 0.0f, w_2.d(4280427042L), composer, 384, 3)
            b0.c_2.g(composer, z1_2.f(base, gap))

            // 加入次元
            val dimensionBackground = v.m_2.g(
                v1.h_2.c(z1_2.d(base, 1.0f), j0.e_2.a(rowPadding)),
                w_2.d(4279308561L),
                rectangle
            )
            // 0x1c00000 is onJoinDimension's slot, and 8388608 is its upper flag. Only then, or on
            // the sentinel, is the TaskWrapper with code 21 rebuilt.
            val onJoinChanged = (dirty and 0x1c00000) == 8388608
            var joinClick = composer.P()
            if (onJoinChanged || joinClick == empty) {
                joinClick = TaskWrapper(21, onJoinDimension)
                composer.l0(joinClick)
            }
            val dimensionModifier = b0.c_2.A(
                v.m_2.m(15, null, dimensionBackground, joinClick as () -> Unit, false),
                rowPadding,
                rowPadding
            )
            val dimensionPolicy = u1_2.a(b0.i_2.a, centerVertically, composer, 48)
            val dimensionKeyHash = composer.T.hashCode()
            val dimensionLocals = composer.l()
            val dimensionMaterialized = r1.a_2.c(composer, dimensionModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, dimensionPolicy, setMeasurePolicy)
            u_2.J(composer, dimensionLocals, setLocals)
            s3.a_2.m(dimensionKeyHash, composer, setKeyHash, composer, nodeUpdate)
            u_2.J(composer, dimensionMaterialized, setModifier)
            h6_2.b(
                "\u52a0\u5165\u6b21\u5143\uff1a", null, y1.p_2.b(0.9f, white), 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 390, 0, 262138
            )
            if (weightSign <= 0) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            b0.c_2.g(composer, f1_2(1.0f, true))
            // When the list is non-empty, the count is shown followed by an escaped suffix. For
            // example, size 3 gives "3" plus that suffix, and size 0 shows a fixed prompt instead.
            val size = viewModel.getItems().size
            h6_2.b(
                if (size > 0) "$size\u4e2a" else "\u8bf7\u9009\u62e9", null, y1.p_2.b(0.7f, white), 0L, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138
            )
            a1.z1_2.b(u0.c_2.e(), null, null, y1.p_2.b(0.6f, white), composer, 3120, 4)
            composer.p(true)
            // Chips are added only when getItems() is non-empty. The empty branch still opens and
            // closes its own b0 group, so both branches stay balanced.
            if (!viewModel.getItems().isEmpty()) {
                composer.b0(1175553118)
                b0.c_2.g(composer, z1_2.f(base, gap))
                val chipsModifier = z1_2.d(base, 1.0f)
                val chipsSpacing = b0.i_2.g(gap)
                val viewModelChanged = composer.h(viewModel)
                var chipsContent = composer.P()
                if (viewModelChanged || chipsContent == empty) {
                    // The chip content g_2(viewModel, 1) is rebuilt only when
                    // composer.h(viewModel) reports a new view model or the slot is empty.
                    chipsContent = g_2(viewModel, 1)
                    composer.l0(chipsContent)
                }
                dm.a_2.g(
                    chipsModifier, null, null, chipsSpacing, null, null, false, null, chipsContent as (Any?) -> Any?,
                    composer, 24582, 494
                )
                composer.p(false)
            } else {
                composer.b0(1176616945)
                composer.p(false)
            }
            b0.c_2.g(composer, z1_2.f(base, horizontalPadding))
            x4_2.e(null, 0.0f, w_2.d(4280427042L), composer, 384, 3)
            b0.c_2.g(composer, z1_2.f(base, gap))

            // 作品描述
            val editorEvents = viewModel.effectFlow
            val maxEditorHeight = 120f
            // The editor receives the three shared state holders, the view model's effectFlow and
            // onSheetRequest. That callback is how the editor reaches DescriptionEditor's
            // pendingRequest holder. The 120f value is passed through n3.f_2.
            val editor = SelroZaServiceImpl.richTextEditor(
                editorService, description, isEditing, showSheet, editorEvents, onSheetRequest,
                n3.f_2(maxEditorHeight), null
            )
            // The same 120f feeds z1_2.h here. Changing maxEditorHeight therefore changes both the
            // editor and its clickable box together.
            val descriptionArea = z1_2.h(z1_2.d(base, 1.0f), 0.0f, maxEditorHeight, 1)
            // 0xe000 is isEditing's slot, and 16384 is its upper flag. A new holder object
            // rebuilds the StateSetterAction with code 26.
            val isEditingChanged = (0xe000 and dirty) == 16384
            var descriptionClick = composer.P()
            if (isEditingChanged || descriptionClick == empty) {
                descriptionClick = StateSetterAction(isEditing, 26)
                composer.l0(descriptionClick)
            }
            val descriptionModifier = v.m_2.m(15, null, descriptionArea, descriptionClick as () -> Unit, false)
            val descriptionPolicy = b0.p_2.d(topStart, false)
            val descriptionKeyHash = composer.T.hashCode()
            val descriptionLocals = composer.l()
            val descriptionMaterialized = r1.a_2.c(composer, descriptionModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, descriptionPolicy, setMeasurePolicy)
            u_2.J(composer, descriptionLocals, setLocals)
            s3.a_2.m(descriptionKeyHash, composer, setKeyHash, composer, nodeUpdate)
            u_2.J(composer, descriptionMaterialized, setModifier)
            editor.invoke(z1_2.d(base, 1.0f), composer, 6)
            // The hint is drawn only when not editing and when ik.m_2.z0 returns true for the
            // entity's description text. It is drawn inside the same box as the editor.
            if (!(isEditing.value as Boolean) && ik.m_2.z0((description.value as DescriptionEntity).description)) {
                composer.b0(2035932505)
                val hintColor = y1.p_2.d
                h6_2.b(
                    "\u6dfb\u52a0\u4f5c\u54c1\u63cf\u8ff0", b0.c_2.D(base, 4f, gap, 0.0f, 0.0f, 12), hintColor, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262136
                )
                composer.p(false)
            } else {
                composer.b0(2036132951)
                composer.p(false)
            }
            composer.p(true)
            val descriptionValue = description.value
            // Kotlin's or on Booleans does not short-circuit, so composer.h(viewModel) is always
            // called, even when description's slot already reports a change.
            val descriptionEffectChanged = ((dirty and 0x1c00) == 2048) or composer.h(viewModel)
            var descriptionEffect = composer.P()
            if (descriptionEffectChanged || descriptionEffect == empty) {
                descriptionEffect = CoroutineTaskRunner(5, description, null, viewModel)
                composer.l0(descriptionEffect)
            }
            // The CoroutineTaskRunner is registered through u_2.f with description.value as its
            // key. A new DescriptionEntity in the holder therefore gives a new key.
            u_2.f(composer, descriptionValue, descriptionEffect as Any)
            q_2.v(base, 24f, composer, true)

            // 声明与发布
            val claimsModifier = b0.c_2.t(z1_2.d(base, 1.0f))
            val claimsPolicy = b0.w_2.a(topArrangement, start, composer, 0)
            val claimsKeyHash = composer.T.hashCode()
            val claimsLocals = composer.l()
            val claimsMaterialized = r1.a_2.c(composer, claimsModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, claimsPolicy, setMeasurePolicy)
            u_2.J(composer, claimsLocals, setLocals)
            s3.a_2.m(claimsKeyHash, composer, setKeyHash, composer, nodeUpdate)
            u_2.J(composer, claimsMaterialized, setModifier)
            // The two rows read viewModel.isEnabled and viewModel.pending respectively. Each row's
            // callback is a LoreCallbackRef to the matching toggle method, cached against
            // composer.h(viewModel).
            val youngClaimChecked = viewModel.isEnabled.value as Boolean
            val youngViewModelChanged = composer.h(viewModel)
            var youngToggle = composer.P()
            if (youngViewModelChanged || youngToggle == empty) {
                val toggle = LoreCallbackRef(
                    0, viewModel, UploadViewModel::class.java, "toggleYoungClaim", "toggleYoungClaim()V", 0, 4
                )
                composer.l0(toggle)
                youngToggle = toggle
            }
            LabeledCheckbox(
                "\u4e0d\u542b\u5bf9\u672a\u6210\u5e74\u4eba\u654f\u611f\u5185\u5bb9", youngClaimChecked,
                youngToggle as () -> Unit, composer, 6
            )
            b0.c_2.g(composer, z1_2.f(base, gap))
            val aiClaimChecked = viewModel.pending.value as Boolean
            val aiViewModelChanged = composer.h(viewModel)
            var aiToggle = composer.P()
            if (aiViewModelChanged || aiToggle == empty) {
                aiToggle = LoreCallbackRef(0, viewModel, UploadViewModel::class.java, "toggleAiClaim", "toggleAiClaim()V", 0, 5)
                composer.l0(aiToggle)
            }
            LabeledCheckbox("\u5305\u542b AI \u751f\u6210\u5185\u5bb9", aiClaimChecked, aiToggle as () -> Unit, composer, 6)
            b0.c_2.g(composer, z1_2.f(base, horizontalPadding))
            // getUploadState() is read three times. Upload progress, the publishing flag and the
            // enabled flag all come from the view model on each pass.
            val uploading = viewModel.getUploadState().isUploading
            val uploadProgress = viewModel.getUploadState().progress
            val canPublish = viewModel.canSubmit()
            // The button is enabled only while the view model is neither finished nor uploading.
            // For example, isFinished() false with isUploading true gives false, and both false
            // gives true.
            val publishEnabled = !viewModel.isFinished() && !viewModel.getUploadState().isUploading
            val publishing = viewModel.isFinished()
            val publishViewModelChanged = composer.h(viewModel)
            var publishClick = composer.P()
            if (publishViewModelChanged || publishClick == empty) {
                publishClick = ActionLambda(21, viewModel)
                composer.l0(publishClick)
            }
            // The button is drawn full width and 44f tall. changed = 1572864 is passed for it.
            UploadProgress(
                uploading, uploadProgress, canPublish, publishEnabled, publishing, publishClick as () -> Unit,
                z1_2.f(z1_2.d(base, 1.0f), 44f), composer, 1572864
            )
            b0.c_2.g(composer, z1_2.f(base, rowPadding))
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }
        // The rerun lambda calls EditorContent again with the same arguments. It sets bit 1
        // through u_2.M(changed or 1).
        val scope = composer.t()
        if (scope != null) {
            scope.d = { c: t_2, _: Int ->
                EditorContent(
                    contentPadding, viewModel, editorService, description, isEditing, showSheet, onSheetRequest,
                    onJoinDimension, onEditCover, c, u_2.M(changed or 1)
                )
            }
        }
    }

    /** 发布按钮：上传时显示进度条，发布中显示加载圈 */
    @JvmStatic
    fun UploadProgress(
        isUploading: Boolean,
        progress: Int,
        canPublish: Boolean,
        enabled: Boolean,
        isPublishing: Boolean,
        onClick: () -> Unit,
        modifier: p_2,
        composer: t_2,
        changed: Int
    ) {
        // Draws the publish button as a box of track colour on `modifier`. Three things are chosen
        // from the flags: an upload progress fill or an accent fill, the label text and colour,
        // and whether an indicator row appears beside the label. Clicks go through a cached
        // TaskWrapper with code 22, and `enabled` is passed to v.m_2.m.
        composer.c0(479222989)
        // Six slots get 4/2, 32/16, 256/128, 2048/1024, 16384/8192 and 131072/65536 from
        // composer.g, composer.d and composer.h. Unlike EditorContent, each probe runs whatever
        // changed holds.
        val dirty = changed or (if (composer.g(isUploading)) 4 else 2) or (if (composer.d(progress)) 32 else 16) or
            (if (composer.g(canPublish)) 256 else 128) or (if (composer.g(enabled)) 2048 else 1024) or
            (if (composer.g(isPublishing)) 16384 else 8192) or (if (composer.h(onClick)) 131072 else 65536)
        // 599186 is 2+16+128+1024+8192+65536, the lower flag of all six slots. Only that exact
        // pattern with bit 0 clear passes false.
        if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
            val accent = w_2.d(4290117376L)
            val track = w_2.d(4280953386L)
            val progressPercent = b9.a_2.v(progress, 0, 100)
            // The percentage is divided by 100.0f as a float, so 45 gives 0.45f rather than 0. The
            // result is then passed through b9.a_2.u with 0 and 1.
            val fraction = b9.a_2.u(progressPercent / 100.0f, 0.0f, 1.0f)
            val cornerRadius = 10f
            val clipped = v1.h_2.c(modifier, j0.e_2.a(cornerRadius))
            val rectangle = w_2.b
            val background = v.m_2.g(clipped, track, rectangle)
            // 0x70000 is onClick's slot, and 131072 is its upper flag. This decides whether the
            // TaskWrapper is rebuilt.
            val onClickChanged = (dirty and 0x70000) == 131072
            var clickHandler = composer.P()
            if (onClickChanged || clickHandler == o_2.a) {
                clickHandler = TaskWrapper(22, onClick)
                composer.l0(clickHandler)
            }
            val buttonModifier = v.m_2.m(14, null, background, clickHandler as () -> Unit, enabled)
            val boxPolicy = b0.p_2.d(r1.c_2.e, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = r1.a_2.c(composer, buttonModifier)
            val nodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = q2.g_2.f
            u_2.J(composer, boxPolicy, setMeasurePolicy)
            val setLocals = q2.g_2.e
            u_2.J(composer, boxLocals, setLocals)
            val setKeyHash = q2.g_2.g
            u_2.x(composer, boxKeyHash, setKeyHash)
            val nodeUpdate = q2.g_2.h
            u_2.F(composer, nodeUpdate)
            val setModifier = q2.g_2.d
            u_2.J(composer, boxMaterialized, setModifier)
            val base = r1.m_2.b
            // Uploading draws a full track box plus a z1_2.d(base, fraction) accent box aligned
            // with r1.c_2.d. Otherwise canPublish draws a full accent box, and the last branch
            // draws no fill, though it still opens and closes its group.
            if (isUploading) {
                composer.b0(-787753061)
                b0.p_2.a(v.m_2.g(v1.h_2.c(z1_2.c, j0.e_2.a(cornerRadius)), track, rectangle), composer, 0)
                val progressBar = v.m_2.g(z1_2.c(z1_2.d(base, fraction), 1.0f), accent, rectangle)
                val centerStart = r1.c_2.d
                b0.p_2.a(b0.u_2.a.a(progressBar, centerStart), composer, 0)
                composer.p(false)
            } else if (canPublish) {
                composer.b0(-787229595)
                b0.p_2.a(v.m_2.g(z1_2.c, accent, rectangle), composer, 6)
                composer.p(false)
            } else {
                composer.b0(-787044773)
                composer.p(false)
            }
            // Uploading takes priority over publishing. For example, isUploading = true with
            // isPublishing = true still shows the percentage label built by a1.g_2.b.
            val label: String
            if (isUploading) {
                label = a1.g_2.b(progressPercent, "\u4e0a\u4f20\u4e2d ", "%")
            } else if (isPublishing) {
                label = "\u53d1\u5e03\u4e2d..."
            } else {
                label = "\u53d1\u5e03"
            }
            // The colour follows a different priority than the label: uploading first, then
            // canPublish, then y1.p_2.e at 0.6 alpha. A button that is publishing but not
            // publishable gets the dimmed colour.
            val labelColor: Long
            if (isUploading) {
                labelColor = y1.p_2.e
            } else if (canPublish) {
                labelColor = w_2.d(4281216558L)
            } else {
                labelColor = y1.p_2.b(0.6f, y1.p_2.e)
            }
            // The indicator row appears only when publishing and not uploading. For example,
            // isUploading = false with isPublishing = true draws an 18f v4_2.a indicator, an 8f
            // gap, and the label inside a row.
            if (isPublishing && !isUploading) {
                composer.b0(-786672773)
                val rowPolicy = u1_2.a(b0.i_2.g(8f), r1.c_2.k, composer, 54)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = r1.a_2.c(composer, base)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                u_2.J(composer, rowPolicy, setMeasurePolicy)
                u_2.J(composer, rowLocals, setLocals)
                s3.a_2.m(rowKeyHash, composer, setKeyHash, composer, nodeUpdate)
                u_2.J(composer, rowMaterialized, setModifier)
                v4_2.a(z1_2.k(base, 18f), y1.p_2.e, 2f, 0L, 0, 0.0f, composer, 438, 56)
                h6_2.b(
                    label, null, labelColor, 0L, f3.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1572864, 0, 262074
                )
                composer.p(true)
                composer.p(false)
            } else {
                composer.b0(-786251235)
                h6_2.b(
                    label, null, labelColor, 0L, f3.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    1572864, 0, 262074
                )
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            // Instead of a lambda, the rerun object is an UploadContent holding every argument and
            // the original changed value.
            scope.d = UploadContent(isUploading, progress, canPublish, enabled, isPublishing, onClick, modifier, changed)
        }
    }

    /** 顶栏：返回按钮与标题 */
    @JvmStatic
    fun PublishTopBar(isEdit: Boolean, onBack: () -> Unit, composer: t_2, changed: Int) {
        // Draws a column containing a row (a 40f back button using BackIcon, an 8f spacer and the
        // title) and then an x4_2.e divider at 0.08 alpha. Nothing is cached here.
        composer.c0(406414545)
        // Only isEdit adds bits. onBack's slot comes solely from the caller's changed.
        // DescriptionEditor passes 48, which with an unchanged isEdit gives 50, and 50 & 0x13 =
        // 18, so this pass takes the composer.V path.
        val dirty = changed or (if (composer.g(isEdit)) 4 else 2)
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            val base = r1.m_2.b
            // b0.c_2.E is applied before the 12f and 10f values of b0.c_2.A. The divider's top
            // offset reuses the 8f gap.
            val columnModifier = b0.c_2.A(b0.c_2.E(z1_2.d(base, 1.0f)), 12f, 10f)
            val columnPolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = r1.a_2.c(composer, columnModifier)
            val nodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = q2.g_2.f
            u_2.J(composer, columnPolicy, setMeasurePolicy)
            val setLocals = q2.g_2.e
            u_2.J(composer, columnLocals, setLocals)
            val setKeyHash = q2.g_2.g
            u_2.x(composer, columnKeyHash, setKeyHash)
            val nodeUpdate = q2.g_2.h
            u_2.F(composer, nodeUpdate)
            val setModifier = q2.g_2.d
            u_2.J(composer, columnMaterialized, setModifier)
            val rowModifier = z1_2.d(base, 1.0f)
            val centerVertically = r1.c_2.k
            val rowPolicy = u1_2.a(b0.i_2.a, centerVertically, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = r1.a_2.c(composer, rowModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, rowPolicy, setMeasurePolicy)
            u_2.J(composer, rowLocals, setLocals)
            s3.a_2.m(rowKeyHash, composer, setKeyHash, composer, nodeUpdate)
            u_2.J(composer, rowMaterialized, setModifier)
            x4_2.f(onBack, z1_2.k(base, 40f), false, null, null, BackIcon, composer, 1572918, 60)
            val gap = 8f
            b0.c_2.g(composer, z1_2.o(base, gap))
            // The title is chosen by isEdit alone. DescriptionEditor derives that flag from workId
            // and videoId.
            val title = if (isEdit) "\u7f16\u8f91\u89c6\u9891" else "\u53d1\u5e03\u89c6\u9891"
            val white = y1.p_2.e
            h6_2.b(
                title, null, white, sj.b_2.g(21, composer), f3.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 1573248, 0, 262058
            )
            composer.p(true)
            val dividerColor = y1.p_2.b(0.08f, white)
            x4_2.e(b0.c_2.D(base, 0.0f, gap, 0.0f, 0.0f, 13), 0.0f, dividerColor, composer, 390, 2)
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = { c: t_2, _: Int -> PublishTopBar(isEdit, onBack, c, u_2.M(changed or 1)) }
        }
    }

    /** 发布/编辑视频页面 */
    @JvmStatic
    fun DescriptionEditor(
        videoUri: String?,
        editWorkId: String?,
        editVideoId: String?,
        coverUrl: String?,
        initialDescription: DescriptionEntity?,
        dimensionIds: List<*>?,
        videoUrl: String?,
        coverPath: String?,
        videoWidth: Int?,
        videoHeight: Int?,
        videoDuration: Int?,
        videoFormat: String?,
        viewModel: UploadViewModel?,
        composer: t_2,
        changed: Int,
        defaults: Int
    ) {
        composer.c0(-1500032260)
        // Parameters whose bit is set in `defaults` get both slot flags, for example 0x30 for
        // editWorkId, instead of being probed. This counts as unchanged in the skip test below,
        // since 0x30 & 0x12492493 = 16, the lower flag.
        var dirty = changed or (if (composer.f(videoUri)) 4 else 2)
        val workIdDefault = defaults and 2
        var workId = editWorkId
        if (workIdDefault != 0) {
            dirty = dirty or 0x30
        } else {
            dirty = dirty or (if (composer.f(editWorkId)) 32 else 16)
        }
        val videoIdDefault = defaults and 4
        var videoId = editVideoId
        if (videoIdDefault != 0) {
            dirty = dirty or 0x180
        } else {
            dirty = dirty or (if (composer.f(editVideoId)) 256 else 128)
        }
        val coverDefault = defaults and 8
        var cover = coverUrl
        if (coverDefault != 0) {
            dirty = dirty or 0xc00
        } else {
            dirty = dirty or (if (composer.f(coverUrl)) 2048 else 1024)
        }
        // Description's slot is probed only when bit 0x10 of defaults is clear. Bit 0x8000 of
        // changed then selects composer.h over composer.f.
        dirty = dirty or (if ((defaults and 0x10) == 0 &&
            (if ((changed and 0x8000) == 0) composer.f(initialDescription) else composer.h(initialDescription))
        ) 16384 else 8192)
        val dimensionsDefault = defaults and 0x20
        if (dimensionsDefault != 0) {
            dirty = dirty or 0x30000
        } else {
            dirty = dirty or (if (composer.h(dimensionIds)) 131072 else 65536)
        }
        val videoUrlDefault = defaults and 0x40
        var sourceVideoUrl = videoUrl
        if (videoUrlDefault != 0) {
            dirty = dirty or 0x180000
        } else {
            dirty = dirty or (if (composer.f(videoUrl)) 1048576 else 524288)
        }
        val coverPathDefault = defaults and 0x80
        var sourceCoverPath = coverPath
        if (coverPathDefault != 0) {
            dirty = dirty or 0xc00000
        } else {
            dirty = dirty or (if (composer.f(coverPath)) 8388608 else 4194304)
        }
        val widthDefault = defaults and 0x100
        var width = videoWidth
        if (widthDefault != 0) {
            dirty = dirty or 0x6000000
        } else {
            dirty = dirty or (if (composer.f(videoWidth)) 67108864 else 33554432)
        }
        val heightDefault = defaults and 0x200
        if (heightDefault != 0) {
            dirty = dirty or 0x30000000
        } else {
            dirty = dirty or (if (composer.f(videoHeight)) 536870912 else 268435456)
        }
        val durationDefault = defaults and 0x400
        var dirty1: Int
        // Duration and format live in a second mask. A defaulted duration gives 6, and a probed
        // one gives 4 or 2. Format adds 0x30, 32 or 16 the same way.
        if (durationDefault != 0) {
            dirty1 = 6
        } else if (composer.f(videoDuration)) {
            dirty1 = 4
        } else {
            dirty1 = 2
        }
        val formatDefault = defaults and 0x800
        if (formatDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else {
            dirty1 = dirty1 or (if (composer.f(videoFormat)) 32 else 16)
        }
        // The view model slot always gets 0x80. That bit falls inside the 0x93 test, and 0x380 is
        // cleared again before maskedDirty1 is used.
        dirty1 = dirty1 or 0x80
        var description = initialDescription
        var dimensions = dimensionIds
        var height = videoHeight
        var duration = videoDuration
        var format = videoFormat
        var currentViewModel = viewModel
        // 306783378 is the lower flag of all ten slots in dirty. Drawing is skipped only when that
        // matches, dirty1 & 0x93 equals 146 and bit 0 is clear. For example, defaulted duration
        // (6) and unchanged format (16) give 6|16|128 = 150, and 150 & 0x93 = 146.
        if (composer.S(dirty and 1, ((0x12492493 and dirty) != 306783378) || ((dirty1 and 0x93) != 146))) {
            composer.X()
            val maskedDirty1: Int
            val vm: UploadViewModel
            // With bit 1 of changed set and composer.B() false, the values already passed in are
            // kept, because the rerun lambda below passes them already resolved. That lambda must
            // therefore supply a non-null viewModel, since !! throws on null.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
                maskedDirty1 = dirty1 and 0x380.inv()
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
                vm = viewModel!!
            } else {
                // Each set bit replaces its argument. For example, defaults = 0x0C clears videoId
                // and cover but keeps workId, because 0x0C & 2 = 0.
                if (workIdDefault != 0) {
                    workId = null
                }
                if (videoIdDefault != 0) {
                    videoId = null
                }
                if (coverDefault != 0) {
                    cover = null
                }
                if ((defaults and 0x10) != 0) {
                    description = DescriptionEntity()
                    dirty = dirty and 0xe000.inv()
                }
                if (dimensionsDefault != 0) {
                    // A defaulted dimension list becomes lj.s_2.a rather than null. The cast to
                    // List<ConceptSimple>? further down applies to this value too.
                    dimensions = lj.s_2.a
                }
                if (videoUrlDefault != 0) {
                    sourceVideoUrl = null
                }
                if (coverPathDefault != 0) {
                    sourceCoverPath = null
                }
                if (widthDefault != 0) {
                    width = null
                }
                height = if (heightDefault != 0) null else videoHeight
                duration = if (durationDefault != 0) null else videoDuration
                format = if (formatDefault != 0) null else videoFormat
                // The owner comes from b5.a_2.a. A null owner throws IllegalStateException before
                // any state is created.
                val owner = b5.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners of type androidx.lifecycle.j_2 supply their own
                // defaultViewModelCreationExtras. Any other owner gets a5.a_2.b.
                val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras
                    else a5.a_2.b
                // The view model argument is ignored on this path. A new or existing
                // UploadViewModel is always fetched through b9.a_2.T for the owner.
                vm = b9.a_2.T(
                    kotlin.jvm.internal.h0_2.a(UploadViewModel::class.java), owner, null, null, extras, composer
                ) as UploadViewModel
                maskedDirty1 = dirty1 and 0x380.inv()
            }
            composer.q()
            val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
            var cachedService = composer.P()
            val empty = o_2.a
            // The service is looked up only when the slot is empty, with no dependency check. The
            // first SelroZaServiceImpl found is kept, and a missing Koin application throws
            // IllegalStateException.
            if (cachedService == empty) {
                val koin = am.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                cachedService = koin.get<SelroZaServiceImpl>(
                    kotlin.jvm.internal.h0_2.a(SelroZaServiceImpl::class.java), null, null
                ) as SelroZaServiceImpl
                composer.l0(cachedService)
            }
            val editorService = cachedService as SelroZaServiceImpl
            var cachedScope = composer.P()
            if (cachedScope == empty) {
                cachedScope = u_2.q(composer)
                composer.l0(cachedScope)
            }
            val coroutineScope = cachedScope as a0_2
            var descriptionState = composer.P()
            if (descriptionState == empty) {
                // The holder is seeded from description only once. Later changes to
                // initialDescription do not reach descriptionValue through this path; they reach
                // PublishInitEffect through its keys instead.
                descriptionState = u_2.D(description)
                composer.l0(descriptionState)
            }
            val descriptionValue = descriptionState as z0_2<Any?>
            var editingState = composer.P()
            if (editingState == empty) {
                // isEditing and showSheet both start as Boolean.FALSE and are never re-created.
                // EditorContent and the overlays read and write the same two holders.
                editingState = u_2.D(java.lang.Boolean.FALSE)
                composer.l0(editingState)
            }
            val isEditing = editingState as z0_2<Any?>
            var sheetState = composer.P()
            if (sheetState == empty) {
                sheetState = u_2.D(java.lang.Boolean.FALSE)
                composer.l0(sheetState)
            }
            val showSheet = sheetState as z0_2<Any?>
            val density = composer.j(c1_2.h)
            val insetsByView = m2.x
            // imeBottom keys both the ImeEditingEffect cache through composer.d and the u_2.f
            // call. A changed bottom value rebuilds the effect with the current isEditing holder.
            val imeBottom = b0.b_2.e(composer).c.e().d
            val imeChanged = composer.d(imeBottom)
            var imeEffect = composer.P()
            if (imeChanged || imeEffect == empty) {
                imeEffect = ImeEditingEffect(imeBottom, isEditing)
                composer.l0(imeEffect)
            }
            u_2.f(composer, imeBottom, imeEffect as Any)
            var queryState = composer.P()
            if (queryState == empty) {
                queryState = u_2.D("")
                composer.l0(queryState)
            }
            val sheetQuery = queryState as z0_2<Any?>
            var pendingState = composer.P()
            if (pendingState == empty) {
                // pendingRequest starts as null. Its value is later cast to ok.e_2<*>?, so
                // anything stored in it must be of that type or null.
                pendingState = u_2.D(null)
                composer.l0(pendingState)
            }
            val pendingRequest = pendingState as z0_2<Any?>
            var pickerState = composer.P()
            if (pickerState == empty) {
                pickerState = u_2.D(java.lang.Boolean.FALSE)
                composer.l0(pickerState)
            }
            val showDimensionPicker = pickerState as z0_2<Any?>
            val coverPicker = rememberPickerState(0, composer)
            // Any changed argument rebuilds PublishInitEffect. This covers the view model,
            // context, videoUri, the ids, cover, description, dimensions, videoUrl, coverPath,
            // width, height, duration and format, each tested against its own slot's upper flag.
            // Since Kotlin's or does not short-circuit, every composer.h call between the outer
            // brackets runs each pass.
            val initChanged = ((0x380000 and dirty) == 1048576) or
                (composer.h(vm) or composer.h(context) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or
                    (((((0xe000 and dirty) xor 0x6000) > 16384) && composer.h(description)) ||
                        ((dirty and 0x6000) == 16384)) or
                    composer.h(dimensions)) or
                ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864) or
                ((dirty and 0x70000000) == 536870912) or
                ((maskedDirty1 and 0xe) == 4) or ((maskedDirty1 and 0x70) == 32)
            var initEffect = composer.P()
            if (initChanged || initEffect == empty) {
                // All fourteen resolved values go in. The effect is registered with the single key
                // kj.g0_2.a, so only a rebuilt instance distinguishes one configuration from
                // another.
                val effect = PublishInitEffect(
                    vm, context, videoUri, workId, videoId, cover, description, dimensions as List<ConceptSimple>?, sourceVideoUrl,
                    sourceCoverPath, width, height, duration, format
                )
                composer.l0(effect)
                initEffect = effect
            }
            val unit = kj.g0_2.a
            u_2.f(composer, unit, initEffect as Any)
            val uiEvents = vm.events
            val eventsChanged = composer.h(vm) or composer.h(context)
            var eventsEffect = composer.P()
            if (eventsChanged || eventsEffect == empty) {
                // SuspendWorker with code 17 is keyed on vm.events. It is rebuilt when composer.h
                // reports a new view model or context.
                eventsEffect = SuspendWorker(vm, context, null, 17)
                composer.l0(eventsEffect)
            }
            u_2.f(composer, uiEvents, eventsEffect as Any)
            val pending = pendingRequest.value as ok.e_2<*>?
            var pendingEffect = composer.P()
            if (pendingEffect == empty) {
                // The dg.r_2 effect is built once, from pendingRequest and sheetQuery. It is
                // re-keyed whenever pendingRequest's value changes, which is how a request from
                // onSheetRequest reaches it.
                pendingEffect = dg.r_2(pendingRequest, sheetQuery, null, 1)
                composer.l0(pendingEffect)
            }
            u_2.f(composer, pending, pendingEffect as Any)
            val focusManager = w1.o_2.of(composer.j(c1_2.i)) as w1.l_2
            val keyboardController = composer.j(c1_2.p)
            val view = composer.j(AndroidCompositionLocals_androidKt.f)
            u0.c_2.a(true, null, composer, 6, 2)
            val focusChanged = composer.h(focusManager)
            var focusEffect = composer.P()
            if (focusChanged || focusEffect == empty) {
                // The lj.f_2 effect with code 24 is tied to the current focus manager and
                // registered through u_2.d with the unit key.
                focusEffect = lj.f_2(24, focusManager)
                composer.l0(focusEffect)
            }
            u_2.d(unit, focusEffect as (Any?) -> Any?, composer)
            val fillMaxSize = z1_2.c
            val black = y1.p_2.b
            val rootModifier = v.m_2.g(fillMaxSize, black, w_2.b)
            val rootPolicy = b0.w_2.a(b0.i_2.c, r1.c_2.m, composer, 0)
            val rootKeyHash = composer.T.hashCode()
            val rootLocals = composer.l()
            val rootMaterialized = r1.a_2.c(composer, rootModifier)
            val nodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = q2.g_2.f
            u_2.J(composer, rootPolicy, setMeasurePolicy)
            val setLocals = q2.g_2.e
            u_2.J(composer, rootLocals, setLocals)
            val setKeyHash = q2.g_2.g
            u_2.x(composer, rootKeyHash, setKeyHash)
            val nodeUpdate = q2.g_2.h
            u_2.F(composer, nodeUpdate)
            val setModifier = q2.g_2.d
            u_2.J(composer, rootMaterialized, setModifier)
            // 已有作品或视频 id 时为编辑模式
            val editMode = !workId.isNullOrEmpty() || !videoId.isNullOrEmpty()
            var backClick = composer.P()
            if (backClick == empty) {
                // BackClickAction with code 26 is created once and never rebuilt, since no key is
                // checked.
                backClick = BackClickAction(26)
                composer.l0(backClick)
            }
            PublishTopBar(editMode, backClick as () -> Unit, composer, 48)
            val topStart = r1.c_2.a
            val contentPolicy = b0.p_2.d(topStart, false)
            val contentKeyHash = composer.T.hashCode()
            val contentLocals = composer.l()
            val contentMaterialized = r1.a_2.c(composer, fillMaxSize)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, contentPolicy, setMeasurePolicy)
            u_2.J(composer, contentLocals, setLocals)
            s3.a_2.m(contentKeyHash, composer, setKeyHash, composer, nodeUpdate)
            u_2.J(composer, contentMaterialized, setModifier)
            val zero = 0f
            // All four contentPadding values are zero, so EditorContent receives no extra inset
            // from here.
            val contentPadding = q1_2(zero, zero, zero, zero)
            var sheetRequest = composer.P()
            if (sheetRequest == empty) {
                // The StateCallback over pendingRequest and the StateSetterAction over
                // showDimensionPicker are each created once. This works because their holders
                // never change identity.
                sheetRequest = StateCallback(pendingRequest, 26)
                composer.l0(sheetRequest)
            }
            val onSheetRequest = sheetRequest as (Any?) -> Any?
            var joinClick = composer.P()
            if (joinClick == empty) {
                joinClick = StateSetterAction(showDimensionPicker, 28)
                composer.l0(joinClick)
            }
            val onJoinDimension = joinClick as () -> Unit
            // The cover callback is a UiActionRunner with code 8. It is rebuilt when the coroutine
            // scope, cover picker, context or view model reports a change.
            val coverClickChanged = composer.h(coroutineScope) or composer.h(coverPicker) or
                composer.h(context) or composer.h(vm)
            var coverClick = composer.P()
            if (coverClickChanged || coverClick == empty) {
                coverClick = UiActionRunner(coroutineScope, coverPicker, context, vm, 8)
                composer.l0(coverClick)
            }
            EditorContent(
                contentPadding, vm, editorService, descriptionValue, isEditing, showSheet, onSheetRequest,
                onJoinDimension, coverClick as () -> Unit, composer, 14380038
            )
            // While showSheet is true, a full-size box is drawn over the content. Clicking its
            // backdrop runs StateSetterAction(showSheet, 24), and a centred y5_2.a panel of height
            // 322f shows the q2_2 content built with the service, view model, sheetQuery and
            // showSheet.
            if (showSheet.value as Boolean) {
                composer.b0(-1640270308)
                val overlayModifier = b0.c_2.q(fillMaxSize)
                val overlayPolicy = b0.p_2.d(topStart, false)
                val overlayKeyHash = composer.T.hashCode()
                val overlayLocals = composer.l()
                val overlayMaterialized = r1.a_2.c(composer, overlayModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                u_2.J(composer, overlayPolicy, setMeasurePolicy)
                u_2.J(composer, overlayLocals, setLocals)
                s3.a_2.m(overlayKeyHash, composer, setKeyHash, composer, nodeUpdate)
                u_2.J(composer, overlayMaterialized, setModifier)
                var dismissClick = composer.P()
                if (dismissClick == empty) {
                    dismissClick = StateSetterAction(showSheet, 24)
                    composer.l0(dismissClick)
                }
                b0.p_2.a(v.m_2.m(15, null, fillMaxSize, dismissClick as () -> Unit, false), composer, 0)
                val center = r1.c_2.e
                val sheetModifier = z1_2.f(b0.c_2.B(b0.u_2.a.a(r1.m_2.b, center), 13f, 0.0f, 2), 322f)
                val sheetColor = y1.p_2.b(0.64f, black)
                // vm is recorded in both branches. This way the rerun lambda passes a non-null
                // view model back into the viewModel!! path.
                currentViewModel = vm
                y5_2.a(
                    sheetModifier, j0.e_2.a(16f), sheetColor, 0L, 0.0f, 0.0f, null,
                    l1.j_2.c(341761524, q2_2(editorService, vm, sheetQuery, showSheet, 13), composer), composer,
                    12583296, 120
                )
                composer.p(true)
                composer.p(false)
            } else {
                currentViewModel = vm
                composer.b0(-1639088278)
                composer.p(false)
            }
            // While showDimensionPicker is true, w3_2.a is shown. Its dismiss callback is
            // StateSetterAction with code 25, and its content is ComposeContentLambda(vm, 10,
            // showDimensionPicker).
            if (showDimensionPicker.value as Boolean) {
                composer.b0(-1639031424)
                var dismissPicker = composer.P()
                if (dismissPicker == empty) {
                    dismissPicker = StateSetterAction(showDimensionPicker, 25)
                    composer.l0(dismissPicker)
                }
                w3_2.a(
                    dismissPicker as () -> Unit, null, null, 0.0f, false, null, w_2.d(4278255873L), y1.p_2.e, 0.0f,
                    y1.p_2.b(0.64f, black), null, null, null,
                    l1.j_2.c(2045094312, ComposeContentLambda(vm, 10, showDimensionPicker), composer), composer,
                    819462150, 3072, 7486
                )
                composer.p(false)
            } else {
                composer.b0(-1638345270)
                composer.p(false)
            }
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }
        // The rerun lambda passes the resolved arguments with the original defaults and changed or
        // 1. On that rerun the keep-values branch applies when composer.B() is false, so defaults
        // are not resolved again.
        val scope = composer.t()
        if (scope != null) {
            scope.d = { c: t_2, _: Int ->
                DescriptionEditor(
                    videoUri, workId, videoId, cover, description, dimensions, sourceVideoUrl, sourceCoverPath, width,
                    height, duration, format, currentViewModel, c, u_2.M(changed or 1), defaults
                )
            }
        }
    }
}
