package refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import composebridge.composeIn

/**
 * The pull-to-refresh header a list shows as its first item (the message lists'
 * FeedItemContent, the contributor ranking's ComposeContentLambda kind 3): as tall as the list
 * is pulled down ([offset], in px), with a spinner while pulled or refreshing.
 */
@Composable
fun PullRefreshHeader(isRefreshing: Boolean, offset: Float, modifier: Modifier = Modifier) {
    val height = with(LocalDensity.current) { offset.coerceAtLeast(0f).toDp() }
    Box(modifier = modifier.fillMaxWidth().height(height), contentAlignment = Alignment.Center) {
        if (isRefreshing || offset > 0f) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        }
    }
}

/** The compiled form the callers name; they leave the other parameters at 0 (unset). */
object RefreshIndicators {
    @JvmStatic
    fun PullRefreshHeader(
        isRefreshing: Boolean, offset: Float, modifier: Modifier?, p3: Float, p4: Boolean, p5: Float, p6: Float,
        p7: Long, composer: t_2, changed: Int,
    ) = composeIn(composer, changed) { PullRefreshHeader(isRefreshing, offset, modifier ?: Modifier) }
}
