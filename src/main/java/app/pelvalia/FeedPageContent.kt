package app.pelvalia

import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.feed7.DialogController
import app.player.session.PlayerCoordinator
import coil.compose.AsyncImage
import composebridge.composeIn
import org.koin.compose.koinInject

/**
 * One page of the feed page's pager (page index, composer, changed): the video's cover, its player
 * surface while it is the selected video (playing while [isPlaying]), and its author, title and
 * description. A page past the end of [videos] is an empty box.
 */
class FeedPageContent(
    private val videos: State<*>,
    private val controller: FeedController,
    private val isPlaying: Boolean,
    @Suppress("unused") private val dialog: DialogController,
    @Suppress("unused") private val source: String,
    @Suppress("unused") private val labels: Any?,
    @Suppress("unused") private val viewModel: SingleVideoFeedViewModel,
    @Suppress("unused") private val refreshing: State<*>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(page: Any?, composer: Any?, changed: Any?): Any? {
        composeIn((composer as t_2).real, 0) { VideoPage(page as Int) }
        return Unit
    }

    @Composable
    private fun VideoPage(page: Int) {
        val item = (videos.value as List<*>).getOrNull(page) as VideoItem?
        if (item == null) {
            Box(Modifier.fillMaxSize())
            return
        }
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            AsyncImage(
                model = item.thumbnailUrl?.toString(),
                contentDescription = item.title,
                contentScale = if (isPortrait(item)) ContentScale.Crop else ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
            if (controller.currentIndex == page) VideoSurface(item)
            Column(Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(16.dp)) {
                Text("@" + item.author.name, color = Color.White, fontSize = 16.sp)
                if (!item.title.isNullOrEmpty()) Text(item.title, color = Color.White, fontSize = 15.sp)
                if (item.desc.isNotEmpty()) Text(item.desc, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
            }
        }
    }

    /** The player session of [item] drawn on a SurfaceView; it starts playing once the surface exists if the page plays. */
    @Composable
    private fun VideoSurface(item: VideoItem) {
        val player = koinInject<PlayerCoordinator>()
        val session = remember(item.id) { player.getSession(item.id, item.videoUrl.toString(), false) }
        val play by rememberUpdatedState(isPlaying)
        AndroidView(
            factory = { context ->
                SurfaceView(context).apply {
                    holder.addCallback(object : SurfaceHolder.Callback {
                        override fun surfaceCreated(holder: SurfaceHolder) = session.attachAndMaybePlay(holder.surface, play)
                        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
                        override fun surfaceDestroyed(holder: SurfaceHolder) = session.detach2()
                    })
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
