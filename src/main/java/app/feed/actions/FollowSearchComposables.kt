/*
 * Shows user search results as a list of cards, each with a follow button. SearchResultContent
 * sends a Search action to a SearchViewModel whenever the query changes and collects its state
 * flow. It picks a spinner, an empty message or a lazy list from the loading flag and the item
 * count. Each FollowUserCard gets the same view model, works out whether the row is the logged-in
 * user or already followed, and styles its button from that. Avatar and name taps go to
 * ProfileNavigation, and button taps go to FollowButtonAction.
 */
package app.feed.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.concept.ui.dpToEm
import image.NetworkImage
import app.login2.LoginRepository
import org.koin.compose.koinInject
import profile.apimodels.UserSearchItem

/**
 * Used for nicknames; the half-alpha copy below is used for bios and the empty-result text.
 */
val mutedColor = Color(0xFFDCDCE4)
val translucentMutedColor = mutedColor.copy(alpha = 0.5f)

@Composable
fun SearchResultContent(
    modifier: Modifier,
    query: String
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the search
    // state outlives recomposition of this composable.
    val viewModel: SearchViewModel = viewModel()
    val uiState by viewModel.stateFlow.collectAsState()
    // Keyed on query, so a recomposition with an unchanged query does not search again, while a
    // new query cancels the previous effect and dispatches one new Search.
    LaunchedEffect(query) {
        viewModel.onAction(Search(query))
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The spinner shows only when nothing is loaded yet. If items already exist while a new
        // load runs, the else branch keeps the old list visible instead of flashing the spinner.
        if (uiState.isLoading && uiState.items.isEmpty()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF0FABAB)
            )
        } else if (uiState.items.isEmpty() && !uiState.isLoading) {
            Text(
                text = "暂无搜索结果",
                modifier = Modifier.align(Alignment.Center),
                color = translucentMutedColor
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Every card receives the same view model so its follow button can dispatch
                // through it.
                items(uiState.items) { user ->
                    FollowUserCard(user, viewModel)
                }
            }
        }
    }
}

@Composable
fun FollowUserCard(
    user: UserSearchItem,
    viewModel: SearchViewModel
) {
    val context = LocalContext.current
    val userRepository = koinInject<LoginRepository>()
    val follow = user.follow
    // Only a non-null follow with status 1 counts as followed. A missing follow or any other
    // status renders the unfollowed style.
    val isFollowed = follow != null && follow.status == 1
    // Keyed on both ids, so the check reruns if the card's user or the logged-in user id changes.
    val isSelf = remember(user.userId, userRepository.getLoginState().userId) {
        user.userId == userRepository.getLoginState().userId
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar taps build ProfileNavigation with mode 0 and the name column uses mode 1.
        // remember(user) keeps one callback per user across recompositions.
        NetworkImage(
            user.avatar,
            user.nickname,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.DarkGray)
                .clickable(onClick = remember(user) { ProfileNavigation(user, 0) }),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(20.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable(onClick = remember(user) { ProfileNavigation(user, 1) }),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A null nickname falls back to the placeholder name so the row never renders empty.
            val nickname = user.nickname ?: "未知用户"
            Text(
                text = nickname,
                color = mutedColor,
                fontSize = dpToEm(14f),
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = dpToEm(20f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            val bio = user.bio
            // A null or blank bio drops the second line entirely, leaving the column one text line
            // tall.
            if (!bio.isNullOrBlank()) {
                Text(
                    text = bio,
                    color = translucentMutedColor,
                    fontSize = dpToEm(12f),
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                    lineHeight = dpToEm(17f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // Self takes priority over followed for the fill. Text and border colors below depend only
        // on isFollowed, so a followed self row gets the gray fill with the followed text and
        // border colors.
        val backgroundColor = if (isSelf) Color.Gray.copy(alpha = 0.6f) else if (isFollowed) Color.Transparent else Color(0xFFB5FF00)
        val textColor = if (isFollowed) Color(0xFFBBBBBB) else Color.Black
        val borderColor = if (isFollowed) Color(0xFF575757) else Color(0xFF262626)
        Box(
            modifier = Modifier
                .width(74.dp)
                .height(28.dp)
                .background(backgroundColor, RoundedCornerShape(8.dp))
                .border(0.6.dp, borderColor, RoundedCornerShape(8.dp))
                .clickable(onClick = remember<() -> Unit>(isSelf, context, viewModel, user) {
                    // The trailing semicolon stops Kotlin from reading the next lambda as a
                    // trailing-lambda argument to the constructor. The block's result is that
                    // lambda, which calls the action built once per key set.
                    val action = FollowButtonAction(isSelf, context, viewModel, user, 0);
                    { action.invoke() }
                }),
            contentAlignment = Alignment.Center
        ) {
            // Label order matches the background: self first, then followed, then the default
            // follow label.
            Text(
                text = if (isSelf) "自己" else if (isFollowed) "已关注" else "关注",
                color = textColor,
                fontSize = dpToEm(12f),
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default,
                lineHeight = dpToEm(17f)
            )
        }
    }
}
