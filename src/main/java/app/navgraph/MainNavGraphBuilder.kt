package app.navgraph

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.fragment.app.FragmentActivity
import composebridge.ObfuscatedBlock
import l1.e_2

/**
 * The route table of the main NavHost (ComposeLambda type 1), built for the host activity
 * (ComposeActivity). Each route names its body by class: a holder field (`Holder#field`), a
 * multi-kind body and its index (`Body@index`) or a body class of its own. A route whose body
 * class is not in the build is left out, so it joins the graph as soon as its file compiles.
 */
class MainNavGraphBuilder(val actions: FragmentActivity) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        for (route in routes) {
            val content = body(route.body) ?: continue
            // The share panel is a sheet over the page that opened it, which stays composed
            // beneath (and keeps collecting its view model's events, e.g. the 拉黑 toast).
            if (route.pattern == "share/panel") {
                builder.dialog(route.pattern, route.arguments, dialogProperties = DialogProperties(usePlatformDefaultWidth = false)) { entry ->
                    ObfuscatedBlock.call(content, null, entry, currentComposer, 0)
                }
            } else {
                builder.composable(route.pattern, route.arguments, content = unchecked(content))
            }
        }
    }

    class Route(val pattern: String, val body: String, val arguments: List<NamedNavArgument> = emptyList())

    companion object {
        private const val CONTENT = "app.nav.NavDestinationContent"
        private const val DESTINATION = "app.destinations.ComposeDestination"

        private fun text(name: String, default: String = "") = navArgument(name) { type = NavType.StringType; defaultValue = default }
        private fun flag(name: String, default: Boolean) = navArgument(name) { type = NavType.BoolType; defaultValue = default }
        private fun optional(name: String) = navArgument(name) { type = NavType.StringType; nullable = true; defaultValue = null }
        private fun number(name: String) = navArgument(name) { type = NavType.IntType; defaultValue = 0 }

        /** The id NavArgs.toRouteArg puts in the route; -1 when the route is opened without one. */
        private val pending = navArgument("_pendingNavParam") { type = NavType.IntType; defaultValue = -1 }
        private const val PENDING = "_pendingNavParam={_pendingNavParam}"
        private val onboarding = listOf(flag("showsSystemBackButton", false), flag("lockCreatedConcept", true), text("source", "onboarding"))
        private const val ONBOARDING = "showsSystemBackButton={showsSystemBackButton}&lockCreatedConcept={lockCreatedConcept}&source={source}"

        val routes = listOf(
            Route("main", "app.nav.ComposableSingletons#lambda1"),
            Route("main/force_update", "app.nav.ComposableSingletons#lambda3"),
            Route("main/personal_info_consent", "app.navgraph.ConsentRouteBody"),
            Route(
                "main/webview?url={url}&title={title}&showNavBar={showNavBar}&bgColor={bgColor}&closePos={closePos}",
                "app.nav.ComposableSingletons#lambda4",
                listOf(text("url"), text("title"), flag("showNavBar", true), text("bgColor"), text("closePos")),
            ),
            Route("login/phone", "$CONTENT@27"),
            Route("login/verify-code/{phone}", "$CONTENT@28", listOf(navArgument("phone") { type = NavType.StringType })),
            Route("login/onboarding-intro-pager", "$CONTENT@-1"),
            Route("login/onboarding-guide-choice?$ONBOARDING", "$DESTINATION@0", onboarding),
            Route(
                "login/character-image-result?mode={mode}&value={value}&$ONBOARDING",
                "$DESTINATION@2",
                listOf(text("mode"), text("value")) + onboarding,
            ),
            Route(
                "selroza/detail?conceptId={conceptId}&name={name}&avatar={avatar}",
                "$DESTINATION@3",
                listOf(text("conceptId"), text("name"), text("avatar")),
            ),
            Route(
                "selroza/createinfo?conceptId={conceptId}&initialAvatarURL={initialAvatarURL}&source={source}&$PENDING",
                "$DESTINATION@4",
                listOf(text("conceptId"), text("initialAvatarURL"), text("source"), pending),
            ),
            Route("selroza/characterprofile?$PENDING", "$DESTINATION@5", listOf(pending)),
            Route(
                "selroza/imagegenerator?imageType={imageType}&taskId={taskId}&prompt={prompt}&referenceURL={referenceURL}&generatedImages={generatedImages}",
                "$DESTINATION@6",
                listOf(text("imageType", "reference"), text("taskId"), text("prompt"), text("referenceURL"), text("generatedImages")),
            ),
            Route(
                "selroza/contributor_ranking?conceptId={conceptId}&name={name}&avatar={avatar}&background={background}",
                "$DESTINATION@7",
                listOf(text("conceptId"), text("name"), text("avatar"), text("background")),
            ),
            Route("search/page", "app.compose3.ComposeCacheKeys#cacheKey"),
            Route("share/panel", "app.theme.ScreenContentLambda@19"),
            Route("share/report?$PENDING", "app.share5.ComposeLambdas#destinationContent", listOf(pending)),
            Route(
                "profile/detail?userId={userId}&initialTabIndex={initialTabIndex}",
                "app.theme.typography.TypeScale#localTypography",
                listOf(text("userId"), number("initialTabIndex")),
            ),
            Route("profile/edit", "app.theme.typography.TypeScale#localTypography10"),
            Route(
                "profile/edit/field?fieldType={fieldType}&initialValue={initialValue}",
                "app.theme.typography.TypeScale#localTypography11",
                listOf(text("fieldType"), text("initialValue")),
            ),
            Route(
                "profile/followlist?tab={tab}&filter={filter}&targetUserId={targetUserId}",
                "app.theme.typography.TypeScale#localTypography2",
                listOf(text("tab"), text("filter"), text("targetUserId")),
            ),
            Route("profile/settings", "app.theme.typography.TypeScale#localTypography3"),
            Route("profile/settings/business-license", "app.theme.typography.TypeScale#localTypography8"),
            // The settings rows' pages (SettingsRoutes) and the debug page (TaskRunner kind 9).
            Route("profile/settings/account", "app.theme.typography.TypeScale#localTypography4"),
            Route("profile/settings/about", "app.theme.typography.TypeScale#localTypography5"),
            Route("profile/settings/legal", "app.theme.typography.TypeScale#localTypography6"),
            Route("profile/settings/feedback", "app.theme.typography.TypeScale#localTypography7"),
            Route("profile/settings/debug-info", "app.theme.typography.TypeScale#localTypography9"),
            // The message centre (a message link, SimpleRouteHandler 4), its entrances' lists (the
            // system messages, the likes and follows), the review result (a review-notification link,
            // SimpleRouteHandler 4) and the one-feed player a video search result opens
            // (VideoSearchListViewModel, TaskArgs).
            Route("message", "app.theme.colors.ColorPalettes#localColorPalette"),
            Route("message/system", "$CONTENT@5"),
            Route("message/like_follow", "$CONTENT@6"),
            Route(
                "message/review_result?title={title}&text={text}",
                "app.theme.colors.ColorPalettes#localColor3",
                listOf(optional("title"), optional("text")),
            ),
            // The comment drawer of a video (CommentPanelController.openCommentPanel; ScreenContentLambda kind 1).
            Route(
                "video_feed/comment_panel?feedId={feedId}&locateCommentId={locateCommentId}&remixFlag={remixFlag}",
                "app.theme.ScreenContentLambda@1",
                listOf(text("feedId"), text("locateCommentId"), text("remixFlag")),
            ),
            Route("video_feed/search_video_feed?$PENDING", "$CONTENT@20", listOf(pending)),
            // The video feed a LikeListRequest opens (UiEventSender.send: the video link, the liked list, a message).
            Route("video_feed/video_list?$PENDING", "$CONTENT@19", listOf(pending)),
            Route(
                "publish/publish_video?uri={uri}&params={params}&$PENDING",
                "app.navigation.ComposableLambdas#buttonLambda",
                listOf(optional("uri"), optional("params"), pending),
            ),
            Route("publish/creation?$PENDING", "app.navigation.ComposableLambdas#titleLambda", listOf(pending)),
            Route("publish/drafts", "app.navigation.ComposableLambdas#iconLambda"),
            Route("publish/draft_preview?$PENDING", "app.navigation.ComposableLambdas#contentLambda", listOf(pending)),
            Route("publish/remix_page?$PENDING", "app.navigation.ComposableLambdas#footerLambda", listOf(pending)),
        )

        /**
         * A composable lambda answers Kotlin's function-type casts with its first arity (2), so the
         * body is handed on unchecked; navigation calls it as the four-argument function it is.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> unchecked(content: Any): T = content as T

        /** A body that takes only the back-stack entry (entry, composer, changed), as a route's four-argument body. */
        private class EntryBody(val block: Any) : (Any?, Any?, Any?, Any?) -> Any? {
            override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? = ObfuscatedBlock.call(block, entry, composer, changed)
        }

        /** The body named by [name], or null while its class is not in the build. */
        fun body(name: String): Any? = try {
            if ('#' in name) {
                val (holder, field) = name.split('#')
                Class.forName(holder).getField(field).get(null)
            } else if ('@' in name) {
                val (owner, index) = name.split('@')
                val block = Class.forName(owner).getConstructor(Int::class.javaPrimitiveType).newInstance(index.toInt())
                e_2(if (block is Function3<*, *, *, *>) EntryBody(block) else block, name.hashCode(), false)
            } else {
                Class.forName(name).getConstructor().newInstance()
            }
        } catch (missing: ClassNotFoundException) {
            null
        } catch (missing: NoClassDefFoundError) {
            null
        }
    }
}
