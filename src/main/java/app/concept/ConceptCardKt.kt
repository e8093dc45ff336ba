/*
 * Builds the header of a concept detail screen in Jetpack Compose: a square cover image under a
 * fading gradient, the title, an author line with follow and like buttons, four counters, and
 * below them a rich-text introduction followed by a loading spinner or a placeholder line.
 * DrameLor collects the view model's uiState flow and substitutes empty defaults when it is null.
 * It then hands the header, detail, contributor count, follow-loading flag and view-model
 * callbacks to ConceptCard. ConceptCard holds only three pieces of its own state: follow status,
 * fan count and the introduction's expand flag. When a ToggleEntry is given, the first two come
 * from its flows rather than from the detail, and StatItem draws each counter.
 */
package app.concept

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.concept2.ConceptHeaderState as ConceptDetailViewModel
import app.media.picker.UiHelpers.formatCountSafe as formatCount
import app.toggle.ToggleEntry
import coil.compose.AsyncImage
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity
import com.evbevio.selroza.features.descriptioneditor.richtext.RichTextViewer
import com.evbevio.sharedapi.ConceptDetail

/** Shows the concept header: cover, title, author, stats and related concepts. */
@Composable
fun ConceptCard(
    state: DetailHeaderViewState,
    detail: ConceptDetail?,
    contributorCount: Int,
    followToggle: ToggleEntry?,
    following: Boolean,
    onFollowTap: () -> Unit,
    onLikeTap: () -> Unit,
    onMentionTap: (MentionEntity) -> Unit,
    onContributorTap: () -> Unit,
    onCreatorTap: () -> Unit,
    onCoverTap: () -> Unit,
    isLoading: Boolean,
    placeholderText: String?,
) {
    // Prefers the shared toggle's flow so the follow state matches other views of the same
    // concept. Without a toggle it falls back to local state seeded from detail, where status
    // 1 means followed and a null detail or follow means not followed. The remember is keyed on
    // that status, so the local state is reseeded when detail changes later.
    val statusHolder = followToggle?.isSelected?.collectAsState(initial = detail?.follow?.status == 1)
        ?: remember(detail?.follow?.status) { mutableStateOf(detail?.follow?.status == 1) }
    // Same flow-or-local pattern as the follow status, but the local fallback is remembered
    // without a key, so it keeps the first fan count it saw even if detail changes later; a null
    // here is resolved again when the counter is drawn.
    val fanCountHolder = followToggle?.count?.collectAsState(initial = detail?.counter?.fanCount)
        ?: remember { mutableStateOf(detail?.counter?.fanCount) }
    // Recomputed only when imageURL or avatarURL changes. The first non-null of the two wins.
    val coverModel = remember(state.imageURL, state.avatarURL) { state.imageURL ?: state.avatarURL }
    // Outer column stacks the cover block and the introduction block; its background also shows
    // through where the gradient below becomes opaque.
    Column(
        modifier = Modifier.fillMaxWidth().background(Color(0xFF141417)),
    ) {
        // The cover area is a square as wide as the card; children of this Box are drawn in order,
        // so the gradient and text lie on top of the image.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(Color(0xFF19191E)),
        ) {
            // The cover only reacts to taps when there is a non-blank model to show, so an empty
            // or missing image cannot trigger onCoverTap.
            AsyncImage(
                model = coverModel,
                contentDescription = state.title,
                modifier = Modifier.fillMaxSize().clickable(enabled = !coverModel.isNullOrBlank(), onClick = onCoverTap),
                contentScale = ContentScale.Crop,
            )
            // In pixels, the overlay stays fully transparent above y = 300 and fully opaque from y
            // = 1000, so in a 1080 px square the bottom 80 px match the card colour and the text
            // stays legible.
            Box(
                modifier = Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        listOf(Color(0xFF141417).copy(alpha = 0f), Color(0xFF141417)),
                        startY = 300f,
                        endY = 1000f,
                    )
                ),
            )
            // Arrangement.Bottom pins the title, author row and counters to the lower edge of the
            // square, over the opaque part of the gradient.
            Column(
                modifier = Modifier.fillMaxSize().padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Bottom,
            ) {
                // A whitespace-only title is replaced so nothing visible is drawn instead of stray
                // spaces.
                val descriptionText = if (state.title.isBlank()) "" else state.title
                Text(
                    text = descriptionText,
                    // Soft shadow behind the title so it stays readable over the cover
                    modifier = Modifier.drawBehind {
                        drawIntoCanvas { canvas ->
                            val paint = Paint()
                            paint.asFrameworkPaint().apply {
                                color = Color.DarkGray.copy(alpha = 0.6f).toArgb()
                                maskFilter = BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL)
                            }
                            // The rectangle covers the text bounds shifted 2 px down; with the 6
                            // px blur it shows as a dark halo slightly below the glyphs.
                            canvas.drawRect(0f, 2f, size.width, size.height + 2f, paint)
                        }
                    },
                    color = Color.White,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.W800,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.height(6.dp))
                // The author row gets the same kind of shadow, but lighter, with a 1 px offset and
                // a 2 px blur.
                Row(
                    modifier = Modifier.fillMaxWidth().drawBehind {
                        drawIntoCanvas { canvas ->
                            val paint = Paint()
                            paint.asFrameworkPaint().apply {
                                color = Color.DarkGray.copy(alpha = 0.4f).toArgb()
                                maskFilter = BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL)
                            }
                            canvas.drawRect(0f, 1f, size.width, size.height + 1f, paint)
                        }
                    },
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val authorName = state.author
                    // The author block is hidden when the author is blank or the detail is marked
                    // deleted; a null detail does not count as deleted, so it shows before loading
                    // finishes.
                    if (!authorName.isBlank() && detail?.isDeleted != 1) {
                        // weight with fill = false lets this block shrink to leave room for the
                        // buttons without being stretched when the name is short.
                        Row(
                            modifier = Modifier.weight(1f, fill = false),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The name takes the remaining width inside the block and wraps up to
                            // three lines, so a long name does not push the label and type chip
                            // out of the row.
                            Text(
                                text = authorName,
                                modifier = Modifier.weight(1f, fill = false).clickable(onClick = onCreatorTap),
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                                textDecoration = TextDecoration.Underline,
                                maxLines = 3,
                            )
                            Text(
                                text = "创造的",
                                color = Color.White.copy(alpha = 0.92f),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W400,
                            )
                            // The outlined type chip appears only when the detail carries a type
                            // label.
                            val typeLabelText = detail?.typeLabel
                            if (typeLabelText != null) {
                                Text(
                                    text = typeLabelText.name,
                                    modifier = Modifier
                                        .border(1.dp, Color(0xFFB5FF00), RoundedCornerShape(9.5.dp))
                                        .padding(horizontal = 6.dp, vertical = 1.dp),
                                    color = Color(0xFFB5FF00),
                                    fontSize = 11.sp,
                                )
                            }
                        }
                    }
                    // A small, non-filling weighted gap separates the author block from the
                    // buttons and collapses when space is tight.
                    Spacer(Modifier.fillMaxWidth().weight(0.3f, fill = false))
                    // Follow and like buttons share the deleted check with the author block, so a
                    // null detail still shows them.
                    if (detail?.isDeleted != 1) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            val isFollowing = statusHolder.value
                            // The followed look needs both a true status and no follow request in
                            // flight; for example, status true with following = false gives
                            // showFollowed = true, while following = true always shows the
                            // spinner.
                            val showFollowed = isFollowing == true && !following
                            Button(
                                onClick = onFollowTap,
                                modifier = Modifier.width(58.dp).height(22.dp),
                                shape = RoundedCornerShape(4.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (following) {
                                        Color.LightGray
                                    } else if (showFollowed) {
                                        Color.LightGray.copy(alpha = 0.8f)
                                    } else {
                                        Color(0xFFB5FF00)
                                    }
                                ),
                                contentPadding = PaddingValues(0.dp),
                            ) {
                                if (following) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(12.dp),
                                        color = Color.Black,
                                        strokeWidth = 1.5.dp,
                                    )
                                } else {
                                    Text(
                                        text = if (showFollowed) "已关注" else "关注",
                                        color = Color.Black,
                                        fontSize = 11.sp,
                                    )
                                }
                            }
                            // The second button calls onLikeTap; its translucent background is
                            // drawn before size, so it fills the 28 dp square.
                            IconButton(
                                onClick = onLikeTap,
                                modifier = Modifier
                                    .background(Color(0xFF505050).copy(alpha = 0.36f), RoundedCornerShape(5.dp))
                                    .size(28.dp),
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Share,
                                    contentDescription = null,
                                    tint = Color.White,
                                )
                            }
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(50.dp, Alignment.CenterHorizontally),
                ) {
                    val displayFanCount = fanCountHolder.value
                    // The toggle or local value is used first, then the detail's counter, then
                    // zero, so the fan counter always has a number even before any data arrives.
                    val fanCount = displayFanCount ?: detail?.counter?.fanCount ?: 0L
                    StatItem(formatCount(fanCount.toInt()), "粉丝")
                    StatItem(formatCount(state.likeCount), "获赞")
                    StatItem(formatCount(state.viewCount), "播放量")
                    // Only the contributor counter is passed a tap handler; the other three render
                    // without click handling.
                    StatItem(formatCount(contributorCount), "贡献者", onContributorTap)
                }
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
        ) {
            val introduction = state.description
            // Mentions are rebuilt only when detail changes; each related concept becomes a
            // MentionEntity, with a null name replaced by an empty string.
            val mentions = remember(detail) {
                (detail?.related?.atConcepts ?: emptyList()).map { simple ->
                    MentionEntity(simple.conceptId, simple.name ?: "", false, simple.avatar)
                }
            }
            // Expansion lives here rather than in the viewer and is not keyed on detail, so it
            // survives detail updates for as long as this composable stays in the composition.
            var expanded by remember { mutableStateOf(false) }
            if (!introduction.isBlank()) {
                // Shown only for a non-blank introduction; the viewer receives the current
                // expanded flag and reports toggles through the last lambda, which writes them
                // back to this state.
                RichTextViewer(
                    DescriptionEntity(introduction, mentions, emptyList()),
                    2,
                    n3.f_2(2000f),
                    expanded,
                    onMentionTap,
                    { expanded = it },
                )
            }
            // The spinner appears only while loading and before any detail exists; once detail is
            // present, neither the spinner nor the placeholder is shown.
            if (isLoading && detail == null) {
                Spacer(Modifier.height(14.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color(0xFFB5FF00),
                        strokeWidth = 2.dp,
                    )
                }
            } else if (placeholderText != null && detail == null) {
                // Reached only when not in the loading-without-detail case, with no detail and a
                // non-null placeholder text, drawn in the theme's error colour.
                Spacer(Modifier.height(10.dp))
                Text(
                    text = placeholderText,
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/** Shows the concept header bound to the view model's state. */
@Composable
fun DrameLor(
    viewModel: ConceptDetailViewModel,
    followToggle: ToggleEntry?,
    onMentionTap: (MentionEntity) -> Unit,
    onContributorTap: () -> Unit,
    onCreatorTap: () -> Unit,
    onCoverTap: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    placeholderText: String?,
) {
    // collectAsState recomposes this function on every new uiState; a null value falls back to
    // EMPTY header state, no detail and zero contributors.
    val uiState = viewModel.uiState.collectAsState()
    val header = uiState.value?.state ?: DetailHeaderViewState.EMPTY
    val detail = uiState.value?.conceptDetail
    val contributorCount = uiState.value?.contributorCount ?: 0
    // Read during composition and passed to ConceptCard as following, which switches the follow
    // button into its spinner state.
    val followLoading = viewModel.isFollowLoading()
    // Remembered per view model so ConceptCard receives the same lambda instances across
    // recompositions instead of a new one each time.
    val onFollowTap = remember(viewModel) { { viewModel.onFollowClick() } }
    val onLikeTap = remember(viewModel) { { viewModel.onLikeClick() } }
    // ConceptCard takes no modifier, so the caller's modifier is applied through this wrapping
    // Box.
    Box(modifier = modifier) {
        ConceptCard(
            state = header,
            detail = detail,
            contributorCount = contributorCount,
            followToggle = followToggle,
            following = followLoading,
            onFollowTap = onFollowTap,
            onLikeTap = onLikeTap,
            onMentionTap = onMentionTap,
            onContributorTap = onContributorTap,
            onCreatorTap = onCreatorTap,
            onCoverTap = onCoverTap,
            isLoading = isLoading,
            placeholderText = placeholderText,
        )
    }
}

/** Shows one statistic with a label under its value. */
@Composable
fun StatItem(
    value: String,
    label: String,
    onTap: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The column is clickable only when onTap is non-null, so counters without a handler show no
    // tap feedback.
    Column(
        modifier = if (onTap != null) Modifier.clickable(onClick = onTap) else Modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The value line is drawn above the label; both are centred within the column.
        Text(
            text = value,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
        )
        Text(
            text = label,
            color = Color.White,
            fontSize = 14.sp,
        )
    }
}
