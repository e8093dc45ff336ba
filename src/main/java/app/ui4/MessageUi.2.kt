/*
 * Builds a message dialog from composable functions and supplies separate helpers for vector
 * icons, translations, view tags, file mapping and stored response headers. renderDialog fills a
 * rounded box with the given colour and derives a contrasting content colour. It then hands that
 * colour either to renderRow, a title bar with a close button above the content, or to
 * renderHeader, which lays the close button over the content. Both of those end in renderLoading,
 * which keeps a loading flag and a WebView holder in composition slots, shares them with
 * WebViewFactory and ReleaseViewEffect, and shows a spinner while the flag is true. The renderers
 * pack per-argument change bits into an Int, and the icon getters use the nullable top-level
 * fields as lazy caches.
 */
package app.ui4

import app.ui.h6_2
import app.ui.n0_2
import app.ui.v4_2
import app.ui.x4_2
import app.ui.z3_2
import android.content.Context
import android.net.Uri
import android.util.LongSparseArray
import android.view.View
import android.view.ViewParent
import android.webkit.WebView
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import androidx.compose.ui.platform.LocalContext
import androidx.recyclerview.widget.l0_2
import b0.f1_2
import b0.i_2
import b0.p_2
import b0.u1_2
import b0.w_2
import b0.z1_2
import com.evbevio.zaoci.R
import dialog.CloseButtonSide
import app.webview2.WebViewFactory
import dialog.MessageDialogRestart
import dialog.ReleaseViewEffect
import effects.InteractionCollector
import f3.k
import icons.ColoredIconContent
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale
import l1.j_2
import r1.m_2
import app.login3.ActionWrapper
import sl.c0_2
import sl.d0_2
import u8.q_2
import units.Dimens
import app.ui.gesture.l1_2
import y1.m0_2

/**
 * The icon fields start null; a getter fills its field on first use and returns the stored
 * instance afterwards.
 */
@JvmField
var keyboardArrowRightIcon: d2.f_2? = null

@JvmField
var auxiliaryIcon: d2.f_2? = null

@JvmField
var errorIcon: d2.f_2? = null

@JvmField
var searchIcon: d2.f_2? = null

fun renderHeader(text: String, color: Long, onClick: () -> Unit, composer: t_2, changed: Int) {
    composer.c0(983740503)
    var dirty: Int
    // Each argument owns three bits of changed: text bits 0 to 2, colour 3 to 5, onClick 6 to 8. A
    // zero group is filled with 4 or 2 depending on the composer result, and a non-zero group is
    // kept as passed.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.e(color)) 32 else 16)
    }
    val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.h(onClick)) 256 else 128) else dirty
    // The mask 0x93 keeps bit 0 and bit 1 of each group. The second argument is false only when
    // bit 0 is clear and all three groups hold 2, for example dirty2 = 0x92, and then composer.V()
    // runs instead of the body.
    if (composer.S(dirty2 and 1, (dirty2 and 0x93) != 146)) {
        val fillMaxSize = z1_2.c
        val topStart = r1.c_2.a
        val measurePolicy = p_2.d(topStart, false)
        val keyHash = java.lang.Long.hashCode(composer.T.toLong())
        val locals = composer.l()
        val modifier = r1.a_2.c(composer, fillMaxSize)
        val factory = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        u_2.J(composer, measurePolicy, q2.g_2.f)
        u_2.J(composer, locals, q2.g_2.e)
        u_2.x(composer, keyHash, q2.g_2.g)
        u_2.F(composer, q2.g_2.h)
        u_2.J(composer, modifier, q2.g_2.d)
        // Passes on the text and colour groups and fills the modifier group with 0x180, so
        // renderLoading does not query its modifier.
        renderLoading(text, color, fillMaxSize, composer, (dirty2 and 0xe) or 0x180 or (dirty2 and 0x70))
        // Close button in the top start corner, over the content.
        x4_2.f(onClick, b0.c_2.D(b0.u_2.a.a(m_2.b, topStart), 8.0f, 8.0f, 0.0f, 0.0f, 12), false, null, null,
                j_2.c(1393830707, ColoredIconContent(color, 3), composer), composer, (dirty2 shr 6 and 0xe) or 0x180000, 60)
        composer.p(true)
    } else {
        composer.V()
    }
    // The stored object gets the original changed value, not dirty2; when composer.t() returns
    // null nothing is stored.
    val scope = composer.t()
    if (scope != null) {
        scope.d = ActionWrapper(text, color, onClick, changed)
    }
}

fun renderRow(title: String, text: String, color: Long, side: CloseButtonSide?, onClose: () -> Unit, composer: t_2, changed: Int) {
    composer.c0(-658309243)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Unlike the other groups, the colour group at bits 6 to 8 is queried whatever changed holds.
    var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.f(text)) 32 else 16) else dirty) or
            (if (composer.e(color)) 256 else 128)
    if ((changed and 0xc00) == 0) {
        // The side group (bits 9 to 11) is queried only when the caller left it empty.
        // renderDialog always fills it, so a null side from there never reaches the !! operator.
        dirty2 = dirty2 or (if (composer.d(side!!.ordinal)) 2048 else 1024)
    }
    // The onClose group sits at bits 12 to 14, so 16384 and 8192 are 4 and 2 shifted left by 12.
    val dirty3 = if ((changed and 0x6000) == 0) dirty2 or (if (composer.h(onClose)) 16384 else 8192) else dirty2
    if (composer.S(dirty3 and 1, (dirty3 and 0x2493) != 9362)) {
        val fillMaxSize = z1_2.c
        val columnPolicy = w_2.a(i_2.c, r1.c_2.m, composer, 0)
        val keyHash = java.lang.Long.hashCode(composer.T.toLong())
        val locals = composer.l()
        val modifier = r1.a_2.c(composer, fillMaxSize)
        val factory = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        val setMeasurePolicy = q2.g_2.f
        u_2.J(composer, columnPolicy, setMeasurePolicy)
        val setLocals = q2.g_2.e
        u_2.J(composer, locals, setLocals)
        val setKeyHash = q2.g_2.g
        u_2.x(composer, keyHash, setKeyHash)
        val updateKeyHash = q2.g_2.h
        u_2.F(composer, updateKeyHash)
        val setModifier = q2.g_2.d
        u_2.J(composer, modifier, setModifier)
        val companion = m_2.b
        val rowModifier = b0.c_2.B(z1_2.f(z1_2.d(companion, 1.0f), 56.0f), 4.0f, 0.0f, 2)
        val centerVertically = r1.c_2.k
        val rowPolicy = u1_2.a(i_2.a, centerVertically, composer, 48)
        val rowKeyHash = java.lang.Long.hashCode(composer.T.toLong())
        val rowLocals = composer.l()
        val rowModified = r1.a_2.c(composer, rowModifier)
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        u_2.J(composer, rowPolicy, setMeasurePolicy)
        u_2.J(composer, rowLocals, setLocals)
        s3.a_2.m(rowKeyHash, composer, setKeyHash, composer, updateKeyHash)
        u_2.J(composer, rowModified, setModifier)
        // The close button sits on the chosen side; the other side gets a spacer of the same width.
        if (side == CloseButtonSide.LEFT) {
            composer.b0(-1089824884)
            // Shifting right by 12 moves the onClose group down to bits 0 to 2 for the button
            // call.
            x4_2.f(onClose, null, false, null, null, j_2.c(-2082826414, ColoredIconContent(color, 4), composer), composer,
                    (dirty3 shr 12 and 0xe) or 0x180000, 62)
            composer.p(false)
        } else {
            composer.b0(-1089529361)
            b0.c_2.g(composer, z1_2.o(companion, 48.0f))
            composer.p(false)
        }
        val fontSize = Dimens.scaledSp(17f, composer)
        val fontWeight = k.f
        if (!(1.0f > 0.0)) {
            c0.a_2.a("invalid weight; must be greater than zero")
        }
        h6_2.b(title, f1_2(1.0f, true), color, fontSize, fontWeight, null, 0L, null, m3.k(3), 0L, 2, false, 1, 0, null, composer,
                (dirty3 and 0xe) or 0x180000 or (dirty3 and 0x380), 24960, 240552)
        // A null side matches neither LEFT above nor RIGHT here, so the bar gets a 48-wide spacer
        // at both ends and no close button.
        if (side == CloseButtonSide.RIGHT) {
            composer.b0(-1088983172)
            x4_2.f(onClose, null, false, null, null, j_2.c(-1232186373, ColoredIconContent(color, 5), composer), composer,
                    (dirty3 shr 12 and 0xe) or 0x180000, 62)
            composer.p(false)
        } else {
            composer.b0(-1088703025)
            b0.c_2.g(composer, z1_2.o(companion, 48.0f))
            composer.p(false)
        }
        composer.p(true)
        x4_2.e(null, 0.0f, y1.p_2.b(0.2f, color), composer, 0, 3)
        // Shifting right by 3 moves text from bits 3 to 5 down to 0 to 2 and colour from 6 to 8
        // down to 3 to 5, the layout renderLoading expects.
        val shifted = dirty3 shr 3
        renderLoading(text, color, fillMaxSize, composer, (shifted and 0xe) or 0x180 or (shifted and 0x70))
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = z3_2(title, text, color, side, onClose, changed)
    }
}

fun renderLoading(content: String, color: Long, modifier: r1.p_2, composer: t_2, changed: Int) {
    composer.c0(910932070)
    var dirty: Int
    // Groups are content bits 0 to 2, colour 3 to 5 and modifier 6 to 8, each filled the same way
    // as in renderHeader.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(content)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.e(color)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val context = composer.j(LocalContext) as Context
        // Slots are read in a fixed order: loading flag, view holder, release effect, then view
        // factory. Each is created and written back only when the read yields the o_2.a sentinel,
        // so later passes reuse the same objects.
        var loadingSlot = composer.P()
        val empty = o_2.a
        if (loadingSlot === empty) {
            // The flag starts true, so the spinner shows on the first pass; the same state object
            // is handed to WebViewFactory below.
            loadingSlot = u_2.D(true)
            composer.l0(loadingSlot)
        }
        val loading = loadingSlot as z0_2<Any?>
        var viewSlot = composer.P()
        if (viewSlot === empty) {
            // The holder starts null and is shared by ReleaseViewEffect and WebViewFactory, so
            // both see the same WebView reference.
            viewSlot = u_2.D(null)
            composer.l0(viewSlot)
        }
        val viewState = viewSlot as z0_2<Any?>
        var disposeSlot = composer.P()
        if (disposeSlot === empty) {
            disposeSlot = ReleaseViewEffect(viewState, 0)
            composer.l0(disposeSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val disposeEffect = disposeSlot as (Any?) -> Any?
        u_2.d(Unit, disposeEffect, composer)
        val measurePolicy = p_2.d(r1.c_2.a, false)
        val keyHash = java.lang.Long.hashCode(composer.T.toLong())
        val locals = composer.l()
        val composed = r1.a_2.c(composer, modifier)
        val factory = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        u_2.J(composer, measurePolicy, q2.g_2.f)
        u_2.J(composer, locals, q2.g_2.e)
        u_2.x(composer, keyHash, q2.g_2.g)
        u_2.F(composer, q2.g_2.h)
        u_2.J(composer, composed, q2.g_2.d)
        // The view factory is rebuilt when the context, the colour or the content changes.
        val invalid = composer.h(context) or ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
        var factorySlot = composer.P()
        if (invalid || factorySlot === empty) {
            val viewFactory = WebViewFactory(context, color, content, viewState as MutableState<WebView?>, loading as MutableState<Boolean>)
            composer.l0(viewFactory)
            factorySlot = viewFactory
        }
        @Suppress("UNCHECKED_CAST")
        q3.j_2.b(factorySlot as (Any?) -> Any?, z1_2.c, null, composer, 48, 4)
        // A centered spinner is shown while the loading flag is set.
        if (loading.value as Boolean) {
            composer.b0(-1040847876)
            val center = r1.c_2.e
            // Picks y1.p_2.b when y1.w_2.t(color) exceeds 0.5 and y1.p_2.e otherwise, the same
            // choice renderDialog makes for its content colour.
            v4_2.a(b0.u_2.a.a(m_2.b, center), if (y1.w_2.t(color) > 0.5f) y1.p_2.b else y1.p_2.e, 0.0f, 0L, 0, 0.0f, composer, 0, 60)
            composer.p(false)
        } else {
            composer.b0(-1040638378)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ActionWrapper(content, color, modifier, changed)
    }
}

fun renderDialog(title: String, text: String, color: Long, side: CloseButtonSide?, showHeader: Boolean, onClose: () -> Unit, composer: t_2, changed: Int) {
    composer.c0(636055875)
    // All five groups are computed here and changed is only ORed in: title bits 0 to 2, text 3 to
    // 5, colour 6 to 8, side 9 to 11 and showHeader 12 to 14. A null side is hashed as -1.
    val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.f(text)) 32 else 16) or
            (if (composer.e(color)) 256 else 128) or
            (if (composer.d(side?.ordinal ?: -1)) 2048 else 1024) or (if (composer.g(showHeader)) 16384 else 8192)
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        // Content colour contrasts with the luminance of the background.
        val contentColor: Long
        if (y1.w_2.t(color) > 0.5f) {
            contentColor = y1.p_2.b
        } else {
            contentColor = y1.p_2.e
        }
        val modifier = b0.c_2.K(v.m_2.g(z1_2.c, color, y1.w_2.b), n0_2(18))
        val measurePolicy = p_2.d(r1.c_2.a, false)
        val keyHash = java.lang.Long.hashCode(composer.T.toLong())
        val locals = composer.l()
        val composed = r1.a_2.c(composer, modifier)
        val factory = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        u_2.J(composer, measurePolicy, q2.g_2.f)
        u_2.J(composer, locals, q2.g_2.e)
        u_2.x(composer, keyHash, q2.g_2.g)
        u_2.F(composer, q2.g_2.h)
        u_2.J(composer, composed, q2.g_2.d)
        // When showHeader is false, the title is dropped, because renderHeader never receives it.
        if (showHeader) {
            composer.b0(-1701056055)
            // The 0x1c7e mask keeps the title and text groups and the side bits but not the colour
            // group, since contentColor replaces color. The 0x6000 fills renderRow's onClose group
            // so it skips that query.
            renderRow(title, text, contentColor, side, onClose, composer, (dirty and 0x1c7e) or 0x6000)
            composer.p(false)
        } else {
            composer.b0(-1700803002)
            // Shifting right by 3 moves the text group to bits 0 to 2, and 0x180 fills the onClick
            // group. The colour group stays empty, so renderHeader queries contentColor itself.
            renderHeader(text, contentColor, onClose, composer, (dirty shr 3 and 0xe) or 0x180)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = MessageDialogRestart(title, text, color, side, showHeader, onClose, changed)
    }
}

// Remembers a flag that is kept up to date from the interactions of the source.
fun rememberFlag(interactionSource: z.i_2, composer: t_2, changed: Int): z0_2<Any?> {
    var stateSlot = composer.P()
    val empty = o_2.a
    if (stateSlot === empty) {
        stateSlot = u_2.D(false)
        composer.l0(stateSlot)
    }
    val state = stateSlot as z0_2<Any?>
    // Examples: a text group of 0 gives 0 xor 6 = 6 > 4, so the source is queried; 4 counts as
    // changed through the second test; 2 gives 4 and 6 gives 0, and both reuse the stored
    // collector.
    val invalid = ((changed and 0xe) xor 6) > 4 && composer.f(interactionSource) || (changed and 6) == 4
    var effectSlot = composer.P()
    // Only the collector is replaced on a change; the state slot is created once with false and
    // kept, and the returned state is the object the collector receives.
    if (invalid || effectSlot === empty) {
        effectSlot = InteractionCollector(interactionSource, state, null, 10)
        composer.l0(effectSlot)
    }
    @Suppress("UNCHECKED_CAST")
    u_2.f(composer, interactionSource, effectSlot as (Any?, Any?) -> Any?)
    return state
}

// Passes each translated text to the action of the matching semantics node.
fun applyTranslations(host: TranslationHost, responses: LongSparseArray<*>) {
    // Walks the array by index. A key whose response, text value, text, node, semantics node,
    // action or action function is missing is skipped without error.
    val size = responses.size()
    for (index in 0 until size) {
        val key = responses.keyAt(index)
        val response = responses.get(key) as ViewTranslationResponse?
        if (response != null) {
            val value: TranslationResponseValue? = TranslationHelper.textValue(response)
            if (value != null) {
                val text = value.text
                if (text != null) {
                    // The Long key is narrowed with toInt() before the node lookup.
                    val node = host.currentNodes().b(key.toInt()) as y2.t_2?
                    if (node != null) {
                        val semanticsNode = node.a
                        if (semanticsNode != null) {
                            val config = semanticsNode.d
                            val actionKey = y2.m_2.l
                            val action = config.a.g(actionKey) as y2.a_2?
                            if (action != null) {
                                @Suppress("UNCHECKED_CAST")
                                val setText = action.b as ((Any?) -> Any?)?
                                if (setText != null) {
                                    // The translated CharSequence becomes a String and is wrapped
                                    // in b3.g_2 before being passed.
                                    setText.invoke(b3.g_2(text.toString()))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

fun findViewTreeOwner(view: View): v7.g_2? {
    var current: View? = view
    while (current != null) {
        // The view's own tag is checked first, so an owner set on the view wins over any
        // ancestor's.
        val tag = current.getTag(R.id.view_tree_saved_state_registry_owner)
        val owner = if (tag is v7.g_2) tag else null
        if (owner != null) {
            return owner
        }
        // Climbs through dm.a_2.E; a parent that is not a View ends the walk with null.
        val parent: ViewParent? = dm.a_2.E(current)
        if (parent is View) {
            current = parent
            continue
        }
        current = null
    }
    return null
}

fun getErrorIcon(): d2.f_2 {
    val cached = errorIcon
    if (cached != null) {
        return cached
    }
    // Built once as a single 24 by 24 path filled with y1.p_2.b, then kept in errorIcon for later
    // calls.
    val builder = d2.e_2("Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = m0_2(y1.p_2.b)
    val path = l0_2(1)
    path.p(12.0f, 2.0f)
    path.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.r(4.48f, 10.0f, 10.0f, 10.0f)
    path.r(10.0f, -4.48f, 10.0f, -10.0f)
    path.q(17.52f, 2.0f, 12.0f, 2.0f)
    path.h()
    path.p(13.0f, 17.0f)
    path.m(-2.0f)
    path.t(-2.0f)
    path.m(2.0f)
    path.t(2.0f)
    path.h()
    path.p(13.0f, 13.0f)
    path.m(-2.0f)
    path.n(11.0f, 7.0f)
    path.m(2.0f)
    path.t(6.0f)
    path.h()
    d2.e_2.a(builder, path.b, fill)
    val icon = builder.b()
    errorIcon = icon
    return icon
}

fun getKeyboardArrowRightIcon(): d2.f_2 {
    val cached = keyboardArrowRightIcon
    if (cached != null) {
        return cached
    }
    // Unlike the other two icons, this builder gets true as its eighth argument, and its path is
    // given as a node list rather than through l0_2.
    val builder = d2.e_2("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fill = m0_2(y1.p_2.b)
    val nodes = ArrayList<Any>(32)
    nodes.add(d2.n_2(8.59f, 16.59f))
    nodes.add(d2.m_2(13.17f, 12.0f))
    nodes.add(d2.m_2(8.59f, 7.41f))
    nodes.add(d2.m_2(10.0f, 6.0f))
    nodes.add(d2.u_2(6.0f, 6.0f))
    nodes.add(d2.u_2(-6.0f, 6.0f))
    nodes.add(d2.u_2(-1.41f, -1.41f))
    nodes.add(d2.j_2.c)
    d2.e_2.a(builder, nodes, fill)
    val icon = builder.b()
    keyboardArrowRightIcon = icon
    return icon
}

fun getKoin(): ji.f_2 {
    val koin = am.a_2.b
    // Fails with IllegalStateException while am.a_2.b is null, so callers never receive null.
    if (koin == null) {
        throw IllegalStateException("KoinApplication has not been started")
    }
    return koin
}

fun getSearchIcon(): d2.f_2 {
    val cached = searchIcon
    if (cached != null) {
        return cached
    }
    // Same lazy pattern as getErrorIcon, with a path of two closed subpaths and the result stored
    // in searchIcon.
    val builder = d2.e_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = m0_2(y1.p_2.b)
    val path = l0_2(1)
    path.p(15.5f, 14.0f)
    path.m(-0.79f)
    path.o(-0.28f, -0.27f)
    path.i(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
    path.i(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
    path.q(3.0f, 5.91f, 3.0f, 9.5f)
    path.q(5.91f, 16.0f, 9.5f, 16.0f)
    path.j(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
    path.o(0.27f, 0.28f)
    path.t(0.79f)
    path.o(5.0f, 4.99f)
    path.n(20.49f, 19.0f)
    path.o(-4.99f, -5.0f)
    path.h()
    path.p(9.5f, 14.0f)
    path.i(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
    path.q(7.01f, 5.0f, 9.5f, 5.0f)
    path.q(14.0f, 7.01f, 14.0f, 9.5f)
    path.q(11.99f, 14.0f, 9.5f, 14.0f)
    path.h()
    d2.e_2.a(builder, path.b, fill)
    val icon = builder.b()
    searchIcon = icon
    return icon
}

// Maps the whole file read-only; I/O failures give null.
fun openMappedFile(context: Context, uri: Uri): MappedByteBuffer? {
    val resolver = context.contentResolver
    return try {
        // A null descriptor makes the result null. Both use blocks close the stream and the
        // descriptor after mapping, and a mapped buffer stays valid after its channel is closed.
        resolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                // A size above Integer.MAX_VALUE makes map throw IllegalArgumentException, which
                // the IOException handler does not catch.
                val size = channel.size()
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        null
    }
}

// The packed size keeps the width in the high 32 bits and the height in the low 32 bits.
fun selectAxisSize(item: e0.n_2, orientation: l1_2): Int {
    // For example, o = (100 shl 32) or 50 gives 50 for Vertical and 100 for any other orientation.
    return (if (orientation == l1_2.Vertical) item.o and 0xffffffffL else item.o shr 32).toInt()
}

// Reads code, sent time, received time, the header count and then one "name:value" line per header.
fun readResponseHeaders(source: d0_2): q_2 {
    // Numeric lines are converted with toInt or toLong, so a non-numeric line throws
    // NumberFormatException.
    val code = source.x(Long.MAX_VALUE).toInt()
    val sentAt = source.x(Long.MAX_VALUE).toLong()
    val receivedAt = source.x(Long.MAX_VALUE).toLong()
    val headers = LinkedHashMap<String, MutableList<String>>()
    val headerCount = source.x(Long.MAX_VALUE).toInt()
    for (i in 0 until headerCount) {
        val line = source.x(Long.MAX_VALUE)
        val colon = line.indexOf(':')
        if (colon == -1) {
            throw IllegalArgumentException("Unexpected header: " + line)
        }
        // Names are trimmed and lowercased with Locale.ROOT, but values keep their leading spaces:
        // "Content-Type: text/html" gives key "content-type" and value " text/html".
        val name = line.substring(0, colon).trim()
        val value = line.substring(colon + 1)
        val key = name.lowercase(Locale.ROOT)
        // Repeated names collect their values in arrival order under one key, and LinkedHashMap
        // keeps keys in first-seen order.
        var values = headers[key]
        if (values == null) {
            values = ArrayList()
            headers[key] = values
        }
        values.add(value)
    }
    return q_2(code, sentAt, receivedAt, u8.o_2(headers.toMap()), null, null)
}

fun setViewTreeOwner(view: View, owner: v7.g_2?) {
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

fun computeBounds(coordinates: o2.w_2): x1.c_2 {
    val bounds = o2.z_2.f(coordinates, true)
    val topLeft = coordinates.F(bounds.d())
    val right = bounds.c
    val bottom = bounds.d
    // Packs the raw float bits of right into the high 32 bits and bottom into the low 32 bits, the
    // same layout that is unpacked below.
    val bottomRight = coordinates.F((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
    // In both packed points the high word is x and the low word is y, giving left, top, right and
    // bottom in that order.
    return x1.c_2(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
            Float.fromBits((bottomRight shr 32).toInt()), Float.fromBits((bottomRight and 0xffffffffL).toInt()))
}

// Writes the format read by readResponseHeaders.
fun writeResponseHeaders(response: q_2, sink: c0_2) {
    // Byte 10 is a line feed, which ends each field so readResponseHeaders can read it back as one
    // line.
    sink.b(response.a.toLong())
    sink.writeByte(10)
    sink.b(response.b)
    sink.writeByte(10)
    sink.b(response.c)
    sink.writeByte(10)
    val entries = response.d.a.entries
    // Counts values, not names: a key with two values adds 2 and produces two lines below.
    var count = 0
    for (entry in entries) {
        count += entry.value.size
    }
    sink.b(count.toLong())
    sink.writeByte(10)
    for (entry in entries) {
        for (value in entry.value) {
            sink.A(entry.key)
            sink.A(":")
            // The value follows the colon with no added space, so readResponseHeaders returns it
            // unchanged, and the keys it reads back are lowercased.
            sink.A(value)
            sink.writeByte(10)
        }
    }
}
