// Compiled as MediaPickerKt, the name its Java callers give it (app.feed2.ContentRenderer).
@file:JvmName("MediaPickerKt")

package app.media.picker

import app.ui.h6_2
import app.ui.s6_2
import app.ui.v4_2

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.provider.MediaStore

import androidx.compose.foundation.lazy.layout.a0_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import ui.AndroidCompositionLocals_androidKt
import androidx.lifecycle.u0_2
import androidx.recyclerview.widget.l0_2

import b0.w_2
import b0.y_2
import b0.z1_2

import app.dispatch2.n0_2

import f4.t1_2

import g0.e0_2

import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.util.Objects

import lk.d0_2

import o2.r0_2

import app.concept3.r_2

import profile.apimodels.UserSearchItem as b1_2

import r3.z_2

import app.feed.actions.SearchUserListUiState
import app.feed.actions.SearchViewModel
import app.media2.ImportMediaAction as v_2
import app.media2.MediaAccessChecker as x_2

import b3.a
import b3.b
import b3.c

import y1.m0_2

/**
 * Provides Compose pieces and helpers for media picking and user search: an avatar-and-name item,
 * a search panel fed by SearchViewModel state, lifecycle observer binding, a storage hint,
 * remembered permission and picker state, and the picker request options. rememberPickerState
 * builds its permission state through createPermissionState, which shows showStorageHint while its
 * showRationale flag is true. loadSearchResults first asks that permission state for media access,
 * then launches a picker with buildPickerOptions and returns the n() result of a deferred it hands
 * to the stored result action. The remaining functions are plain helpers: packed-float rectangles,
 * selection offset mapping, rich-text conversion, permission and app-op checks, lazily built
 * vector icons, link-annotation checks and reader copying.
 */
@JvmField
var addIconCache: d2.f_2? = null

/**
 * Null until closeIcon is first read; closeIcon then stores its built icon here and returns it on
 * later reads.
 */
@JvmField
var closeIconCache: d2.f_2? = null

@JvmField
var iconCache: d2.f_2? = null

/** Java callers (ContentRenderer 2, its restart) name it showUserHeader. */
@JvmName("showUserHeader")
fun userAvatarItem(user: b1_2, textColor: Long, secondaryColor: Long, onClick: Function0<Unit>, composer: t_2, changed: Int) {
    // Each argument's flag in dirty is the larger value (4, 32 or 2048) when the composer reports
    // it as different, and the smaller (2, 16 or 1024) otherwise. secondaryColor gets no flag and
    // is only handed on to the restart value at the end.
    composer.c0(1880928656)
    val dirty = changed or (if (composer.h(user)) 4 else 2) or (if (composer.e(textColor)) 32 else 16) or
            (if (composer.h(onClick)) 2048 else 1024)
    // The second argument is false only when bit 0 is clear and user, textColor and onClick all
    // carry their smaller flag: 2 + 16 + 1024 = 1042. In that case the else branch calls V()
    // instead of emitting the avatar and name.
    if (composer.S(dirty and 1, (dirty and 0x413) != 1042)) {
        val baseModifier = r1.m_2.b
        val sizedModifier = z1_2.o(baseModifier, 60F)
        // The onClick slot is the bits in 0x1c00, so this is true only when its flag is 2048.
        val onClickChanged = (dirty and 0x1c00) == 2048
        var clickLambda = composer.P()
        // The click wrapper read back from the composer is rebuilt and written with l0 only when
        // onClick changed or the read yields the o_2.a marker. Otherwise the same wrapper object
        // is reused across passes.
        if (onClickChanged || clickLambda == androidx.compose.runtime.o_2.a) {
            clickLambda = jc.f_2(29, onClick)
            composer.l0(clickLambda)
        }
        val clickableModifier = v.m_2.m(15, null, sizedModifier, clickLambda as zj.a_2<Unit>, false)
        val alignment = r1.c_2.n
        val measurePolicy: y_2 = w_2.a(b0.i_2.g(6F), alignment, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap: k1_2 = composer.l()
        val materialized = r1.a_2.c(composer, clickableModifier)
        val constructor = q2.g_2.b
        // The sequence e0, then k(constructor) or o0, then the J/x/F setters for measure policy,
        // local map, key hash and modifier, is the same one showSearchPanel uses. It is closed by
        // p(true) after the children are emitted.
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u_2.J(composer, measurePolicy, q2.g_2.f)
        u_2.J(composer, localMap, q2.g_2.e)
        u_2.x(composer, compositeKeyHash, q2.g_2.g)
        u_2.F(composer, q2.g_2.h)
        u_2.J(composer, materialized, q2.g_2.d)
        // Avatar drawn at 50F inside the 60F-sized, 6F-spaced group, with a border colour at 0.3F
        // alpha.
        j8.k.a(user.avatar, user.nickname, v.m_2.g(v1.h_2.c(z1_2.k(baseModifier, 50F), j0.e_2.a), y1.p_2.b(0.3F, y1.p_2.d), y1.w_2.b),
                o2.h_2.a, composer, 1572864, 1976)
        val name = user.nickname
        // Falls back to a generic label when the user has no name
        val displayName = name ?: "\u7528\u6237"
        val fontSize = sj.b_2.g(12, composer)
        val fontWeight = f3.k.e
        // (dirty shl 3) and 0x380 moves textColor's flag into the third slot of this call's mask.
        // For example, a changed flag of 32 becomes 256. The fixed bits 0x180030 are ORed in
        // beside it.
        h6_2.b(displayName, z1_2.d(baseModifier, 1.0F), textColor, fontSize, fontWeight, null, 0L, null, m3.k(3), 0L, 2, false, 1, 0,
                null, composer, ((dirty shl 3) and 0x380) or 0x180030, 24960, 240552)
        composer.p(true)
    } else {
        composer.V()
    }
    // scope.d receives a ContentRenderer holding the same arguments and the original changed
    // value, not dirty.
    val scope: p1_2? = composer.t()
    if (scope != null) {
        scope.d = app.feed2.ContentRenderer(user, textColor, secondaryColor, onClick, changed, 2)
    }
}

/**
 * Shows one of three states inside a box coloured by darkTheme. A 24F indicator appears while
 * loading with no items, a fixed message when the search is finished and empty, and otherwise a
 * list with 22F spacing whose items call onItemClick. The modifier argument is not read in the
 * body. When the body runs, the restart value receives r1.m_2.b; otherwise it receives the passed
 * modifier.
 */
fun showSearchPanel(changed: Int, composer: t_2, keyword: String, modifier: r1.p_2?, onItemClick: zj.d_2<Any?, Unit>, darkTheme: Boolean) {
    val centerAlignment = r1.c_2.e
    composer.c0(462830887)
    // A slot's flag is computed only when that slot of changed is 0; a nonzero slot from the
    // caller is kept as it is. The modifier slot is always filled with 0xc00.
    var dirty = if ((changed and 6) == 0) ((if (composer.f(keyword)) 4 else 2) or changed) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onItemClick)) 32 else 16)
    }
    dirty = (if ((changed and 0x180) == 0) (dirty or (if (composer.g(darkTheme)) 256 else 128)) else dirty) or 0xc00
    val resultModifier: r1.p_2?
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        // Without an owner from b5.a_2.a, composition fails with this exception rather than
        // falling back to a default.
        val owner: u0_2 = b5.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Owners that are j_2 supply their own creation extras; any other owner gets a5.a_2.b.
        val extras: a5.b_2 = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else a5.a_2.b
        val viewModel = b9.a_2.T(SearchViewModel::class, owner, null, null, extras, composer) as SearchViewModel
        val state = u_2.n(viewModel.stateFlow, composer, 0)
        // Each of the three colours switches between two fixed values depending only on darkTheme.
        val backgroundColor = if (darkTheme) y1.p_2.e else y1.w_2.d(4279505943L)
        val itemBackground = if (darkTheme) y1.w_2.d(4281545523L) else y1.p_2.e
        val secondaryTextColor = if (darkTheme) {
            y1.w_2.d(4288256409L)
        } else {
            y1.p_2.b(0.6F, y1.p_2.e)
        }
        // (dirty and 0xe) == 4 is keyword's changed flag. Either that flag or a different
        // viewModel rebuilds the r_2 effect that receives both.
        val searchChanged = composer.h(viewModel) or ((dirty and 0xe) == 4)
        var searchEffect = composer.P()
        val empty = androidx.compose.runtime.o_2.a
        if (searchChanged || searchEffect == empty) {
            searchEffect = r_2(viewModel, keyword, null, 12)
            composer.l0(searchEffect)
        }
        // Runs the search again whenever the keyword changes
        u_2.f(composer, keyword, searchEffect as Function2<*, *, *>)
        val boxModifier = v.m_2.g(z1_2.c, backgroundColor, y1.w_2.b)
        val measurePolicy: r0_2 = b0.p_2.d(r1.c_2.a, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap: k1_2 = composer.l()
        val materialized = r1.a_2.c(composer, boxModifier)
        val constructor = q2.g_2.b
        composer.e0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.o0()
        }
        u_2.J(composer, measurePolicy, q2.g_2.f)
        u_2.J(composer, localMap, q2.g_2.e)
        u_2.x(composer, compositeKeyHash, q2.g_2.g)
        u_2.F(composer, q2.g_2.h)
        u_2.J(composer, materialized, q2.g_2.d)
        val loading = (state.value as SearchUserListUiState).isLoading
        val baseModifier = r1.m_2.b
        val boxScope = b0.u_2.a
        // Loading with items already present matches neither this test nor the next one. For
        // example, isLoading true with three items falls through to the list, so earlier results
        // stay on screen during a new search.
        if (loading && (state.value as SearchUserListUiState).items.isEmpty()) {
            composer.b0(-1328484213)
            v4_2.a(boxScope.a(z1_2.k(baseModifier, 24F), centerAlignment), y1.w_2.d(if (darkTheme) 4294901816L else 4290117376L), 2F,
                    0L, 0, 0.0F, composer, 384, 56)
            composer.p(false)
        } else if ((state.value as SearchUserListUiState).items.isEmpty() && !(state.value as SearchUserListUiState).isLoading) {
            composer.b0(-1328081244)
            val fontSize = sj.b_2.g(14, composer)
            h6_2.b("\u6682\u65e0\u641c\u7d22\u7ed3\u679c", boxScope.a(baseModifier, centerAlignment), secondaryTextColor, fontSize, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262120)
            composer.p(false)
        } else {
            composer.b0(-1327815481)
            val listModifier = z1_2.d(baseModifier, 1.0F)
            val spacing = b0.i_2.g(22F)
            // (dirty and 0x70) == 32 is onItemClick's changed flag. The item lambda v.p_2 is also
            // rebuilt when state or either colour changes.
            val itemsChanged = ((dirty and 0x70) == 32) or
                    (composer.f(state) or composer.e(itemBackground) or composer.e(secondaryTextColor))
            var itemsContent = composer.P()
            if (itemsChanged || itemsContent == empty) {
                val content = v.p_2(state, itemBackground, secondaryTextColor, onItemClick, 1)
                composer.l0(content)
                itemsContent = content
            }
            dm.a_2.g(listModifier, null, null, spacing, null, null, false, null, itemsContent as zj.d_2<*, *>, composer, 24582, 494)
            composer.p(false)
        }
        composer.p(true)
        resultModifier = baseModifier
    } else {
        composer.V()
        resultModifier = modifier
    }
    val scope: p1_2? = composer.t()
    if (scope != null) {
        scope.d = pc.a_2(keyword, onItemClick, darkTheme, resultModifier, changed, 1)
    }
}

/**
 * The lifecycleOwner argument is overwritten with the value read from y4.c_2.a. The passed value
 * is kept only when bit 0 of changed is set and B() is false, in which case V() is called. The
 * observer is then remembered under key1, key2 and the resolved owner, and handed to
 * observeLifecycleOwner together with effect.
 */
fun bindLifecycleState(key1: Boolean?, key2: Any?, lifecycleOwner: androidx.lifecycle.u_2?, effect: zj.d_2<*, *>, composer: t_2, changed: Int) {
    var owner = lifecycleOwner
    composer.c0(696924721)
    var dirty = if ((changed and 6) == 0) ((if (composer.h(key1)) 4 else 2) or changed) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(key2)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The owner slot never gets a changed or same flag; when the caller leaves it at 0, it is
        // set to 0x80.
        dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(effect)) 2048 else 1024)
    }
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.X()
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
        } else {
            owner = composer.j(y4.c_2.a) as androidx.lifecycle.u_2
        }
        // Clears the owner slot (0x380) before the remaining flags are shifted for the nested
        // call.
        val dirtyWithoutOwner = dirty and 0x380.inv()
        composer.q()
        val keysChanged = composer.f(key1) or composer.f(key2) or composer.f(owner)
        var observer = composer.P()
        if (keysChanged || observer == androidx.compose.runtime.o_2.a) {
            // owner!! throws if neither the argument nor y4.c_2.a supplied an owner. A new y4.b_2
            // is built from its lifecycle whenever any of the three keys changes.
            observer = y4.b_2(owner!!.lifecycle)
            composer.l0(observer)
        }
        // Shifting right by 3 and masking 0x380 moves effect's flag into the third slot. For
        // example, 2048 shr 3 = 256, which observeLifecycleOwner tests at (dirty and 0x380) ==
        // 256.
        observeLifecycleOwner(owner, observer as y4.b_2, effect, composer, (dirtyWithoutOwner shr 3) and 0x380)
    } else {
        composer.V()
    }
    val finalOwner = owner
    val scope: p1_2? = composer.t()
    if (scope != null) {
        scope.d = a1.e_2(key1, key2, finalOwner, effect, changed, 15)
    }
}

/**
 * 0x93 covers bit 0 and the low bits of the first three slots. 146 = 2 + 16 + 128 means owner,
 * observer and effect all carry their "same" flags. The xe.i_2 block is rebuilt when any of the
 * three changes, and is passed to u_2.c keyed by owner and observer.
 */
fun observeLifecycleOwner(lifecycleOwner: androidx.lifecycle.u_2?, observer: y4.b_2, effect: zj.d_2<*, *>, composer: t_2, changed: Int) {
    composer.c0(228371534)
    var dirty = if ((changed and 6) == 0) ((if (composer.h(lifecycleOwner)) 4 else 2) or changed) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(observer)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(effect)) 256 else 128)
    }
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val invalid = composer.h(observer) or ((dirty and 0x380) == 256) or composer.h(lifecycleOwner)
        var effectBlock = composer.P()
        if (invalid || effectBlock == androidx.compose.runtime.o_2.a) {
            effectBlock = xe.i_2(lifecycleOwner, observer, effect)
            composer.l0(effectBlock)
        }
        u_2.c(lifecycleOwner, observer, effectBlock as zj.d_2<*, *>, composer)
    } else {
        composer.V()
    }
    val scope: p1_2? = composer.t()
    if (scope != null) {
        scope.d = a0_2(lifecycleOwner, observer, effect, changed, 21)
    }
}

fun showStorageHint(changed: Int, composer: t_2) {
    composer.c0(143429991)
    // The fixed string is used only to derive the first flag through composer.f. The visible
    // content comes from the lambda that l1.j_2.c builds around oj.f_2(25). createPermissionState
    // calls this while its showRationale value is true.
    val dirty = (if (composer.f("\u7528\u4e8e\u5728\u4e0a\u4f20\u3001\u53d1\u5e03\u3001\u4e0b\u8f7d\u56fe\u7247\u548c\u89c6\u9891\u7b49\u573a\u666f\u4e2d\u8bfb\u53d6\u548c\u5199\u5165\u76f8\u518c\u548c\u6587\u4ef6\u5185\u5bb9"))
            4 else 2) or changed
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        r3.n_2.b(r1.c_2.b, 0L, z_2(false, 8), l1.j_2.c(2116634596, oj.f_2(25), composer), composer, 27654)
    } else {
        composer.V()
    }
    val scope: p1_2? = composer.t()
    if (scope != null) {
        scope.d = oj.f_2(changed, 26)
    }
}

/**
 * Example: offset holding 10F and 20F and size holding 30F and 40F give left 10, top 20, right 40,
 * bottom 60.
 */
fun toRect(offset: Long, size: Long): x1.c_2 {
    // Both values pack two floats: x in the high 32 bits, y in the low 32 bits
    val xBits = (offset shr 32).toInt()
    val left = java.lang.Float.intBitsToFloat(xBits)
    val yBits = (offset and 0xffffffffL).toInt()
    val top = java.lang.Float.intBitsToFloat(yBits)
    // Right and bottom are origin plus extent with no reordering, so a negative size yields right
    // < left or bottom < top.
    val right = java.lang.Float.intBitsToFloat((size shr 32).toInt()) + java.lang.Float.intBitsToFloat(xBits)
    val bottom = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) + java.lang.Float.intBitsToFloat(yBits)
    return x1.c_2(left, top, right, bottom)
}

/**
 * Both boundaries share the same transformed text and crossed flag. Only the isStart argument
 * differs, which decides whether each boundary reads its raw offset from transformedText.b or
 * transformedText.c.
 */
fun toSelection(crossStatus: k2.i_2, offsetMapping: v0.f_2): v0.q_2 {
    val status = crossStatus.d()
    val transformedText = crossStatus.d as androidx.datastore.preferences.protobuf.l_2
    val crossed = status == v0.g_2.CROSSED
    return v0.q_2(mapOffsetBoundary(transformedText, crossed, true, offsetMapping),
            mapOffsetBoundary(transformedText, crossed, false, offsetMapping), crossed)
}

// Asks for the media permission, then opens the matching picker and waits for its result
suspend fun loadSearchResults(permissionState: x_2, mediumResult: z0_2<Any?>, pickMultipleImagesLauncher: d.m_2,
        videoResult: z0_2<Any?>, pickVideosLauncher: d.m_2, originSelect: z0_2<Any?>, coroutineScope: lk.a0_2,
        isOriginal: Boolean, mediaType: app.media2.MediaType, useSingleImagePicker: Boolean, maxSelectCount: Int): Any? {
    // When ensureMediaAccess returns false, nothing is launched and Unit is returned at once.
    if (!permissionState.ensureMediaAccess()) {
        return Unit
    }
    val deferred: lk.q_2<Any?> = d0_2.b()
    // true stores v_2 in mediumResult and uses pickMultipleImagesLauncher; false stores k0.v_2 in
    // videoResult and uses pickVideosLauncher. Only the v_2 branch receives maxSelectCount.
    if (useSingleImagePicker) {
        mediumResult.value = v_2(originSelect, coroutineScope, maxSelectCount, mediaType, isOriginal, deferred)
        pickMultipleImagesLauncher.a(buildPickerOptions(mediaType))
    } else {
        videoResult.value = k0.v_2(originSelect, coroutineScope, mediaType, isOriginal, deferred, 2)
        pickVideosLauncher.a(buildPickerOptions(mediaType))
    }
    // The same deferred given to the stored action is the one whose n() result is returned.
    return deferred.n()
}

/**
 * Copies the description and converts relatedConcepts and relatedUsers field by field, keeping
 * list order. Empty input lists give empty output lists; concepts become the second constructor
 * argument and users the third.
 */
fun toRichTextModel(source: ai.audit.DescriptionEntity): com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity {
    val title = source.description
    val items = (source.relatedConcepts as Iterable<ai.audit.MentionEntity>).map {
        com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity(it.id, it.name, it.isUser, it.avatar, it.isLocked)
    }
    val secondItems = (source.relatedUsers as Iterable<ai.audit.MentionEntity>).map {
        com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity(it.id, it.name, it.isUser, it.avatar, it.isLocked)
    }
    return com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity(title, items, secondItems)
}

/**
 * Uses the moving handle's raw offset (start when richtextValue.b is true) and computes a
 * candidate from v0.s_2 on its line. The candidate is returned unless the previous offset's c
 * field is 1L. After that, an unchanged raw offset returns the previous offset, and a line change
 * returns the candidate. On the same line, the result is either the candidate or a plain character
 * offset from transformedText.b.
 */
fun adjustCursorOffset(richtextValue: k2.i_2, transformedText: androidx.datastore.preferences.protobuf.l_2,
        originalCursorOffset: v0.p_2): v0.p_2 {
    val endOffset = transformedText.c
    val startOffset = transformedText.b
    val isStartHandle = richtextValue.b
    val currentOffset = if (isStartHandle) {
        startOffset
    } else {
        endOffset
    }
    val textLayout = transformedText.e as n0_2
    val previousRawOffset = transformedText.d
    val mode = kj.i_2.NONE
    val currentLine = bk.a_2.I(mode, e0_2(transformedText, currentOffset, 2))
    val otherOffset = if (isStartHandle) endOffset else startOffset
    val adjusted = bk.a_2.I(mode, v0.s_2(transformedText, currentOffset, otherOffset, richtextValue, currentLine))
    if (1L != originalCursorOffset.c) {
        return adjusted.value as v0.p_2
    }
    if (currentOffset == previousRawOffset) {
        return originalCursorOffset
    }
    val previousLine = textLayout.b.d(previousRawOffset)
    if ((currentLine.value as Number).toInt() != previousLine) {
        return adjusted.value as v0.p_2
    }
    val previousOffset = originalCursorOffset.b
    val wordBoundary = textLayout.j(previousOffset)
    // Order of the two raw offsets: start before end is NOT_CROSSED, start after end is CROSSED,
    // equal is COLLAPSED.
    val status = if (startOffset < endOffset) {
        v0.g_2.NOT_CROSSED
    } else if (startOffset > endOffset) {
        v0.g_2.CROSSED
    } else {
        v0.g_2.COLLAPSED
    }
    // Moving towards the previous offset keeps the character granularity
    val shrinking = if ((status == v0.g_2.CROSSED) xor isStartHandle) {
        currentOffset < previousRawOffset
    } else {
        currentOffset > previousRawOffset
    }
    // A previous raw offset of -1 takes this path even without movement. When shrinking, the
    // character offset is used unless the previous offset sits exactly on the start (high 32 bits)
    // or end (low 32 bits) of its word range, in which case the candidate is used.
    if (previousRawOffset == -1 || currentOffset != previousRawOffset && shrinking) {
        if (previousOffset != (wordBoundary shr 32).toInt() && previousOffset != (0xffffffffL and wordBoundary).toInt()) {
            return transformedText.b(currentOffset)
        }
        return adjusted.value as v0.p_2
    }
    // A growing move on the same line also resolves to the character offset at currentOffset.
    return transformedText.b(currentOffset)
}

fun mapOffsetBoundary(transformedText: androidx.datastore.preferences.protobuf.l_2, crossed: Boolean, isStart: Boolean,
        offsetMapping: v0.f_2): v0.p_2 {
    // The returned Long packs two ints, one in the high 32 bits and one in the low 32 bits.
    val range = offsetMapping.a(transformedText, if (isStart) transformedText.b else transformedText.c)
    // Not crossed: the start handle takes the high half and the end handle the low half. Crossed
    // swaps them, because crossed xor isStart flips.
    val offset = if (crossed xor isStart) {
        range shr 32
    } else {
        0xffffffffL and range
    }
    return transformedText.b(offset.toInt())
}

fun mapOffsetFromIndex(currentCursorOffset: v0.p_2, transformedText: androidx.datastore.preferences.protobuf.l_2, index: Int): v0.p_2 {
    // Takes the direction for index from the n0_2 layout and keeps the selectable id of the
    // current offset.
    val direction = (transformedText.e as n0_2).a(index)
    val selectableId = currentCursorOffset.c
    return v0.p_2(direction, index, selectableId)
}

// Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied
fun checkOpPermission(context: Context, permission: String, pid: Int, uid: Int, packageName: String?): Int {
    // -1 is PackageManager.PERMISSION_DENIED. Any other result continues to the app-op check.
    if (context.checkPermission(permission, pid, uid) != -1) {
        val op = AppOpsManager.permissionToOp(permission)
        // A permission with no associated app op counts as granted once the runtime check passes.
        if (op != null) {
            var targetPackage = packageName
            // With no package name, the first package of the uid is used; a uid with no packages
            // returns -1.
            if (targetPackage == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(uid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return -1
                }
                targetPackage = packagesForUid[0]
            }
            val myUid = android.os.Process.myUid()
            val ownPackageName = context.packageName
            var mode: Int
            // For this app's own uid and package, the op must be allowed for both
            // Binder.getCallingUid() and the op package name. A missing AppOpsManager gives mode
            // 1, which is not 0 (allowed), so the result is -2.
            if (myUid == uid && Objects.equals(ownPackageName, targetPackage)) {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                mode = if (appOpsManager == null) {
                    1
                } else {
                    appOpsManager.checkOpNoThrow(op, callingUid, targetPackage)
                }
                if (mode == 0) {
                    val opPackageName = context.opPackageName
                    mode = if (appOpsManager != null) appOpsManager.checkOpNoThrow(op, uid, opPackageName) else 1
                }
            } else {
                // For any other uid or package, noteProxyOpNoThrow is used. This call also records
                // the proxied access, and !! throws if the service is missing.
                mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, targetPackage)
            }
            if (mode != 0) {
                return -2
            }
        }
        return 0
    }
    return -1
}

fun hasPermission(context: Context, permissionString: String): Int {
    // Checks the current process's pid and uid with this app's package, so the result follows the
    // same-app branch of checkOpPermission.
    return checkOpPermission(context, permissionString, android.os.Process.myPid(), android.os.Process.myUid(), context.packageName)
}

/**
 * The first read builds a 24 by 24 icon with one path filled with y1.p_2.b, stores it in
 * addIconCache and returns it. Later reads return that stored instance without rebuilding it.
 */
val addIcon: d2.f_2
    get() {
        val cached = addIconCache
        if (cached != null) {
            return cached
        }
        val builder = d2.e_2("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
        val fill = m0_2(y1.p_2.b)
        val path = l0_2(1)
        path.p(19.0F, 13.0F)
        path.m(-6.0F)
        path.t(6.0F)
        path.m(-2.0F)
        path.t(-6.0F)
        path.l(5.0F)
        path.t(-2.0F)
        path.m(6.0F)
        path.s(5.0F)
        path.m(2.0F)
        path.t(6.0F)
        path.m(6.0F)
        path.t(2.0F)
        path.h()
        d2.e_2.a(builder, path.b, fill)
        val icon = builder.b()
        addIconCache = icon
        return icon
    }

/**
 * Built the same way as addIcon on the first read and kept in closeIconCache; the path is one
 * closed outline of twelve n_2 points starting at (19, 6.41).
 */
val closeIcon: d2.f_2
    get() {
        val cached = closeIconCache
        if (cached != null) {
            return cached
        }
        val builder = d2.e_2("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
        val fill = m0_2(y1.p_2.b)
        val path = l0_2(1)
        path.p(19.0F, 6.41F)
        path.n(17.59F, 5.0F)
        path.n(12.0F, 10.59F)
        path.n(6.41F, 5.0F)
        path.n(5.0F, 6.41F)
        path.n(10.59F, 12.0F)
        path.n(5.0F, 17.59F)
        path.n(6.41F, 19.0F)
        path.n(12.0F, 13.41F)
        path.n(17.59F, 19.0F)
        path.n(19.0F, 17.59F)
        path.n(13.41F, 12.0F)
        path.h()
        d2.e_2.a(builder, path.b, fill)
        val icon = builder.b()
        closeIconCache = icon
        return icon
    }

/**
 * A null annotation list gives false. Otherwise the first entry whose item is a b3.n_2 and whose
 * range (b, c) passes h_2.b against 0 to the text length returns true.
 */
fun hasLinkSpan(annotatedString: b3.g_2): Boolean {
    val length = annotatedString.b.length
    val annotations = annotatedString.a
    if (annotations != null) {
        val size = annotations.size
        for (index in 0 until size) {
            val range = annotations[index]
            if (range.a is b3.n_2 && b3.h_2.b(0, length, range.b, range.c)) {
                return true
            }
        }
    }
    return false
}

/**
 * use closes the reader after the lines are collected, and also when reading throws; the lines
 * keep their order.
 */
@Throws(IOException::class)
fun readLines(reader: BufferedReader): ArrayList<String> {
    val lines = ArrayList<String>()
    reader.use {
        val iterator = hk.m_2.l0(hk.n_2(4, reader)).iterator()
        while (iterator.hasNext()) {
            val line = iterator.next() as String
            lines.add(line)
        }
    }
    return lines
}

/**
 * Copies in 8192-char chunks until read returns -1 at the end of the stream. Unlike readLines, it
 * leaves closing the reader to the caller.
 */
@Throws(IOException::class)
fun readText(reader: BufferedReader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

/**
 * Ordinal 0 selects the read deny-time key and one message, ordinal 1 the write key and the other
 * message; any other ordinal throws d0_2. The permission callback o7.q_2 is rebuilt when the
 * scope, store, key, context or message changes. The returned x_2 is created only on the first
 * pass, and later passes return that stored instance.
 */
fun createPermissionState(permissionType: app.media2.MediaScope, composer: t_2): x_2 {
    val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
    val currentContext = u_2.H(context, composer)
    var scopeValue = composer.P()
    val empty = androidx.compose.runtime.o_2.a
    if (scopeValue == empty) {
        scopeValue = u_2.q(composer)
        composer.l0(scopeValue)
    }
    val coroutineScope = scopeValue as lk.a0_2
    val koinScope: km.a_2 = s3.a_2.k(composer, -1168520582, composer, -1633490746)
    val injectChanged = composer.f(null) or composer.f(koinScope)
    val rememberedStore = composer.P()
    val storeValue = if (injectChanged || rememberedStore == empty) {
        s3.a_2.e(app.media2.DraftCache::class.java, koinScope, null, null, composer)
    } else {
        rememberedStore
    }
    composer.p(false)
    composer.p(false)
    val store = storeValue as app.media2.DraftCache
    val ordinal = permissionType.ordinal
    val denyTimeKey: String
    if (ordinal != 0) {
        if (ordinal != 1) {
            throw androidx.fragment.app.d0_2(0)
        }
        denyTimeKey = "media_write_permission_deny_time"
    } else {
        denyTimeKey = "media_read_permission_deny_time"
    }
    val checkedOrdinal = permissionType.ordinal
    if (checkedOrdinal != 0 && checkedOrdinal != 1) {
        throw androidx.fragment.app.d0_2(0)
    }
    val messageOrdinal = permissionType.ordinal
    val deniedMessage: String
    if (messageOrdinal != 0) {
        if (messageOrdinal != 1) {
            throw androidx.fragment.app.d0_2(0)
        }
        deniedMessage = "\u6ca1\u6709\u6743\u9650\uff0c\u8bf7\u5230\u8bbe\u7f6e\u4e2d\u6253\u5f00\u5b58\u50a8\u6743\u9650"
    } else {
        deniedMessage = "\u6ca1\u6709\u6743\u9650\uff0c\u8bf7\u5230\u8bbe\u7f6e\u4e2d\u6253\u5f00\u56fe\u7247\u6743\u9650"
    }
    // showRationale starts false and pendingResult starts null; both are stored on the first pass
    // and shared by the callback and the returned state.
    var rationaleValue = composer.P()
    if (rationaleValue == empty) {
        rationaleValue = u_2.D(false)
        composer.l0(rationaleValue)
    }
    val showRationale = rationaleValue as z0_2<Boolean>
    var pendingValue = composer.P()
    if (pendingValue == empty) {
        pendingValue = u_2.D(null)
        composer.l0(pendingValue)
    }
    val pendingResult = pendingValue as z0_2<Any?>
    val contract = androidx.fragment.app.z0_2(2)
    val callbackChanged = composer.h(coroutineScope) or composer.h(store) or composer.f(denyTimeKey) or composer.h(context) or
            composer.f(deniedMessage)
    var callback = composer.P()
    if (callbackChanged || callback == empty) {
        callback = o7.q_2(coroutineScope, context, deniedMessage, store, denyTimeKey, showRationale, pendingResult)
        composer.l0(callback)
    }
    val launcher = a.a_2.V(contract, callback as zj.d_2<*, *>, composer, 0)
    // Both branches open a b0 group with a distinct key. Only the rationale branch emits
    // showStorageHint inside it.
    if (showRationale.value) {
        composer.b0(1809253142)
        showStorageHint(0, composer)
        composer.p(false)
    } else {
        composer.b0(1809305997)
        composer.p(false)
    }
    var permissionState = composer.P()
    if (permissionState == empty) {
        val state = x_2(currentContext, permissionType, store, denyTimeKey, deniedMessage, pendingResult, showRationale, launcher)
        composer.l0(state)
        permissionState = state
    }
    return permissionState as x_2
}

/**
 * usesDefault is true when bit 0 of changed is clear. The function wires two launchers, each with
 * a result holder that starts null and is filled through an s6_2 callback (tags 28 and 29): one
 * uses the z0_2(1) contract and one the h.b_2 contract. It uses MediaScope.MEDIA permission state,
 * and the va.a0_2 picker state is created only on the first pass.
 */
fun rememberPickerState(changed: Int, composer: t_2): va.a0_2 {
    val usesDefault = (changed and 1) == 0
    val currentContext = u_2.H(composer.j(AndroidCompositionLocals_androidKt.b) as Context, composer)
    var scopeValue = composer.P()
    val empty = androidx.compose.runtime.o_2.a
    if (scopeValue == empty) {
        scopeValue = u_2.q(composer)
        composer.l0(scopeValue)
    }
    val coroutineScope = scopeValue as lk.a0_2
    val permissionState = createPermissionState(app.media2.MediaScope.MEDIA, composer)
    var contentValue = composer.P()
    if (contentValue == empty) {
        contentValue = u_2.D(null)
        composer.l0(contentValue)
    }
    val contentResult = contentValue as z0_2<Any?>
    val contentContract = androidx.fragment.app.z0_2(1)
    var contentCallback = composer.P()
    if (contentCallback == empty) {
        contentCallback = s6_2(contentResult, 28)
        composer.l0(contentCallback)
    }
    val contentLauncher = a.a_2.V(contentContract, contentCallback as zj.d_2<*, *>, composer, 48)
    var visualMediaValue = composer.P()
    if (visualMediaValue == empty) {
        visualMediaValue = u_2.D(null)
        composer.l0(visualMediaValue)
    }
    val visualMediaResult = visualMediaValue as z0_2<Any?>
    val visualMediaContract = h.b_2()
    var visualMediaCallback = composer.P()
    if (visualMediaCallback == empty) {
        visualMediaCallback = s6_2(visualMediaResult, 29)
        composer.l0(visualMediaCallback)
    }
    val visualMediaLauncher = a.a_2.V(visualMediaContract, visualMediaCallback as zj.d_2<*, *>, composer, 48)
    var pickerState = composer.P()
    if (pickerState == empty) {
        val state = va.a0_2(permissionState, visualMediaResult, visualMediaLauncher, contentResult, contentLauncher, currentContext,
                coroutineScope, usesDefault)
        composer.l0(state)
        pickerState = state
    }
    return pickerState as va.a0_2
}

/**
 * Ordinal 0 maps to h.e_2.a, ordinal 1 to h.f_2.a and ordinal 2 to h.d_2.a; any other ordinal
 * throws d0_2.
 */
fun buildPickerOptions(mediaType: app.media2.MediaType): g.i_2 {
    val ordinal = mediaType.ordinal
    val imageAndVideo = h.d_2.a
    val visualMediaType: h.g_2
    if (ordinal != 0) {
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw androidx.fragment.app.d0_2(0)
            }
            visualMediaType = imageAndVideo
        } else {
            visualMediaType = h.f_2.a
        }
    } else {
        visualMediaType = h.e_2.a
    }
    val sdk = Build.VERSION.SDK_INT
    // MediaStore.getPickImagesMaxLimit() applies on API 33 and above, or on API 30 to 32 when
    // t1_2.y() is at least 2. Otherwise there is no cap (Int.MAX_VALUE).
    val maxItems = if (sdk >= 33 || sdk >= 30 && t1_2.y() >= 2) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
    if (sdk >= 33 || sdk >= 30 && t1_2.y() >= 2) {
        MediaStore.getPickImagesMaxLimit()
    }
    val request = g.i_2()
    request.a = imageAndVideo
    if (sdk >= 33 || sdk >= 30 && t1_2.y() >= 2) {
        MediaStore.getPickImagesMaxLimit()
    }
    request.a = visualMediaType
    request.b = maxItems
    request.c = h.c_2.a
    return request
}
