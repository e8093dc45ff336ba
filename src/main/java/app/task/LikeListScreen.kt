package app.task

import analytics.LikeListRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.core.NavigationHelper
import coil.compose.AsyncImage
import com.evbevio.sharedapi.FeedDetail
import composebridge.composeIn
import n7.k

/**
 * The video feed a [LikeListRequest] opens (NavDestinationContent kind 19): a vertical pager over
 * the request's feeds, starting at its initial index; each page shows the cover, title, author and
 * description, under a back button.
 */
@Composable
fun LikeListScreen(request: LikeListRequest, modifier: Modifier = Modifier) {
    VideoFeedPager(request.pager.items, request.initialIndex, modifier)
}

/** The single feed a search result opens (NavDestinationContent kind 20). */
@Composable
fun renderTask(feed: FeedDetail, modifier: Modifier = Modifier) {
    VideoFeedPager(listOf(feed), 0, modifier)
}

@Composable
private fun VideoFeedPager(feeds: List<FeedDetail>, initialIndex: Int, modifier: Modifier) {
    val pagerState = rememberPagerState(initialPage = initialIndex.coerceIn(0, maxOf(feeds.size - 1, 0))) { feeds.size }
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val feed = feeds[page]
            Box(modifier = Modifier.fillMaxSize()) {
                AsyncImage(
                    model = feed.content.cover ?: feed.content.thumbnailCover,
                    contentDescription = feed.title,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize(),
                )
                Column(modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(16.dp)) {
                    Text(text = "@" + (feed.creator.nickname ?: ""), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(text = feed.title, color = Color.White, fontSize = 15.sp)
                    if (feed.desc.isNotEmpty()) {
                        Text(text = feed.desc, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
                    }
                }
            }
        }
        IconButton(
            onClick = { NavigationHelper.navControllerRef?.get()?.let { k(it, 11)() } },
            modifier = Modifier.padding(top = 20.dp, start = 12.dp).size(44.dp),
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
        }
    }
}

/** The compiled form NavDestinationContent calls: the modifier is null there. */
fun LikeListScreen(modifier: Modifier?, request: LikeListRequest, composer: t_2, changed: Int) {
    composeIn(composer, changed) { LikeListScreen(request, modifier ?: Modifier) }
}

/** The compiled form NavDestinationContent calls: the modifier is null there. */
fun renderTask(modifier: Modifier?, feed: FeedDetail, composer: t_2, changed: Int) {
    composeIn(composer, changed) { renderTask(feed, modifier ?: Modifier) }
}
