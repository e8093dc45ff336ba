/*
 * Renders one navigation destination per call, choosing the branch from the destinationIndex fixed
 * at construction. Most branches cast p3 to t_2 and often p2 to i_2, then read string, boolean or
 * int arguments from its bundle, or a pending object via NavArgs.readPendingArg, and pass them to
 * a screen function. Several branches bracket their content with c.b0(constant) and c.p(false),
 * and store callbacks through c.P()/c.l0 so an existing object can be reused. Each branch returns
 * Unit except 26, which returns its own call's result; p1 is used only there, and p4 only in
 * branches 5, 6 and 26.
 */
package app.nav

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.platform.LocalContext
import analytics.LikeListRequest
import apimodels.ProviderFactory
import app.account2.AccountSettingsScreen
import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import app.compose.core.NavArgs
import app.compose.core.NavigationHelper
import app.contributors.screen.ContributorsScreen
import app.creation.CreateVideoScreen
import descriptioneditor.ui.DescriptionEditorScreens.DescriptionEditor
import app.draft.CreationNavArgs
import app.draft.DraftPreview
import app.draft.PublishVideo
import app.draft.RemixPage
import app.drafts2.showPublishScreen
import app.drafts2.showMainScreen
import app.dramelor.FeedRoute
import app.feed.viewmodel.FollowListEntry
import app.feed.viewmodel.FollowFilter
import app.feed.viewmodel.FollowTab
import app.legal.LegalContent
import app.login3.LoginScreen
import app.login3.VerifyCodeScreen
import app.media.picker.ActionRunner
import app.feed2.IndexedAction
import app.message.renderMessageScreen
import app.model.PublishVideoNavParams
import app.onboarding.ContentScreen
import app.profile.FilterScreen
import app.profile2.ConceptFormData
import app.profile2.ProfileFieldItem
import app.profile2.ProfileScreen
import app.profile2.ProfileUpdateChannels
import app.feed.PublishScreen
import app.remix2.RemixScreens.RemixScreen
import app.settings.AboutScreenKt
import app.settings.FeedbackScreenKt
import app.settings.LicenseFooterKt
import app.settings.SettingsComposables
import app.settings.SettingsScreen
import app.share2.MainLooperContinuation
import app.startup.RequireUpdateScreenEntry
import app.task.LikeListScreen
import app.task.ReviewResultScreen
import app.task.TaskCenterScreen
import app.task.renderTask
import app.taskargs.TaskArgs
import app.ui4.renderDialog
import b0.z1_2
import composebridge.composeIn
import dialog.CloseButtonSide
import com.evbevio.sharedapi.ConceptSimple
import n7.i_2
import y1.p_2
import y1.w_2
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Base64
import kotlinx.serialization.json.Json

/**
 * 导航目的地内容的分发块，按 [destinationIndex] 选择执行的分支。
 */
class NavDestinationContent(
    val destinationIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each call runs exactly one branch of the when below. Parameters are untyped and each branch
     * casts only the ones it uses, so a caller passing another type gets a ClassCastException at
     * that cast rather than a fallback.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (destinationIndex) {
            // Branches 0 and 1 need only p3; p1, p2 and p4 are ignored.
            0 -> composeIn(p3 as t_2, 0) { PublishScreen() }
            1 -> TaskCenterScreen(0, p3 as t_2)

            2 -> {
                val c = p3 as t_2
                val context = c.j(LocalContext) as Context
                // The handler from c.P() is replaced by a new ContextAction(context, 0), and
                // passed to c.l0, when c.h(context) returns true or the slot value is o_2.a
                // itself; otherwise the earlier object is reused as is.
                val contextChanged = c.h(context)
                var onClick = c.P()
                if (contextChanged || onClick === o_2.a) {
                    onClick = ContextAction(context, 0)
                    c.l0(onClick)
                }
                val onTapUpdate = onClick as () -> Unit
                composeIn(c, 0) { RequireUpdateScreenEntry(onTapUpdate = onTapUpdate) }
            }

            3 -> {
                val p5 = p2 as i_2
                val c = p3 as t_2
                val arguments = p5.arguments
                // Missing url and title become "" before decoding, so renderDialog never receives
                // null strings.
                val url = Uri.decode(arguments?.getString("url") ?: "")
                val title = Uri.decode(arguments?.getString("title") ?: "")
                // The true default applies only when arguments is null. A present bundle
                // without the key gives getBoolean's own result. Missing string arguments become
                // "" before Uri.decode.
                val showNavBar = arguments?.getBoolean("showNavBar") ?: true
                val bgColor = Uri.decode(arguments?.getString("bgColor") ?: "")
                val closePos = Uri.decode(arguments?.getString("closePos") ?: "")

                // Surrounding whitespace and one leading '#' are removed, so " #ff0000 " becomes
                // "ff0000".
                var colorHex = bgColor.trim().removePrefix("#")
                // A blank color, including a missing bgColor argument, uses p_2.b directly.
                val bgColorValue: Long = if (colorHex.isBlank()) {
                    p_2.b
                } else {
                    // Only 8- and 6-digit forms are parsed; 6 digits get an "FF" alpha prefix, so
                    // "ff0000" becomes "FFff0000". Any other length, such as "f00", gives null and
                    // p_2.b. A right-length string with non-hex characters makes Color.parseColor
                    // throw, and runCatching then falls back to p_2(p_2.b).
                    when (colorHex.length) {
                        8 -> colorHex
                        6 -> "FF$colorHex"
                        else -> null
                    }?.let { fullHex ->
                        runCatching { p_2(w_2.c(Color.parseColor("#$fullHex"))) }
                            .getOrDefault(p_2(p_2.b))
                            .value.toLong()
                    } ?: p_2.b
                }

                val trimmedClose = closePos.trim()
                // Blank closePos means RIGHT; otherwise the trimmed text is uppercased before
                // matching a CloseButtonSide name, so " right " matches RIGHT, and an unknown name
                // also falls back to RIGHT.
                val closePosition = if (trimmedClose.isBlank()) {
                    CloseButtonSide.RIGHT
                } else {
                    runCatching {
                        CloseButtonSide.valueOf(trimmedClose.uppercase())
                    }.getOrDefault(CloseButtonSide.RIGHT)
                }

                // IndexedAction(1) is built and stored only when c.P() gives o_2.a itself; unlike
                // branch 2 there is no change check, so an existing value is always reused.
                var callback = c.P()
                if (callback === o_2.a) {
                    callback = IndexedAction(1)
                    c.l0(callback)
                }
                // The dialog receives the parsed Long color and enum side, not the raw bgColor and
                // closePos strings.
                renderDialog(
                    title,
                    url,
                    bgColorValue,
                    closePosition,
                    showNavBar,
                    callback as () -> Unit,
                    c,
                    196608
                )
            }

            // Branches 4 and 12 to 18 pass null first and 0 last, using only p3.
            4 -> renderMessageScreen(null, p3 as t_2, 0)
            // Branches 5 and 6 keep only the bits of p4 set in 112, so p4 = 0x7F is passed on as
            // 0x70.
            5 -> ContributorsScreen(null, p2 as i_2, p3 as t_2, (p4 as Int) and 112)
            6 -> FeedRoute(r1.m_2.b, p2 as i_2, p3 as t_2, (p4 as Int) and 112)
            7 -> {
                val arguments = (p2 as i_2).arguments
                // A missing title gets a fixed default string, while a missing text becomes "".
                val title = arguments?.getString("title") ?: "\u5ba1\u6838\u7ed3\u679c"
                val text = arguments?.getString("text") ?: ""
                val bundle = arguments
                val extras: Map<String, String> = if (bundle != null) {
                    val map = LinkedHashMap<String, String>()
                    // Every key except title, text and names starting with "androidx"
                    // (case-sensitive) is copied when getString returns non-null for it, so keys
                    // holding non-string values are skipped. With title, text, id="7", androidx.x
                    // and an Int count, extras is {id=7}; LinkedHashMap keeps keySet order.
                    for (key in bundle.keySet()) {
                        if (key != "title" && key != "text" && !key.startsWith("androidx", false)) {
                            val value = bundle.getString(key)
                            if (value != null) {
                                map[key] = value
                            }
                        }
                    }
                    map
                } else {
                    // A null bundle yields an empty map rather than null, so ReviewResultScreen
                    // always gets a map.
                    emptyMap()
                }
                ReviewResultScreen(title, text, extras, null, p3 as t_2, 0)
            }

            8 -> {
                val arguments = (p2 as i_2).arguments
                val userId = arguments?.getString("userId") ?: ""
                // getInt returns 0 for an absent key, so the tab index is 0 both when the key is
                // missing and when there is no bundle.
                val initialTab = arguments?.getInt("initialTabIndex") ?: 0
                // showHeader and the view model are left to their defaults.
                composeIn(p3 as t_2, 0) { FilterScreen(userId, false, initialTab) }
            }

            9 -> {
                // pendingUpdate is read once into a local so the null check and the screen call
                // see the same value.
                val profile = ProfileUpdateChannels.pendingUpdate
                if (profile != null) {
                    (p3 as t_2).b0(-1172021367)
                    composeIn(p3, 0) { ProfileScreen(profile, ProfileUpdateChannels.updateSink) }
                    p3.p(false)
                } else {
                    (p3 as t_2).b0(-1171836607)
                    p3.p(false)
                    // Without a profile, no screen is called; if navControllerRef is null or get()
                    // returns null, nothing else happens. Otherwise n7.k(nav, 11) runs on the main
                    // thread: directly when already on it, else posted to a main-Looper Handler,
                    // so it runs asynchronously after being queued.
                    val nav = NavigationHelper.navControllerRef?.get()
                    if (nav != null) {
                        val action = n7.k(nav, 11)
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            action.invoke()
                        } else {
                            Handler(Looper.getMainLooper()).post { action.invoke() }
                        }
                    }
                }
            }

            10 -> {
                val p5 = p2 as i_2
                val c = p3 as t_2
                val arguments = p5.arguments
                val rawFieldType = arguments?.getString("fieldType") ?: ""
                val rawValue = arguments?.getString("initialValue") ?: ""
                val decodedValue = try {
                    // URL decoding as UTF-8 turns "+" into a space and "%41" into "A"; a malformed
                    // escape such as a trailing "%" throws, and the raw text is kept instead.
                    URLDecoder.decode(rawValue, StandardCharsets.UTF_8.toString())
                } catch (ignored: Exception) {
                    rawValue
                }
                // fieldType must equal a ConceptFormData constant name exactly, case included;
                // anything else, including "", falls back to NAME.
                val fieldType = runCatching { ConceptFormData.valueOf(rawFieldType) }
                    .getOrDefault(ConceptFormData.NAME)
                composeIn(c, 0) { ProfileFieldItem(fieldType, decodedValue) }
            }

            11 -> {
                val p5 = p2 as i_2
                val c = p3 as t_2
                val arguments = p5.arguments
                val tabValue = arguments?.getString("tab") ?: ""
                val filterValue = arguments?.getString("filter") ?: ""
                val userId = arguments?.getString("targetUserId") ?: ""

                // A blank or missing targetUserId is passed as null, not "".
                val defaultUserId = if (userId.isBlank()) null else userId
                // tab and filter must match FollowTab and FollowFilter names exactly; otherwise
                // FOLLOWING and DIMENSION are used.
                val imageItem = runCatching { FollowTab.valueOf(tabValue) }
                    .getOrDefault(FollowTab.FOLLOWING)
                val followSort = runCatching { FollowFilter.valueOf(filterValue) }
                    .getOrDefault(FollowFilter.DIMENSION)
                // Same one-time creation as branch 3, here with IndexedAction(16).
                var callback = c.P()
                if (callback === o_2.a) {
                    callback = IndexedAction(16)
                    c.l0(callback)
                }
                FollowListEntry(
                    imageItem,
                    followSort,
                    defaultUserId,
                    callback as () -> Unit,
                    null,
                    null,
                    c,
                    3072
                )
            }

            12 -> SettingsScreen(null, null, p3 as t_2, 0)
            13 -> AccountSettingsScreen(null, null, p3 as t_2, 0)
            14 -> LicenseFooterKt.drawLicenseFooter(null, p3 as t_2, 0)
            15 -> composeIn(p3 as t_2, 0) { LegalContent.displayLegalDocument() }
            16 -> FeedbackScreenKt.drawContactSection(null, p3 as t_2, 0)
            17 -> AboutScreenKt.drawLogoSection(null, p3 as t_2, 0)
            18 -> SettingsComposables.SettingsList(null, null, p3 as t_2, 0)
            19 -> {
                val c = p3 as t_2
                // The pending object is cast to the expected type, so a non-null object of another
                // type throws. When it is null, only the b0 and p calls run and no screen function
                // is called.
                val request = NavArgs.readPendingArg(p2 as i_2, c) as LikeListRequest?
                if (request != null) {
                    c.b0(-664704375)
                    LikeListScreen(null, request, c, 64)
                    c.p(false)
                } else {
                    c.b0(-664627340)
                    c.p(false)
                }
            }

            20 -> {
                val c = p3 as t_2
                val taskArgs = NavArgs.readPendingArg(p2 as i_2, c) as TaskArgs?
                if (taskArgs != null) {
                    c.b0(-677558259)
                    // Branch 20 passes taskArgs.value, not the TaskArgs object itself.
                    renderTask(null, taskArgs.value, c, 0)
                    c.p(false)
                } else {
                    c.b0(-677309608)
                    c.p(false)
                }
            }

            21 -> {
                val p5 = p2 as i_2
                val c = p3 as t_2
                val arguments = p5.arguments
                // Editor data comes from three sources in priority order: a pending PublishVideo
                // object, then Base64 JSON in the "params" argument, then only the "uri" argument.
                val publish = NavArgs.readPendingArg(p5, c) as PublishVideo?
                if (publish != null) {
                    c.b0(1325384208)
                    DescriptionEditor(
                        publish.videoUrl,
                        publish.feedId,
                        publish.taskId,
                        publish.initialTitle,
                        publish.initialDescription,
                        publish.initialConcepts,
                        publish.coverUrl,
                        publish.videoUrl,
                        publish.initialDuration,
                        publish.initialWidth,
                        publish.initialHeight,
                        publish.remixFeedId,
                        null,
                        c,
                        32768,
                        4096
                    )
                    c.p(false)
                } else {
                    c.b0(1326279271)
                    // The "uri" and "params" arguments are read only when no pending PublishVideo
                    // exists.
                    val videoUri = arguments?.getString("uri")
                    val encodedParams = arguments?.getString("params")
                    var params: PublishVideoNavParams? = null
                    if (encodedParams != null) {
                        // A missing or blank "params" both leave params null and lead to the
                        // uri-only editor.
                        val normalized = if (encodedParams.isBlank()) null else encodedParams
                        if (normalized != null) {
                            // params 是 Base64 编码的 JSON
                            params = runCatching {
                                val decoded = String(Base64.getDecoder().decode(normalized), Charsets.UTF_8)
                                Json.decodeFromString<PublishVideoNavParams>(decoded)
                            }.getOrNull()
                        }
                    }
                    if (params != null) {
                        c.b0(1326934704)
                        // Each ConceptSimple becomes a MentionEntity, with a null name turned into
                        // "" and both flags set to false.
                        val mentionEntities = params.initialAtConcepts.map { concept: ConceptSimple ->
                            MentionEntity(
                                concept.conceptId,
                                concept.name ?: "",
                                concept.avatar,
                                false,
                                false
                            )
                        }
                        // The text and the mentions are wrapped in one DescriptionEntity; a null
                        // initialDesc becomes "".
                        val description = DescriptionEntity(
                            params.initialDesc ?: "",
                            mentionEntities,
                            emptyList()
                        )
                        // params.videoUri takes precedence; the "uri" argument is used only when
                        // params.videoUri is null.
                        DescriptionEditor(
                            params.videoUri ?: videoUri,
                            params.feedId,
                            params.taskId,
                            params.initialTitle,
                            description,
                            params.initialConcepts,
                            params.coverUrl,
                            params.videoUrl,
                            params.duration,
                            params.width,
                            params.height,
                            null,
                            null,
                            c,
                            32768,
                            6144
                        )
                        c.p(false)
                    } else {
                        c.b0(1328287327)
                        // With neither a pending object nor usable params, only videoUri, possibly
                        // null, is passed, and every other value is null.
                        DescriptionEditor(
                            videoUri,
                            null,
                            null,
                            null,
                            null as DescriptionEntity?,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            c,
                            0,
                            8190
                        )
                        c.p(false)
                    }
                    // This p(false) closes the b0(1326279271) of the fallback path, after
                    // whichever inner b0/p pair params selected.
                    c.p(false)
                }
            }

            22 -> {
                val c = p3 as t_2
                val createArgs = NavArgs.readPendingArg(p2 as i_2, c) as CreationNavArgs?
                if (createArgs != null) {
                    c.b0(487742974)
                    // Only pending CreationNavArgs fields are forwarded; without them the screen
                    // receives nulls and false for every value.
                    CreateVideoScreen(
                        z1_2.c,
                        createArgs.initialDescription,
                        createArgs.initialConcepts,
                        createArgs.hideUploadButton,
                        createArgs.source,
                        createArgs.isLandscape,
                        createArgs.presetConfig,
                        c,
                        70,
                        24
                    )
                    c.p(false)
                } else {
                    c.b0(488242384)
                    CreateVideoScreen(null, null, null, false, null, null, null, c, 0, 511)
                    c.p(false)
                }
            }

            23 -> composeIn(p3 as t_2, 0) { showMainScreen() }
            24 -> {
                val c = p3 as t_2
                val emptySlot = o_2.a
                val preview = NavArgs.readPendingArg(p2 as i_2, c) as DraftPreview?
                if (preview != null) {
                    c.b0(53268128)
                    val previewData = preview.previewData
                    // onBack is built once as ProviderFactory(21) when its slot is o_2.a, and is
                    // never rebuilt for a new preview.
                    var onBack = c.P()
                    if (onBack === emptySlot) {
                        onBack = ProviderFactory(21)
                        c.l0(onBack)
                    }
                    val backCallback = onBack as () -> Unit
                    // onAction is rebuilt as ActionRunner(3, preview) whenever c.h(preview) is
                    // true or its slot is o_2.a, so a changed preview gets a new runner holding
                    // it.
                    val previewChanged = c.h(preview)
                    var onAction = c.P()
                    val actionFallback = previewChanged || onAction === emptySlot
                    if (actionFallback) {
                        onAction = ActionRunner(3, preview)
                        c.l0(onAction)
                    }
                    showPublishScreen(previewData, backCallback, onAction as () -> Unit, null, c, 48)
                    c.p(false)
                } else {
                    c.b0(53647103)
                    // Without a preview, MainLooperContinuation(2, null, 4) is stored once and
                    // passed to u_2.f with Unit as its second argument.
                    var effect = c.P()
                    if (effect === emptySlot) {
                        effect = MainLooperContinuation(2, null, 4)
                        c.l0(effect)
                    }
                    u_2.f(c, Unit, effect as Function2<Any?, Any?, Any?>)
                    c.p(false)
                }
            }

            25 -> {
                val c = p3 as t_2
                val emptySlot = o_2.a
                // Same pattern as branch 24: RemixPage fields when present, otherwise
                // MainLooperContinuation(2, null, 5) through u_2.f.
                val remixPage = NavArgs.readPendingArg(p2 as i_2, c) as RemixPage?
                if (remixPage != null) {
                    c.b0(1983491165)
                    RemixScreen(
                        remixPage.remixId,
                        remixPage.remixVideo,
                        remixPage.initialText,
                        null,
                        c,
                        0
                    )
                    c.p(false)
                } else {
                    c.b0(1983720224)
                    var effect = c.P()
                    if (effect === emptySlot) {
                        effect = MainLooperContinuation(2, null, 5)
                        c.l0(effect)
                    }
                    u_2.f(c, Unit, effect as Function2<Any?, Any?, Any?>)
                    c.p(false)
                }
            }

            // Only this branch returns its call's result and casts all four parameters, with p2 as
            // a Context instead of i_2.
            26 -> return v0.m_2(p1 as oj.i_2, p2 as Context, p3 as v0.o_2, p4 as i3.b_2)
            27 -> LoginScreen(null, p3 as t_2, 0)
            // A missing "phone" argument becomes "".
            28 -> VerifyCodeScreen(
                (p2 as i_2).arguments?.getString("phone") ?: "",
                null,
                p3 as t_2,
                0
            )

            else -> ContentScreen(null, p3 as t_2, 0)
        }
        // Any index outside 0 to 28, negatives included, reaches the else branch and
        // ContentScreen; every path except 26 ends here with Unit.
        return Unit
    }
}
