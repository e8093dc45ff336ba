/*
 * Lays out the remix page in Compose: RemixScreen obtains a RemixPageViewModel and a
 * PlayerCoordinator, builds a second RemixPageViewModel that holds the typed text, and stacks
 * RemixTopBar, an optional player box and RemixInputBar inside a full-size root box. A tips sheet
 * is composed while the showTips holder is true. Both the top bar's tips action and the sheet's
 * dismiss action are StateSetterAction objects over that one holder. Each composable reuses a
 * value from composer.P() unless it equals the o_2.a marker or its keys changed; in that case a
 * new value goes to composer.l0. Each composable ends by storing a restart lambda.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.remix2

import app.ui.h6_2
import app.ui.w3_2
import app.ui.x4_2
import android.view.View
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z0_2
import androidx.compose.ui.platform.LocalView
import ai.audit.DescriptionEntity
import app.animation.ComposableCache
import app.callbacks.ScreenRestartLambdas
import app.callbacks.SubmitClickLambdas
import app.concept.create.StateSetterAction
import app.messages.ActionSuspendLambda
import app.feed2.IndexedAction
import app.onboarding.ResourceDisposableEffect
import app.player.session.PlayerCoordinator
import app.player.session.PlayerSession
import app.factory.ComposeHelpers
import display.ResizeMode
import app.restart.InputBarRestartLambda
import app.rowactions.ActionRowRestartLambdas
import app.ui.content2.ContentSlotLambdas
import b0.f1_2
import b0.i_2
import b0.q1_2
import b0.u1_2
import b0.w_2
import b0.z1_2
import com.evbevio.sharedapi.FeedContent
import f3.k
import kotlin.jvm.internal.q_2
import lk.a0_2
import r1.m_2
import r1.p_2

object RemixScreens {

    /**
     * Drag-handle slot passed to the w3_2.a sheet call in RemixScreen. Like the other four fields,
     * it is built once when the object is initialised, so every call shares the same value.
     */
    @JvmField
    val tipsSheetDragHandle = l1.e_2(ComposableCache(18), -1852202457, false)

    /**
     * Content slot of the same tips sheet. It is ContentSlotLambdas with tag 7, while the button
     * label below uses tag 8 of the same class.
     */
    @JvmField
    val tipsSheetContent = l1.e_2(ContentSlotLambdas(7), 142281434, false)

    /**
     * Icon content of the size-44 back button in RemixTopBar.
     */
    @JvmField
    val topBarIconContent = l1.e_2(ComposableCache(19), 395756169, false)

    /**
     * Label of the tips button in RemixTopBar, passed to x4_2.i together with a q1_2 padding whose
     * four values are all 0.
     */
    @JvmField
    val tipsButtonLabel = l1.e_2(ContentSlotLambdas(8), -1090674614, false)

    /**
     * Icon content of the size-34 submit button at the end of RemixInputBar's action row.
     */
    @JvmField
    val submitIconContent = l1.e_2(ComposableCache(20), 1322040031, false)

    /**
     * Static tips column whose only inputs are the fixed strings and sizes below. Changing
     * sectionSpacing moves the column gap, the title size and the closing spacer together.
     */
    @JvmStatic
    fun RemixTipsContent(changed: Int, composer: t_2) {
        composer.c0(-263286671)
        // The body runs only when composer.S returns true for bit value 1 of changed and for
        // whether changed is non-zero. Otherwise only composer.V() is called and none of the node
        // calls below run.
        if (composer.S(changed and 1, changed != 0)) {
            val companion = m_2.b
            // Full-width column with 24 given to b0.c_2.z and its children spaced by i_2.g(16).
            val contentModifier = b0.c_2.z(z1_2.d(companion, 1.0f), 24f)
            val sectionSpacing = 16f
            val sectionArrangement = i_2.g(sectionSpacing)
            val start = r1.c_2.m
            val columnPolicy = w_2.a(sectionArrangement, start, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r1.a_2.c(composer, contentModifier)
            val nodeFactory = q2.g_2.b
            // Every layout node here follows one sequence: a measure policy, the composer.T hash,
            // composer.l(), a modifier from r1.a_2.c, then composer.e0(). Next comes
            // composer.k(nodeFactory) when composer.S is true or composer.o0() when it is false.
            // Finally the q2.g_2 setters f, e, g, h and d are applied through u_2. Later nodes use
            // s3.a_2.m in place of the separate g and h calls.
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = q2.g_2.f
            u_2.J(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = q2.g_2.e
            u_2.J(composer, localMap, setLocalMap)
            val setKeyHash = q2.g_2.g
            u_2.x(composer, keyHash, setKeyHash)
            val setModifierNode = q2.g_2.h
            u_2.F(composer, setModifierNode)
            val setModifier = q2.g_2.d
            u_2.J(composer, materialized, setModifier)
            // The title size comes from sectionSpacing, so the title text and the column gap both
            // read 16.
            val titleSize = sj.b_2.g(sectionSpacing, composer)
            val titleWeight = k.f
            val white = y1.p_2.e
            h6_2.b(
                "\u4e3a\u4e86\u4fdd\u969c\u4fe1\u606f\u5b89\u5168\u548c\u5185\u5bb9\u5b89\u5168\uff0c\u4f60\u7684\u6b21\u5143\u5982\u679c\u6d89\u53ca\u60c5\u51b5\u53ef\u80fd\u4f1a\u5bfc\u81f4\u89c6\u9891\u751f\u6210\u5931\u8d25\uff0c\u5e38\u89c1\u7684\u5bb9\u6613\u5bfc\u81f4\u751f\u6210\u5931\u8d25\u7684\u95ee\u9898\uff1a",
                null, white, titleSize, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                1573254, 0, 262058,
            )
            val itemSpacing = 6f
            // Both lists use itemSpacing 6 as the first offset argument and as the gap between
            // items, and their items use size 13.
            val firstListModifier = b0.c_2.D(companion, itemSpacing, 0.0f, 0.0f, 0.0f, 14)
            val firstListPolicy = w_2.a(i_2.g(itemSpacing), start, composer, 6)
            val firstListKeyHash = composer.T.hashCode()
            val firstListLocalMap = composer.l()
            val firstListMaterialized = r1.a_2.c(composer, firstListModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, firstListPolicy, setMeasurePolicy)
            u_2.J(composer, firstListLocalMap, setLocalMap)
            s3.a_2.m(firstListKeyHash, composer, setKeyHash, composer, setModifierNode)
            u_2.J(composer, firstListMaterialized, setModifier)
            val itemTextSize = 13f
            // The list items are numbered in their strings. Adding an item means adding another
            // h6_2.b call with the same 390 and 262122 values before the p(true) that closes this
            // list.
            h6_2.b(
                "1. \u6b21\u5143\u7684\u751f\u6210\u53c2\u8003\u56fe\u5305\u542b\u771f\u4eba\u7684\u8138\u90e8\u56fe\u7247",
                null, white, sj.b_2.g(itemTextSize, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 390, 0, 262122,
            )
            h6_2.b(
                "2. \u6b21\u5143\u7684\u751f\u6210\u53c2\u8003\u56fe\u5305\u542b\u654f\u611f\u5185\u5bb9\uff08\u88f8\u9732\u3001\u653f\u6cbb\u4eba\u7269\u3001\u5730\u56fe\u7b49\uff09",
                null, white, sj.b_2.g(itemTextSize, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 390, 0, 262122,
            )
            h6_2.b(
                "3. \u6b21\u5143\u540d\u79f0\u5305\u542b\u5386\u53f2\u540d\u4eba\u3001\u77e5\u540d\u5df2\u6709\u7248\u6743\u7684 IP\u3001\u654f\u611f\u4fe1\u606f\uff08\u5982\u771f\u5b9e\u5730\u540d\u3001\u56fd\u5bb6\u540d\u79f0\u3001\u653f\u6cbb\u654f\u611f\u8981\u7d20\u7b49\uff09",
                null, white, sj.b_2.g(itemTextSize, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 390, 0, 262122,
            )
            // Closes the first list, so the next text belongs to the outer column again.
            composer.p(true)
            val subtitleSize = sj.b_2.g(itemTextSize, composer)
            // Heading of the second list, with itemSpacing given as the second offset argument
            // instead of the first.
            h6_2.b(
                "\u8fd8\u6709\u4e00\u4e9b\u76ee\u524d\u6211\u4eec\u6b63\u5728\u52aa\u529b\u4f18\u5316\u751f\u6210\u6548\u679c\u7684\u60c5\u51b5\uff1a",
                b0.c_2.D(companion, 0.0f, itemSpacing, 0.0f, 0.0f, 13), white, subtitleSize, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 438, 0, 262120,
            )
            val secondListModifier = b0.c_2.D(companion, itemSpacing, 0.0f, 0.0f, 0.0f, 14)
            val secondListPolicy = w_2.a(i_2.g(itemSpacing), start, composer, 6)
            val secondListKeyHash = composer.T.hashCode()
            val secondListLocalMap = composer.l()
            val secondListMaterialized = r1.a_2.c(composer, secondListModifier)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, secondListPolicy, setMeasurePolicy)
            u_2.J(composer, secondListLocalMap, setLocalMap)
            s3.a_2.m(secondListKeyHash, composer, setKeyHash, composer, setModifierNode)
            u_2.J(composer, secondListMaterialized, setModifier)
            h6_2.b(
                "1. \u6b21\u5143\u7684\u540d\u5b57\u8fc7\u4e8e\u5e38\u89c1\uff0c\u5982\"\u5976\u725b\" \"\u5c0f\u72d7\"\uff1b\u53ef\u80fd\u5bfc\u81f4\u6b21\u5143\u7684\u5f62\u8c61\u53c2\u8003\u5931\u6548",
                null, white, sj.b_2.g(itemTextSize, composer), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 390, 0, 262122,
            )
            // Closes the second list. The following spacer of height sectionSpacing and the next
            // p(true) belong to the outer column.
            composer.p(true)
            b0.c_2.g(composer, z1_2.f(companion, sectionSpacing))
            composer.p(true)
        } else {
            composer.V()
        }
        // After either branch, a non-null composer.t() result gets ComposableCache(changed, 21) in
        // its d field. The received changed is stored, not a value derived from it.
        val scope = composer.t()
        if (scope != null) {
            scope.d = ComposableCache(changed, 21)
        }
    }

    /**
     * Rounded full-width column holding the prompt field in a padded box and a row that ends in
     * the submit button. RemixScreen passes its own text-holding RemixPageViewModel as inputState
     * and the obtained one as viewModel.
     */
    @JvmStatic
    fun RemixInputBar(
        inputState: RemixPageViewModel,
        viewModel: RemixPageViewModel,
        enabled: Boolean,
        onSubmit: Function0<*>,
        modifier: p_2,
        composer: t_2,
        changed: Int,
    ) {
        composer.c0(102785639)
        // Each parameter adds one of two values, the higher one when the composer check returns
        // true: 4 or 2 for inputState, 32 or 16 for viewModel, 256 or 128 for enabled, 2048 or
        // 1024 for onSubmit, and 16384 or 8192 for modifier.
        val dirty = changed or
                (if (composer.h(inputState)) 4 else 2) or
                (if (composer.h(viewModel)) 32 else 16) or
                (if (composer.g(enabled)) 256 else 128) or
                (if (composer.h(onSubmit)) 2048 else 1024) or
                (if (composer.f(modifier)) 16384 else 8192)
        // 0x2493 is 9363, which is 2+16+128+1024+8192 plus the value 1. If every check returned
        // false and changed has value 1 clear, the masked dirty is 9362 and the second argument is
        // false. A true onSubmit check puts 2048 in place of 1024, giving 8338 unless changed
        // itself set 1024, so the second argument is true.
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            val changeKeyChanged = composer.f(inputState)
            var changeValue = composer.P()
            val empty = o_2.a
            // Both callbacks are keyed on inputState, so a new input state gets fresh ones
            // instead of objects still bound to the old state.
            if (changeKeyChanged || changeValue === empty) {
                changeValue = ComposeCallback(inputState)
                composer.l0(changeValue)
            }
            val changeCallback = changeValue as ComposeCallback
            val actionKeyChanged = composer.f(inputState)
            var actionValue = composer.P()
            if (actionKeyChanged || actionValue === empty) {
                actionValue = InputActionHandler(inputState)
                composer.l0(actionValue)
            }
            val actionHandler = actionValue as InputActionHandler
            // Built once with no key, so the same MentionType is kept across new inputState
            // values, unlike the two callbacks above.
            var mentionValue = composer.P()
            if (mentionValue === empty) {
                mentionValue = MentionType()
                composer.l0(mentionValue)
            }
            val mentionType = mentionValue as MentionType
            val barModifier = z1_2.d(modifier, 1.0f)
            val barColor = y1.w_2.d(4280098595L)
            val cornerRadius = 8f
            // The background shape gets corner values 8, 8, 0 and 0 from j0.e_2.c, and b0.c_2.t
            // wraps the result before it becomes the column modifier.
            val backgroundModifier = b0.c_2.t(
                v.m_2.g(barModifier, barColor, j0.e_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12))
            )
            // The column's children, in order, are the prompt box and then the action row.
            val columnPolicy = w_2.a(i_2.c, r1.c_2.m, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r1.a_2.c(composer, backgroundModifier)
            val nodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = q2.g_2.f
            u_2.J(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = q2.g_2.e
            u_2.J(composer, localMap, setLocalMap)
            val setKeyHash = q2.g_2.g
            u_2.x(composer, keyHash, setKeyHash)
            val setModifierNode = q2.g_2.h
            u_2.F(composer, setModifierNode)
            val setModifier = q2.g_2.d
            u_2.J(composer, materialized, setModifier)
            val companion = m_2.b
            val inputModifier = z1_2.d(companion, 1.0f)
            val inputPadding = 12f
            val paddedInput = b0.c_2.A(inputModifier, inputPadding, inputPadding)
            // Box around the prompt field, with 12 given twice to b0.c_2.A on a full-width
            // modifier.
            val boxPolicy = b0.p_2.d(r1.c_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocalMap = composer.l()
            val boxMaterialized = r1.a_2.c(composer, paddedInput)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, boxPolicy, setMeasurePolicy)
            u_2.J(composer, boxLocalMap, setLocalMap)
            s3.a_2.m(boxKeyHash, composer, setKeyHash, composer, setModifierNode)
            u_2.J(composer, boxMaterialized, setModifier)
            // promptInput returns a composable function that is invoked at once with a full-width
            // modifier. It receives the obtained viewModel, the two keyed callbacks, the shared
            // MentionType, inputState's inputOptions, an 80 dp value and the same onSubmit that
            // the button uses.
            RemixPageViewModel.promptInput(
                viewModel, changeCallback, actionHandler, mentionType, inputState.inputOptions, null,
                androidx.compose.ui.unit.Dp(80f), onSubmit,
            ).invoke(z1_2.d(companion, 1.0f), composer, 6)
            // Closes the prompt box, so the action row below becomes the column's second child.
            composer.p(true)
            val actionsModifier = z1_2.d(companion, 1.0f)
            val actionsPadding = 10f
            // Action row modifier: 10 is given to b0.c_2.B on a full-width modifier, then 10 again
            // as the fourth offset argument of b0.c_2.D.
            val paddedActions = b0.c_2.D(
                b0.c_2.B(actionsModifier, actionsPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, actionsPadding, 7
            )
            val rowPolicy = u1_2.a(i_2.a, r1.c_2.j, composer, 0)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.l()
            val rowMaterialized = r1.a_2.c(composer, paddedActions)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, rowPolicy, setMeasurePolicy)
            u_2.J(composer, rowLocalMap, setLocalMap)
            s3.a_2.m(rowKeyHash, composer, setKeyHash, composer, setModifierNode)
            u_2.J(composer, rowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            // Pushes the submit button to the end of the row
            b0.c_2.g(composer, f1_2(1.0f, true))
            // enabled decides both the button's enabled argument and its background colour:
            // y1.p_2.e when true, and y1.p_2.b(0.5f, y1.p_2.d) when false.
            x4_2.f(
                onSubmit,
                v.m_2.g(
                    z1_2.k(companion, 34f),
                    if (enabled) y1.p_2.e else y1.p_2.b(0.5f, y1.p_2.d),
                    j0.e_2.a,
                ),
                enabled, null, null, submitIconContent, composer,
                ((dirty shr 9) and 0xe) or 0x180000 or (dirty and 0x380), 56,
            )
            // Closes the action row and then the outer column, so each of the three e0 calls in
            // this method has one matching p(true).
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            // Stores the original parameters and changed, not dirty, in the restart lambda.
            scope.d = InputBarRestartLambda(inputState, viewModel, enabled, onSubmit, modifier, changed)
        }
    }

    /**
     * Entry composable of the page. remixId and remixVideo select the player session and the
     * player size, while initialText seeds the input state only once.
     */
    @JvmStatic
    fun RemixScreen(
        remixId: String,
        remixVideo: FeedContent,
        initialText: String?,
        modifier: p_2?,
        composer: t_2,
        changed: Int,
    ) {
        composer.c0(1835977505)
        // 0xc00 (1024 + 2048) is always added for modifier, so the check below never depends on
        // modifier. With the mask 0x493 = 1171, dirty gives 1170 (2+16+128+1024) only when the
        // remixId, remixVideo and initialText checks all returned false and changed has value 1
        // clear.
        val dirty = changed or
                (if (composer.f(remixId)) 4 else 2) or
                (if (composer.h(remixVideo)) 32 else 16) or
                (if (composer.f(initialText)) 256 else 128) or
                0xc00
        val modifierOut: p_2?
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            // The view model comes from s3.a_2.e for RemixPageViewModel with the scope returned by
            // s3.a_2.k. It is fetched again when composer.f reports that scope changed or the slot
            // holds o_2.a, and each lookup is followed by two composer.p(false) calls.
            val viewModelScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
            val viewModelKeysChanged = composer.f(null) or composer.f(viewModelScope)
            val cachedViewModel = composer.P()
            val empty = o_2.a
            val viewModelValue = if (viewModelKeysChanged || cachedViewModel === empty) {
                s3.a_2.e(RemixPageViewModel::class.java, viewModelScope, null, null, composer)
            } else {
                cachedViewModel
            }
            composer.p(false)
            composer.p(false)
            val viewModel = viewModelValue as RemixPageViewModel
            // PlayerCoordinator is fetched the same way, with its own scope lookup and two
            // p(false) calls.
            val coordinatorScope = s3.a_2.k(composer, -1168520582, composer, -1633490746)
            val coordinatorKeysChanged = composer.f(null) or composer.f(coordinatorScope)
            val cachedCoordinator = composer.P()
            val coordinatorValue = if (coordinatorKeysChanged || cachedCoordinator === empty) {
                s3.a_2.e(PlayerCoordinator::class.java, coordinatorScope, null, null, composer)
            } else {
                cachedCoordinator
            }
            composer.p(false)
            composer.p(false)
            val coordinator = coordinatorValue as PlayerCoordinator
            // Coroutine scope from u_2.q, stored once and later captured by SubmitClickLambdas.
            var scopeValue = composer.P()
            if (scopeValue === empty) {
                scopeValue = u_2.q(composer)
                composer.l0(scopeValue)
            }
            val coroutineScope = scopeValue as a0_2
            var stateValue = composer.P()
            if (stateValue === empty) {
                // initialText is read only when the state is first created, so a later initialText
                // does not reach an existing input state.
                stateValue = RemixPageViewModel(initialText ?: "")
                composer.l0(stateValue)
            }
            val inputState = stateValue as RemixPageViewModel
            // Only the isSending result is kept, as busyState, which submitEnabled reads alongside
            // inputState.isSending.value.
            u_2.n(inputState.input, composer, 0)
            u_2.n(inputState.canSend, composer, 0)
            val busyState = u_2.n(inputState.isSending, composer, 0)
            var tipsValue = composer.P()
            if (tipsValue === empty) {
                // Tips flag holder that starts at false. The sheet at the end of this method is
                // composed only while its value is true.
                tipsValue = u_2.D(false)
                composer.l0(tipsValue)
            }
            val showTips = tipsValue as z0_2<Any?>
            val sheetState = w3_2.f(6, 2, composer)
            // The session is looked up only while the slot holds o_2.a, using remixId and the url
            // after ik.m_2.b1. Later remixId or remixVideo values don't replace it. A null url, or
            // one whose processed text is empty, stores null, and then the player box is skipped.
            var sessionValue = composer.P()
            if (sessionValue === empty) {
                val url = remixVideo.url
                val trimmedUrl = if (url == null) "" else ik.m_2.b1(url).toString()
                sessionValue = if (trimmedUrl.length > 0) {
                    coordinator.getSession(remixId, trimmedUrl, true)
                } else {
                    null
                }
                composer.l0(sessionValue)
            }
            val session = sessionValue as PlayerSession?
            val videoChanged = composer.f(remixVideo)
            var sizeValue = composer.P()
            if (videoChanged || sizeValue === empty) {
                // For a 1920 by 1080 or a 500 by 500 video, width >= height gives Pair(239f,
                // 166f). For 1080 by 1920, or when w or h is missing and counts as 0, the result
                // is Pair(166f, 239f). The pair is recomputed whenever composer.f reports
                // remixVideo changed.
                val width = remixVideo.w ?: 0
                val height = remixVideo.h ?: 0
                // Landscape videos get a wide player, everything else a tall one
                sizeValue = if (width > 0 && height > 0 && width >= height) {
                    Pair(239f, 166f)
                } else {
                    Pair(166f, 239f)
                }
                composer.l0(sizeValue)
            }
            @Suppress("UNCHECKED_CAST")
            val playerSize = sizeValue as Pair<Float, Float>
            val sessionKeysChanged = composer.h(session) or composer.h(coordinator)
            // dirty and 0xe equals 4 only when value 4 is present and 2 and 8 are absent. That
            // requires composer.f(remixId) to have added 4 instead of 2, so remixIdBits == 4 marks
            // a changed remixId.
            val remixIdBits = dirty and 0xe
            val effectKeysChanged = sessionKeysChanged or (remixIdBits == 4)
            // Rebuilt when composer.h reports session or coordinator changed or remixId changed,
            // so the effect always holds the current trio.
            var effectValue = composer.P()
            if (effectKeysChanged || effectValue === empty) {
                effectValue = ResourceDisposableEffect(session, coordinator, remixId, 1)
                composer.l0(effectValue)
            }
            val sessionEffect = effectValue as Function1<*, *>
            val unit = kj.g0_2.a
            // The effect object and the launch lambda below are both handed over with kj.g0_2.a as
            // the key. The launch lambda is rebuilt only when composer.h reports inputState
            // changed.
            u_2.d(unit, sessionEffect, composer)
            val stateChanged = composer.h(inputState)
            var launchValue = composer.P()
            if (stateChanged || launchValue === empty) {
                launchValue = ActionSuspendLambda(inputState, null, 25)
                composer.l0(launchValue)
            }
            u_2.f(composer, unit, launchValue as Function2<*, *, *>)
            val fillWholeSize = z1_2.c
            val black = y1.p_2.b
            val rectangle = y1.w_2.b
            // Root box filling the whole size with a black background, its children placed by
            // r1.c_2.a. The column and the input bar are its children, and the tips sheet comes
            // after it closes.
            val rootModifier = b0.c_2.q(v.m_2.g(fillWholeSize, black, rectangle))
            val topStart = r1.c_2.a
            val rootPolicy = b0.p_2.d(topStart, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r1.a_2.c(composer, rootModifier)
            val nodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = q2.g_2.f
            u_2.J(composer, rootPolicy, setMeasurePolicy)
            val setLocalMap = q2.g_2.e
            u_2.J(composer, localMap, setLocalMap)
            val setKeyHash = q2.g_2.g
            u_2.x(composer, keyHash, setKeyHash)
            val setModifierNode = q2.g_2.h
            u_2.F(composer, setModifierNode)
            val setModifier = q2.g_2.d
            u_2.J(composer, materialized, setModifier)
            val centerHorizontally = r1.c_2.n
            // Column holding the top bar, a 16 spacer, the optional player box and a weighted last
            // element.
            val columnPolicy = w_2.a(i_2.c, centerHorizontally, composer, 48)
            val columnKeyHash = composer.T.hashCode()
            val columnLocalMap = composer.l()
            val columnMaterialized = r1.a_2.c(composer, fillWholeSize)
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            u_2.J(composer, columnPolicy, setMeasurePolicy)
            u_2.J(composer, columnLocalMap, setLocalMap)
            s3.a_2.m(columnKeyHash, composer, setKeyHash, composer, setModifierNode)
            u_2.J(composer, columnMaterialized, setModifier)
            var backValue = composer.P()
            if (backValue === empty) {
                // The back action pops the page on the main thread (DependencyProvider 1 in the
                // merge, which the tree has under IndexedAction's back kinds).
                backValue = IndexedAction(1)
                composer.l0(backValue)
            }
            val onBack = backValue as Function0<*>
            var openTipsValue = composer.P()
            if (openTipsValue === empty) {
                openTipsValue = StateSetterAction(showTips, 29)
                composer.l0(openTipsValue)
            }
            // Passing 54 as changed means RemixTopBar computes 54 and 0x13 = 18, so its check gets
            // a false second argument.
            RemixTopBar(onBack, openTipsValue as Function0<*>, composer, 54)
            val companion = m_2.b
            b0.c_2.g(composer, z1_2.f(companion, 16f))
            // Each branch passes its own constant to composer.b0 and ends with composer.p(false),
            // the same pairing the tips sheet uses. The player box exists only when a session was
            // found.
            if (session != null) {
                composer.b0(961900792)
                // Player box sized playerSize.first by playerSize.second and clipped by v1.h_2.c
                // with j0.e_2.a(12f) over a black background. Its content fills it with
                // ResizeMode.FILL.
                val playerModifier = v.m_2.g(
                    v1.h_2.c(
                        z1_2.f(z1_2.o(companion, playerSize.first), playerSize.second),
                        j0.e_2.a(12f),
                    ),
                    black,
                    rectangle,
                )
                val playerPolicy = b0.p_2.d(topStart, false)
                val playerKeyHash = composer.T.hashCode()
                val playerLocalMap = composer.l()
                val playerMaterialized = r1.a_2.c(composer, playerModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                u_2.J(composer, playerPolicy, setMeasurePolicy)
                u_2.J(composer, playerLocalMap, setLocalMap)
                s3.a_2.m(playerKeyHash, composer, setKeyHash, composer, setModifierNode)
                u_2.J(composer, playerMaterialized, setModifier)
                ComposeHelpers.PlayerSessionContent(fillWholeSize, session, false, ResizeMode.FILL, composer, 3142, 4)
                composer.p(true)
                composer.p(false)
            } else {
                composer.b0(962436069)
                composer.p(false)
            }
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            // Same weighted f1_2(1.0f, true) element as in the input bar's action row, here placed
            // last in the column after the player.
            b0.c_2.g(composer, f1_2(1.0f, true))
            composer.p(true)
            val view = composer.j(LocalView) as View
            // Submitting needs some input and no request already running
            val submitEnabled = q_2.d((inputState.input.value as DescriptionEntity).description) > 0 &&
                    !(inputState.isSending.value as Boolean) &&
                    !(busyState.value as Boolean)
            // The submit lambda captures the coroutine scope, inputState, remixId and the current
            // View read from LocalView. It is rebuilt when composer.h reports any of them changed
            // or remixIdBits is 4, the same remixId test used for the session effect.
            val submitKeysChanged = composer.h(coroutineScope) or composer.h(inputState) or
                    (remixIdBits == 4) or composer.h(view)
            var submitValue = composer.P()
            if (submitKeysChanged || submitValue === empty) {
                submitValue = SubmitClickLambdas(coroutineScope, inputState, remixId, view, 10)
                composer.l0(submitValue)
            }
            val onSubmit = submitValue as Function0<*>
            val bottomCenter = r1.c_2.h
            // The input bar is the root box's second child, placed with b0.u_2.a.a and r1.c_2.h,
            // and is called with changed 0.
            RemixInputBar(inputState, viewModel, submitEnabled, onSubmit, b0.u_2.a.a(companion, bottomCenter), composer, 0)
            composer.p(true)
            // Composed after the root box closes, only while showTips holds true. The dismiss
            // action is a StateSetterAction over the same holder with tag 2, while the top bar's
            // action uses tag 29.
            if (showTips.value as Boolean) {
                composer.b0(-798956619)
                var dismissValue = composer.P()
                if (dismissValue === empty) {
                    dismissValue = StateSetterAction(showTips, 2)
                    composer.l0(dismissValue)
                }
                w3_2.a(
                    dismissValue as Function0<*>, null, sheetState, 0.0f, false, null, y1.w_2.d(4280032286L), 0L, 0.0f,
                    0L, tipsSheetDragHandle, null, null, tipsSheetContent, composer, 1572870, 3078, 7098,
                )
                composer.p(false)
            } else {
                composer.b0(-798330047)
                composer.p(false)
            }
            // The full branch reports companion as the modifier for the restart lambda, while the
            // skip branch passes the received modifier through.
            modifierOut = companion
        } else {
            composer.V()
            modifierOut = modifier
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = ScreenRestartLambdas(remixId, remixVideo, initialText, modifierOut, changed, 16)
        }
    }

    /**
     * Top row: a back button of size 44, a weighted element, then the tips button with zero
     * padding on all four sides.
     */
    @JvmStatic
    fun RemixTopBar(onBack: Function0<*>, onShowTips: Function0<*>, composer: t_2, changed: Int) {
        composer.c0(-1703363893)
        // 0x13 is 19 (1 + 2 + 16). The masked value equals 18 only when 2 and 16 are set and 1 is
        // clear, which holds for the 54 that RemixScreen passes.
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val companion = m_2.b
            // A full-width modifier goes through b0.c_2.E, then b0.c_2.D receives 6, 12, 16 and 0,
            // with 8 last.
            val rowModifier = b0.c_2.D(b0.c_2.E(z1_2.d(companion, 1.0f)), 6f, 12f, 16f, 0.0f, 8)
            val centerVertically = r1.c_2.k
            val rowPolicy = u1_2.a(i_2.a, centerVertically, composer, 48)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r1.a_2.c(composer, rowModifier)
            val nodeFactory = q2.g_2.b
            composer.e0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.o0()
            }
            // Same setter order as the other nodes, here with the q2.g_2 members passed directly.
            u_2.J(composer, rowPolicy, q2.g_2.f)
            u_2.J(composer, localMap, q2.g_2.e)
            u_2.x(composer, keyHash, q2.g_2.g)
            u_2.F(composer, q2.g_2.h)
            u_2.J(composer, materialized, q2.g_2.d)
            x4_2.f(onBack, z1_2.k(companion, 44f), false, null, null, topBarIconContent, composer, 1572918, 60)
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            b0.c_2.g(composer, f1_2(1.0f, true))
            val noPadding = 0f
            x4_2.i(
                onShowTips, null, false, null, null, q1_2(noPadding, noPadding, noPadding, noPadding),
                tipsButtonLabel, composer, 817889286, 382,
            )
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            // Restart lambda tagged 3, holding both callbacks and the original changed.
            scope.d = ActionRowRestartLambdas(onBack, onShowTips, changed, 3)
        }
    }
}
