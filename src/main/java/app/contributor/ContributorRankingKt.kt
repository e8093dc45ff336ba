/*
 * Draws a contributor ranking page. ContributorRankingScreen gets a ViewModel keyed by the ranking
 * id, collects its uiState and requests the first page whenever the list is empty, no error is set
 * and no refresh is running. It then fills one LazyColumn: a header first (image, title, and a
 * podium built from TopContributorItem), then exactly one of an error block, an empty block or one
 * ContributorRankingRow per item. The top bar is drawn over the list. The three plain functions at
 * the end run ContributorRankingEmpty, ContributorRankingHeader and TopContributorItem through
 * composeIn with a caller-supplied composer and changed flags.
 */
@file:JvmName("ContributorRankingKt")

package app.contributor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import composebridge.composeIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.AppTopBar
import app.contributor.MainViewModel as ContributorRankingViewModel
import app.concept.ui.dpToEm as nonScaledSp
import coil.compose.AsyncImage

@Composable
fun ContributorRankingEmpty() {
    // Full width with 40dp above and 60dp below, so the empty message sits in a band of fixed
    // height under the header.
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 40.dp, bottom = 60.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "\u6682\u65e0\u5176\u4ed6\u8d21\u732e\u8005",
            color = Color(0xFF999999),
            fontSize = nonScaledSp(15f),
            fontWeight = FontWeight.SemiBold
        )
    }
}

/** ContributorRankingEmpty in compiled form, as a list slot (app.feed.ui.DialogSlotLambda kind 16) calls it. */
fun showEmptyState(changed: Int, composer: t_2) = composeIn(composer, changed) { ContributorRankingEmpty() }

@Composable
fun ContributorRankingError(message: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A blank or whitespace-only message falls back to the built-in text, so the block never
        // shows an empty line above the retry button.
        Text(
            text = if (message.isNotBlank()) message else "\u52a0\u8f7d\u5931\u8d25",
            color = Color.White,
            fontSize = nonScaledSp(16f),
            fontWeight = FontWeight.Medium
        )
        Button(
            onClick = onRetry,
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF5C6F)),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 6.dp)
        ) {
            Text(text = "重试")
        }
    }
}

@Composable
fun ContributorRankingHeader(
    title: String,
    coverUrl: String,
    backgroundUrl: String?,
    topThree: TopThreeContributors,
    modifier: Modifier = Modifier
) {
    // The height is fixed at 366dp, so the image, the gradient and the bottom-aligned column all
    // share that one box.
    Box(modifier = modifier.fillMaxWidth().height(366.dp)) {
        // The background image wins over the cover when it is set
        val imageUrl = backgroundUrl?.takeIf { it.isNotBlank() } ?: coverUrl
        // If backgroundUrl is null or blank and coverUrl is also blank, no image request is made
        // and a translucent grey box fills the area.
        if (imageUrl.isNotBlank()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            Box(modifier = Modifier.fillMaxSize().background(Color.DarkGray.copy(alpha = 0.2f)))
        }
        // Fades from fully transparent at the top to the screen's own background colour
        // 0xFF010203, so the header blends into the list below it. endY is in pixels: at density 3
        // the box is 1098px tall, so the bottom edge reaches only about 1098/1200 ≈ 0.92 alpha.
        Box(
            modifier = Modifier.fillMaxSize().background(
                Brush.verticalGradient(
                    colors = listOf(Color(0xFF010203).copy(alpha = 0f), Color(0xFF010203)),
                    startY = 0f,
                    endY = 1200f
                )
            )
        )
        // Arrangement.Bottom stacks title, subtitle and podium against the bottom 10dp of the
        // header, on top of the image and the gradient.
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = 10.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = nonScaledSp(28f),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = "\u8d21\u732e\u8005\u699c\u5355",
                modifier = Modifier.padding(top = 4.dp),
                color = Color.White,
                fontSize = nonScaledSp(16f),
                fontWeight = FontWeight.Normal
            )
            TopThreePodium(topThree.first, topThree.second, topThree.third)
        }
    }
}

@Composable
fun ContributorRankingRow(item: ContributorRankItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 10.dp)
            .noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Pads the rank to two digits: 7 shows as "07" and 12 as "12". Larger ranks such as 123
        // print in full inside the 30dp right-aligned column.
        Text(
            text = String.format("%02d", item.rank),
            modifier = Modifier.width(30.dp),
            color = Color.White,
            fontSize = nonScaledSp(12f),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The weight(1f) pill takes all width left after the 30dp rank and the 10dp spacer. A
        // 152dp corner radius is far more than half of the 40dp height, so the ends are fully
        // rounded.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
                .background(Color(0xFF463B4F).copy(alpha = 0.5f), RoundedCornerShape(152.dp))
                .padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = item.avatar,
                contentDescription = item.nickname,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color.LightGray.copy(alpha = 0.3f))
                    .border(1.dp, Color(0xFFEED459), CircleShape),
                contentScale = ContentScale.Crop
            )
            // weight(1f) makes the nickname absorb the spare width and shorten with an ellipsis,
            // so the value column on its right keeps its fixed place.
            Text(
                text = item.nickname,
                modifier = Modifier.padding(start = 14.dp).weight(1f),
                color = Color.White,
                fontSize = nonScaledSp(12f),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The fixed 70dp width minus 14dp of padding on each side leaves 42dp for the value,
            // so long numbers are cut with an ellipsis.
            Text(
                text = item.contributionValue.toString(),
                modifier = Modifier.width(70.dp).padding(horizontal = 14.dp),
                color = Color(0xFFEED459),
                fontSize = nonScaledSp(15f),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun ContributorRankingTopBar(onBack: () -> Unit, onShareClick: () -> Unit, modifier: Modifier = Modifier) {
    // The title is empty, so the header's own title text is the only title on screen.
    AppTopBar(
        title = "",
        onBack = onBack,
        modifier = modifier,
        actions = {
            IconButton(onClick = onShareClick) {}
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContributorRankingScreen(
    id: String,
    coverUrl: String,
    backgroundUrl: String?,
    title: String,
    modifier: Modifier = Modifier,
    viewModel: ContributorRankingViewModel = viewModel(key = "ContributorRankingVM:" + id) {
        ContributorRankingViewModel(id)
    }
) {
    val uiState by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()
    // derivedStateOf turns the changing scroll index into one boolean, so readers are notified
    // only when it flips between 0 and above 0.
    val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // The effect restarts whenever any key changes, scrolling past the header included, and on
    // each run re-checks the condition. A reload therefore starts only while there is nothing to
    // show, no error and no refresh running.
    LaunchedEffect(isScrolled, uiState.errorMessage, uiState.items, uiState.topThree, uiState.isRefreshing) {
        if (uiState.items.isEmpty() && uiState.errorMessage == null && !uiState.isRefreshing) {
            viewModel.fetchPage(true)
        }
    }
    // With enabled = false the pull gesture is switched off, so onRefresh is not started by
    // pulling. isRefreshing is still passed through from uiState.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF010203))
            .pullToRefresh(
                isRefreshing = uiState.isRefreshing,
                state = pullToRefreshState,
                enabled = false,
                onRefresh = { viewModel.fetchPage(true) }
            )
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // The header is always the first list item, so it scrolls away with the content and
            // moves firstVisibleItemIndex past 0.
            item {
                ContributorRankingHeader(title, coverUrl, backgroundUrl, uiState.topThree)
            }
            // uiState is a delegated property, so its errorMessage cannot be smart-cast. Copying
            // it to a local lets the branch below use it as non-null.
            val errorMessage = uiState.errorMessage
            // Order matters: an error is shown even if items exist, and the empty block appears
            // only when there is no error.
            when {
                // Retry uses the same fetchPage(true) call as the initial load.
                errorMessage != null -> item {
                    ContributorRankingError(errorMessage, onRetry = { viewModel.fetchPage(true) })
                }
                uiState.items.isEmpty() -> item {
                    ContributorRankingEmpty()
                }
                else -> items(uiState.items) { contributor ->
                    ContributorRankingRow(contributor, onClick = {})
                }
            }
        }
        // Declared after the LazyColumn in the same Box, so it is drawn on top of the list.
        ContributorRankingTopBar(onBack = {}, onShareClick = {})
    }
}

@Composable
fun TopContributorItem(
    item: ContributorRankItem?,
    rank: Int,
    borderColor: Color,
    countColor: Color,
    size: Dp,
    modifier: Modifier = Modifier
) {
    // A null item is made fully transparent rather than left out, so it still takes its width and
    // the podium keeps its spacing. Clicks on it are also disabled.
    Column(
        modifier = Modifier
            .width(size)
            .alpha(if (item != null) 1f else 0f)
            .noRippleClickable(enabled = item != null) {},
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 20dp bottom padding leaves room for the rank badge, which the 12dp offset pushes
        // partly below the avatar circle.
        Box(
            modifier = Modifier.padding(bottom = 20.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape)
                    .background(Color.DarkGray.copy(alpha = 0.2f))
                    .border(2.dp, borderColor, CircleShape)
            ) {
                // Only a non-null, non-blank avatar starts an image load. Otherwise the grey
                // circle and coloured border are shown empty.
                if (!item?.avatar.isNullOrBlank()) {
                    AsyncImage(
                        model = item?.avatar,
                        contentDescription = item?.nickname,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // Ranks 1 to 3 get their own badge colours, which match the border colours
            // TopThreePodium passes in. Any other rank gets light grey.
            Box(
                modifier = Modifier
                    .offset(y = 12.dp)
                    .size(23.dp)
                    .background(
                        when (rank) {
                            1 -> Color(0xFFF4FF00)
                            2 -> Color(0xFF00FFD1)
                            3 -> Color(0xFFAD42FF)
                            else -> Color.LightGray
                        },
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = rank.toString(),
                    color = Color(0xFF0E0516),
                    fontSize = nonScaledSp(14f),
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // A null item or blank nickname shows a single space, so the text line keeps its height
        // and the three podium columns stay level.
        Text(
            text = item?.nickname?.ifBlank { " " } ?: " ",
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.White,
            fontSize = nonScaledSp(13f),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A number's toString is never blank, so the " " fallback applies only when item is null.
        Text(
            text = item?.let { it.contributionValue.toString() }?.takeIf { it.isNotBlank() } ?: " ",
            color = countColor,
            fontSize = nonScaledSp(18f),
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun TopThreePodium(
    first: ContributorRankItem?,
    second: ContributorRankItem?,
    third: ContributorRankItem?,
    modifier: Modifier = Modifier
) {
    // Items are placed second, first, third, so first sits in the middle. Bottom alignment lets
    // the larger 111dp first-place column rise above the two 78dp ones.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        TopContributorItem(second, 2, Color(0xFF00FFD1), Color(0xFF00FFD1), 78.dp)
        TopContributorItem(first, 1, Color(0xFFF4FF00), Color(0xFFF4FF00), 111.dp)
        TopContributorItem(third, 3, Color(0xFFAD42FF), Color(0xFFAD42FF), 78.dp)
    }
}

@Composable
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick
    )

/** ContributorRankingHeader in its compiled form: app.ui.ComposeContentLambda kind 2 restarts it under this name. */
fun showRankingCard(title: String, coverUrl: String, backgroundUrl: String?, topThree: TopThreeContributors, modifier: Modifier, composer: t_2, changed: Int) =
    composeIn(composer, changed) { ContributorRankingHeader(title, coverUrl, backgroundUrl, topThree, modifier) }

/** TopContributorItem in its compiled form (colours as their packed values, size in dp): ItemParamsLambda restarts it under this name. */
fun showRankBadge(item: ContributorRankItem?, rank: Int, borderColor: Long, countColor: Long, size: Float, modifier: Modifier?, composer: t_2, changed: Int) =
    composeIn(composer, changed) { TopContributorItem(item, rank, Color(borderColor.toULong()), Color(countColor.toULong()), size.dp, modifier ?: Modifier) }
