/*
 * Supplies two lazy-list item bodies for the featured list: one renders banner items from state,
 * the other shows a loading spinner or an idle trailer that starts a view model task. Both read
 * State.value inside the composable lambda, so a change to that state recomposes the item.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

internal fun FeaturedListContent(
    viewModel: BannerViewModel,
    featuredItems: State<List<ActivityBannerItem>>,
): @Composable LazyItemScope.() -> Unit = {
    val items = featuredItems.value
    // SwitchingCallback kind 28's body (that R8 group stays out): the tapped page goes to onAction.
    val onItemClick = remember(viewModel) { { index: Int -> viewModel.onAction(TapBanner(index)) } }
    BannerList(items, onItemClick)
}

/**
 * While uiState holds true a centred spinner is shown; when it holds false the one-dp trailer is
 * shown instead.
 */
internal fun FeaturedListContent(
    uiState: State<Boolean>,
    viewModel: BannerViewModel,
): @Composable LazyItemScope.() -> Unit = {
    val isLoading = uiState.value
    if (isLoading) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
            )
        }
    } else {
        // Thin trailer shown while idle; entering composition starts the view model task once.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
        ) {
            @Suppress("UNCHECKED_CAST")
            val task = remember(viewModel) { SearchDispatchCoroutine(viewModel, null, 0) as suspend CoroutineScope.() -> Unit }
            // Keyed on Unit, the effect never restarts while the box stays composed. When loading
            // turns true the box leaves composition and the effect is cancelled, and when loading
            // turns false the box re-enters composition and the task is launched again.
            LaunchedEffect(Unit, task)
        }
    }
}
