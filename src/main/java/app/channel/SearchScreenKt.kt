/*
 * Renders the search results for a keyword as a list of concept cards with follow buttons.
 * SearchResults gets a SearchViewModel, restarts a query coroutine whenever the keyword changes,
 * and collects the view model's state. From that state it shows a spinner, an empty message or the
 * list. Each ConceptCard reads the logged-in user from an injected LoginRepository to decide what
 * its follow button does. A tap either shows a toast or sends a ToggleFollowAction to the same
 * view model, and the resulting state change recomposes the card.
 */
package app.channel

import android.widget.Toast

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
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

import coil3.compose.AsyncImage

import com.evbevio.sharedapi.ConceptDetail

import org.koin.compose.koinInject

import app.concept.ui.dpToEm

import app.login2.LoginRepository

val accentColor = Color(4280163874)

val mutedColor = Color(4292664548)

/**
 * dimmedColor is mutedColor at half opacity and is used for secondary text.
 */
val dimmedColor = mutedColor.copy(alpha = 0.5f)

internal val initialColor = Color(4279505943)

@Composable
fun ConceptCard(
    detail: ConceptDetail,
    viewModel: SearchViewModel,
    onToggleFollowSuccess: () -> Unit,
) {
    val context = LocalContext.current
    val userRepository = koinInject<LoginRepository>()
    // Only a status of exactly 1 counts as followed; any other value shows the follow prompt.
    val cur_is_attention = detail.follow.status == 1
    // Keyed on both the creator id and the logged-in user id, so a login change recomputes the
    // comparison.
    val isCurrentUser = remember(detail.creatorId, userRepository.getLoginState().userId) {
        detail.creatorId == userRepository.getLoginState().userId
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(accentColor, RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the avatar or the name column only invokes onToggleFollowSuccess. Following is
        // toggled solely by the button box below.
        AsyncImage(
            model = detail.avatar,
            contentDescription = detail.name,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color.DarkGray)
                .clickable { onToggleFollowSuccess() },
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(12.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable { onToggleFollowSuccess() },
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = detail.name,
                color = mutedColor,
                fontSize = dpToEm(14f),
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default,
                lineHeight = dpToEm(20f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Missing counters show as zero; for example, a null counter gives "粉丝 0 · 视频 0".
            val fanCount = detail.counter?.fanCount ?: 0L
            val feedCount = detail.counter?.feedCount ?: 0L
            Text(
                text = "粉丝 $fanCount · 视频 $feedCount",
                color = dimmedColor,
                fontSize = dpToEm(12f),
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily.Default,
                lineHeight = dpToEm(17f),
            )
        }
        Spacer(Modifier.width(12.dp))
        // For the background, the own-card check wins over follow status. Text and border colours
        // follow cur_is_attention alone, so an own card marked followed still uses the followed
        // colours for them.
        val backgroundColor = if (isCurrentUser) {
            Color.Gray.copy(alpha = 0.3f)
        } else if (cur_is_attention) {
            Color.Transparent
        } else {
            Color(4290117376)
        }
        val textColor = if (cur_is_attention) Color(4290493371) else Color.Black
        val borderColor = if (cur_is_attention) Color(4283914071) else Color(4280690214)
        Box(
            modifier = Modifier
                .width(74.dp)
                .height(28.dp)
                .background(backgroundColor, RoundedCornerShape(8.dp))
                .border(0.6.dp, borderColor, RoundedCornerShape(8.dp))
                .clickable {
                    // Own cards never send an action. For other cards, the view model flips the
                    // status at once, so the label changes before the request finishes.
                    if (isCurrentUser) {
                        Toast.makeText(context, "不能关注自己", Toast.LENGTH_SHORT).show()
                    } else {
                        viewModel.onAction(ToggleFollowAction(detail.conceptId))
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            // The label shows followed only for another user's followed card; own cards always
            // show the plain follow label.
            Text(
                text = if (!isCurrentUser && cur_is_attention) "已关注" else "关注",
                color = textColor,
                fontSize = dpToEm(12f),
                fontWeight = FontWeight.W500,
                fontFamily = FontFamily.Default,
                lineHeight = dpToEm(17f),
            )
        }
    }
}

@Composable
fun SearchResults(modifier: Modifier = Modifier, keyword: String) {
    // viewModel() returns the instance scoped to the current owner, so the effect and every card
    // share one state across recompositions.
    val viewModel: SearchViewModel = viewModel()
    val uiState by viewModel.uiState.collectAsState()
    // Runs on entry and on each keyword change; the view model skips a repeated keyword that
    // already has results.
    // QueryCoroutine kind 0: sends SearchAction(keyword).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(keyword, block = app.concept3.QueryCoroutine(viewModel, keyword, null, 0) as suspend CoroutineScope.() -> Unit)
    Box(modifier = modifier.fillMaxSize()) {
        // The spinner appears only on a first load with nothing to show. During a page load with
        // items present, the list stays visible.
        if (uiState.isLoading && uiState.items.isEmpty()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(4290117376),
            )
        } else if (uiState.items.isEmpty() && !uiState.isLoading) {
            // Also shown after a failed search, because errorMessage is not displayed on this
            // screen.
            Text(
                text = "暂无搜索结果",
                modifier = Modifier.align(Alignment.Center),
                color = dimmedColor,
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Cards get an empty onToggleFollowSuccess, so tapping the avatar or name does
                // nothing here.
                items(uiState.items) { detail ->
                    ConceptCard(detail, viewModel, onToggleFollowSuccess = {})
                }
            }
        }
    }
}
