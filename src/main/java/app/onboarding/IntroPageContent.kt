/*
 * Lays out one intro page inside the `$this$BoxWithConstraints` scope. Every position and size is
 * a fraction of maxWidth and maxHeight, plus extraOffset. Nullable resource ids and flags decide
 * which parts are drawn: a full background image, a rounded frame holding a player or a black box,
 * an icon whose positioning callback writes into pagerState, a button placed below the icon by the
 * height read back from pagerState, and two side icons when introKey is "intro3". Each optional
 * part opens a group with its own integer key and closes it with composer.p(false) on both arms.
 */
package app.onboarding

import app.ui.x4_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.z0_2
import b0.q1_2
import b0.z1_2
import app.factory.ComposeHelpers
import app.profile.IntStateSetter
import app.comment.list.TextContent
import app.dispatch4.DispatchLambda
import app.player.session.PlayerSession
import display.ResizeMode

/**
 * Each nullable id, videoSource, showDescription and introKey controls one optional element in
 * invoke. The other constructor values only feed the arithmetic or are passed through unchanged.
 */
class IntroPageContent(
    val introVariant: String,
    val extraOffset: Float,
    val searchVariant: String,
    val density: n3.c_2,
    val imageResId: Int?,
    val iconResId: Int?,
    val pagerState: q2_2,
    val showDescription: Boolean,
    val onVideoClick: () -> Unit,
    val introKey: String,
    val topIconResId: Int?,
    val bottomIconResId: Int?,
    val videoSource: PlayerSession?,
    val playing: Boolean,
    val playingState: z0_2<*>,
    val titleResId: Int?
) : (b0.v_2, t_2, Int) -> Unit {

    override fun invoke(
        `$this$BoxWithConstraints`: b0.v_2,
        composer: t_2,
        changed: Int
    ) {
        var dirty = changed
        // For example, changed = 0 gives dirty = 4 when composer.f returns true for the scope, and
        // 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.f(`$this$BoxWithConstraints`)) 4 else 2
        }
        // For example, dirty = 4 gives 4 and 0x13 = 0, which is not 18, so drawing proceeds.
        // changed = 18 leaves dirty at 18, and the second argument becomes false.
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            val maxWidth = `$this$BoxWithConstraints`.b()
            val scopeDensity = `$this$BoxWithConstraints`.a
            val constraints = `$this$BoxWithConstraints`.b
            // When n3.a_2.c(constraints) is false, maxHeight is infinite. That value then flows
            // into percentageOffset, imageWidth, videoIntroOffset and every vertical position
            // below.
            val maxHeight = if (n3.a_2.c(constraints)) {
                scopeDensity.M(n3.a_2.g(constraints))
            } else {
                Float.POSITIVE_INFINITY
            }
            // For example, with maxHeight 812 and extraOffset 0, percentageOffset is 98 for most
            // variants and 165 for "intro3_video".
            val percentageOffset =
                (if (introVariant == "intro3_video") 0.20320196f else 0.12068965f) * maxHeight + extraOffset
            // For example, maxWidth 375 gives figureWidth 223 and imageHeight 396.4. inset is 227,
            // or 297 for "intro3_search", and buttonWidth is 271.
            val figureWidth = 0.59466666f * maxWidth
            val imageHeight = 1.7777778f * figureWidth
            val inset = (if (searchVariant == "intro3_search") 0.792f else 0.6053333f) * maxWidth
            val buttonWidth = 0.7226667f * maxWidth
            val fullViewHeight = 38f
            val measuredHeightState = pagerState
            // measuredHeight is converted with this class's density, not with the scope's
            // scopeDensity.
            val measuredHeightPx = measuredHeightState.g()
            val measuredHeight = density.M(measuredHeightPx)
            // For example, 812 - 98 gives imageWidth 714. Despite its name, it is a vertical value
            // that the frame, the icon and the button all position against.
            val imageWidth = maxHeight - percentageOffset
            val searchTextOffset = 0.31466666f * maxWidth
            // For example, 714 - 0.42 × 396.4 gives about 547.5, the vertical anchor for both side
            // icons.
            val videoIntroOffset = imageWidth - 0.42f * imageHeight
            val image = imageResId
            if (image != null) {
                composer.b0(1276604878)
                // The image fills z1_2.c, the same modifier the player and the black box use.
                v.m_2.c(t4.g_2.h(image, 0, composer), null, z1_2.c, null, o2.h_2.a, 0.0f, null, composer, 25016, 104)
                composer.p(false)
            } else {
                composer.b0(1276851855)
                composer.p(false)
            }

            // Phone frame showing the intro video, or a black box when there is none
            val modifierCompanion = r1.m_2.b
            // For example, the offsets come to (375 - 223) / 2 = 76 and 714 - 396.4 = 317.6. The
            // frame is centered horizontally, and with height imageHeight its lower edge sits at
            // imageWidth.
            val frameModifier = v1.h_2.c(
                b0.c_2.v(
                    z1_2.l(modifierCompanion, figureWidth, imageHeight),
                    (maxWidth - figureWidth) / 2.0f,
                    imageWidth - imageHeight
                ),
                j0.e_2.a(18f)
            )
            val framePolicy = b0.p_2.d(r1.c_2.a, false)
            val frameHash = composer.T.hashCode()
            val frameLocals = composer.l()
            val frameNodeModifier = r1.a_2.c(composer, frameModifier)
            val nodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            androidx.compose.runtime.u_2.J(composer, framePolicy, q2.g_2.f)
            androidx.compose.runtime.u_2.J(composer, frameLocals, q2.g_2.e)
            androidx.compose.runtime.u_2.x(composer, frameHash, q2.g_2.g)
            androidx.compose.runtime.u_2.F(composer, q2.g_2.h)
            androidx.compose.runtime.u_2.J(composer, frameNodeModifier, q2.g_2.d)
            // A non-null videoSource shows the player. Otherwise a black box fills the frame, so
            // the frame is drawn either way.
            val session = videoSource
            if (session != null) {
                composer.b0(-877836232)
                // playingState.value is read only when playing is true, and it must be a Boolean
                // or the cast throws.
                ComposeHelpers.PlayerSessionContent(
                    z1_2.c,
                    session,
                    playing && (playingState.value as Boolean),
                    ResizeMode.FIT,
                    composer,
                    3142,
                    0
                )
                composer.p(false)
            } else {
                composer.b0(-877553481)
                b0.p_2.a(v.m_2.g(z1_2.c, y1.p_2.b, y1.w_2.b), composer, 6)
                composer.p(false)
            }
            // This call closes the frame node opened by composer.e0() above.
            composer.p(true)

            val icon = iconResId
            // fitScale is shared by the centre icon and both side icons.
            val fitScale = o2.h_2.b
            val empty = androidx.compose.runtime.o_2.a
            if (icon != null) {
                composer.b0(1277716073)
                val painter = t4.g_2.h(icon, 0, composer)
                // For example, the icon is centered with width 227, and its vertical offset is 714
                // - 13 = 701.
                val iconModifier = b0.c_2.v(
                    z1_2.q(z1_2.o(modifierCompanion, inset)),
                    (maxWidth - inset) / 2.0f,
                    imageWidth - 13.0f
                ).d(r1.s_2(2.0f))
                // IntStateSetter receives measuredHeightState, and the button reads that same
                // state as measuredHeight. The button position therefore follows whatever the
                // icon's callback writes.
                val stateChanged = composer.f(measuredHeightState)
                var onPositioned = composer.P()
                // The setter is rebuilt only when composer.f(measuredHeightState) is true or the
                // read equals empty.
                if (stateChanged || onPositioned == empty) {
                    onPositioned = IntStateSetter(measuredHeightState, 7)
                    composer.l0(onPositioned)
                }
                v.m_2.c(
                    painter,
                    null,
                    o2.z_2.m(iconModifier, onPositioned as (Any?) -> Unit),
                    null,
                    fitScale,
                    0.0f,
                    null,
                    composer,
                    24632,
                    104
                )
                composer.p(false)
            } else {
                composer.b0(1278306127)
                composer.p(false)
            }

            // Button placed below the icon, shifted by the icon's measured height
            if (showDescription) {
                composer.b0(1278383906)
                // The two ±13 terms cancel, so the button's vertical offset is imageWidth +
                // measuredHeight. For example, 714 + 40 = 754, which is 53 below the icon's offset
                // of 701.
                val buttonModifier = b0.c_2.v(
                    z1_2.f(z1_2.o(modifierCompanion, buttonWidth), fullViewHeight),
                    (maxWidth - buttonWidth) / 2.0f,
                    imageWidth - 13.0f + measuredHeight + 13.0f
                )
                val buttonShape = j0.e_2.a(8f)
                val buttonColors = a1.g0_2.a(y1.w_2.d(4287558481L), 0L, 0L, 0L, composer, 14)
                val noPadding = 0f
                // All four padding values are 0f, so the button text gets no inner padding from
                // contentPadding.
                val contentPadding = q1_2(noPadding, noPadding, noPadding, noPadding)
                // titleResId is passed to TextContent without a null check, so null reaches
                // TextContent as it is.
                val content = l1.j_2.c(-1422756944, TextContent(8, titleResId), composer)
                // onVideoClick is passed as the click handler, even though this element is a
                // button with a title.
                x4_2.b(
                    onVideoClick,
                    buttonModifier,
                    false,
                    buttonShape,
                    buttonColors,
                    null,
                    null,
                    contentPadding,
                    content,
                    composer,
                    817889280,
                    356
                )
                composer.p(false)
            } else {
                composer.b0(1280057007)
                composer.p(false)
            }

            // Side icons shown only on the "intro3" page
            if (introKey == "intro3") {
                // The intro3 group wraps both side-icon groups, and each of those opens and closes
                // its own group inside it.
                composer.b0(1280156238)
                val topIcon = topIconResId
                if (topIcon != null) {
                    composer.b0(1280179085)
                    val painter = t4.g_2.h(topIcon, 0, composer)
                    // For example, searchTextOffset 118 puts the top icon at x 8 and y 547.5 - 20
                    // - 59 = 468.5.
                    val topModifier = b0.c_2.v(
                        z1_2.l(modifierCompanion, searchTextOffset, searchTextOffset),
                        8f,
                        videoIntroOffset - 20.0f - searchTextOffset / 2.0f
                    )
                    var layerBlock = composer.P()
                    // DispatchLambda(21) is created only when the read equals empty. It has no
                    // dependency check, so the first instance is kept on every later pass.
                    if (layerBlock == empty) {
                        layerBlock = DispatchLambda(21)
                        composer.l0(layerBlock)
                    }
                    v.m_2.c(
                        painter,
                        null,
                        y1.w_2.o(topModifier, layerBlock as (Any?) -> Unit),
                        null,
                        fitScale,
                        0.0f,
                        null,
                        composer,
                        24632,
                        104
                    )
                    composer.p(false)
                } else {
                    composer.b0(1280796047)
                    composer.p(false)
                }
                val bottomIcon = bottomIconResId
                if (bottomIcon != null) {
                    composer.b0(1280877639)
                    val painter = t4.g_2.h(bottomIcon, 0, composer)
                    // The bottom icon mirrors the top one: x is 375 - 118 - 8 = 249 and y is
                    // 508.5, 40 lower than the top icon.
                    val bottomModifier = b0.c_2.v(
                        z1_2.l(modifierCompanion, searchTextOffset, searchTextOffset),
                        maxWidth - searchTextOffset - 8.0f,
                        videoIntroOffset + 20.0f - searchTextOffset / 2.0f
                    )
                    var layerBlock = composer.P()
                    if (layerBlock == empty) {
                        // DispatchLambda(22) follows the same create-once rule as the top icon's
                        // block.
                        layerBlock = DispatchLambda(22)
                        composer.l0(layerBlock)
                    }
                    v.m_2.c(
                        painter,
                        null,
                        y1.w_2.o(bottomModifier, layerBlock as (Any?) -> Unit),
                        null,
                        fitScale,
                        0.0f,
                        null,
                        composer,
                        24632,
                        104
                    )
                    composer.p(false)
                } else {
                    composer.b0(1281531119)
                    composer.p(false)
                }
                composer.p(false)
            } else {
                composer.b0(1281541039)
                composer.p(false)
            }
        } else {
            composer.V()
        }
    }
}
