package app.video2

import android.content.Intent
import app.feed7.CommentPanelController
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext

/**
 * The `video` link from the start: VideoRouteHandler reads the feed from `feed/detail` and its
 * LikeListRequest opens the video feed page on it, the feed's card with its actions (and its comments when the
 * link asks); a feed the server does not have opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.videolinktest"])
class VideoLinkTest {
    private val controller = Screen.launcher()

    @After
    fun tearDown() {
        Screen.close(controller)
        BackendServer.stop()
    }

    @Test
    fun linkOpensTheVideoAndAMissingOneNothing() {
        val activity = controller.setup().get()
        assertTrue(Screen.waitFor { "个人信息保护指引" in Screen.texts(activity) })
        assertTrue(Screen.agree(activity))
        BackendServer.table("users")["u9"] = buildJsonObject { put("userId", "u9"); put("nickname", "小雪") }
        BackendServer.table("feeds")["v1"] = buildJsonObject {
            put("feedId", "v1"); put("creatorId", "u9"); put("publishTime", 1); put("title", "湖边的鹅"); put("desc", "排队过马路")
            put("content", buildJsonObject { put("url", "${BackendServer.start()}/videos/v1.mp4") })
        }

        controller.newIntent(Intent().putExtra("zaoci_deeplink", "zaoci://x/app/page/video?feedId=gone"))
        Screen.settle(1500)
        assertEquals("main", Screen.route())

        controller.newIntent(Intent().putExtra("zaoci_deeplink", "zaoci://x/app/page/video?feedId=v1"))
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("video_feed/video_list") == true })
        assertTrue(Screen.waitFor { "湖边的鹅" in Screen.texts(activity) && "@小雪" in Screen.texts(activity) })
        // The page is the feed's card (ExternalSingleVideoFeedViewModel's item through VideoItemSlot): its actions show.
        assertTrue(Screen.texts(activity).containsAll(listOf("点赞", "评论", "分享")))

        // A link asking for the comments opens them on the video's first appearance, at the given comment.
        val comments = GlobalContext.get().get<CommentPanelController>()
        controller.newIntent(Intent().putExtra("zaoci_deeplink", "zaoci://x/app/page/video?feedId=v1&autoShowComment=true&commentId=c9"))
        assertTrue(Screen.waitFor { comments.feedIdState.value == "v1" && comments.locateCommentIdState.value == "c9" })
    }
}
