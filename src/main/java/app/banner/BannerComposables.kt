/*
 * Draws the banner area: a 150 dp auto-advancing pager of image cards with page dots, a black host
 * screen, and a search-style placeholder row. BannerHost collects four state flows from
 * BannerViewModel and passes them, with the view model, to DispatchLambda inside the LazyColumn
 * content. BannerList owns the pager state, turns each ActivityBannerItem into a BannerItem, and
 * reports taps by page index. On its first composition the host sends a retry action, so the view
 * model starts loading picks.
 */
@file:JvmName("BannerComposables")

package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import app.concept.ui.nonScaledSp
import app.share2.DispatchLambda

/**
 * Stacks three layers in draw order: the cropped image, then a transparent-to-black gradient, then
 * the title. The clip comes before background and clickable, so both the fill and the touch ripple
 * keep the 18 dp rounded corners.
 */
@Composable
fun BannerItem(imageUrl: String, title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFF1E1E22))
            .clickable { onClick() }
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // Darkens the lower part so the title stays readable
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.3f))))
        )
        // BannerList passes an empty string for a banner without a title, so no caption is drawn
        // and only the gradient shows over the image.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 12.dp),
                color = Color.White,
                fontSize = 14.nonScaledSp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                maxLines = 2
            )
        }
    }
}

/**
 * The index given to onClick is the page number, which equals the position in banners because page
 * n renders banners[n].
 */
@Composable
fun BannerList(banners: List<ActivityBannerItem>, onClick: (Int) -> Unit) {
    // The page count is read through a lambda, so the pager follows banners.size when the list
    // changes size.
    val pagerState = rememberPagerState { banners.size }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = true
        ) { page ->
            val banner = banners[page]
            // Null image addresses and titles become empty strings here.
            BannerItem(
                imageUrl = banner.imageUrl.orEmpty(),
                title = banner.title.orEmpty(),
                onClick = { onClick(page) }
            )
        }
        // With zero or one banner there is nothing to switch to, so no dots are drawn.
        if (banners.size > 1) {
            // Page indicator dots
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 24.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                repeat(banners.size) { index ->
                    val selected = index == pagerState.currentPage
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(if (selected) Color.White else Color.White.copy(alpha = 0.35f))
                    )
                }
            }
        }
    }
    // Keyed on the pager state and the count, so the loop restarts whenever the list grows or
    // shrinks. Every 3000 ms it scrolls one page forward and wraps with the modulo: with 3
    // banners, page 2 goes to (2+1)%3 = 0. With one banner or none, the effect returns at once and
    // the loop never starts, which also avoids a modulo by zero.
    LaunchedEffect(pagerState, banners.size) {
        if (banners.size > 1) {
            while (true) {
                delay(3000)
                pagerState.animateScrollToPage((pagerState.currentPage + 1) % banners.size)
            }
        }
    }
}

@Composable
fun BannerHost(modifier: Modifier = Modifier, visible: Boolean, viewModel: BannerViewModel = koinViewModel()) {
    val banners = viewModel.banners.collectAsState()
    val topPicks = viewModel.topPicks.collectAsState()
    val loading = viewModel.loading.collectAsState()
    val endReached = viewModel.endReached.collectAsState()
    Surface(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        color = Color.Black
    ) {
        // The column's items (placeholder, banners, featured cards, footer) are DispatchLambda kind 3's,
        // as the compiled body (app.ui.ComposeContentLambda kind 8) lays them out; entering asks for the picks.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) { DispatchLambda(viewModel, banners, topPicks, loading, endReached, 3).invoke(this) }
        // Keyed on the view model, so it fires once per instance entering composition. Retry
        // resets paging and fetches the first page of picks when none are held. It loads banners
        // only if the view model has not read them yet.
        LaunchedEffect(viewModel) { viewModel.onAction(SearchEvent.retry) }
    }
}

/**
 * Modifier order matters here. The top padding lies outside the clip, while the inner padding
 * comes after clickable, so both the tinted rounded background and the touch area include the
 * space around the icon.
 */
@Composable
fun BannerPlaceholder(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(Color(0xFF232229).copy(alpha = 0.61f))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "",
            modifier = Modifier.size(21.dp),
            tint = Color.White.copy(alpha = 0.8f)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "",
            color = Color.White.copy(alpha = 0.9f),
            fontSize = 14.nonScaledSp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif
        )
    }
}
