/*
 * Builds the lazy-list item body for the featured section, picked by kind: either a clickable
 * banner placeholder or a centred error message with a retry button. Each branch wraps the view
 * model in a SearchDispatchAction held by remember, so the same action survives recomposition and
 * is only invoked on click.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.concept.ui.nonScaledSp

internal fun FeaturedContent(
    viewModel: BannerViewModel,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        // Only kind 0 shows the placeholder; every other value, negative ones included, falls
        // through to the error branch.
        0 -> {
            // Differs from the retry action only in passing 1 instead of 0; a new action is built
            // only when the view model instance changes.
            val onAction = remember(viewModel) { SearchDispatchAction(viewModel, 1) }
            BannerPlaceholder(onClick = { onAction.invoke() })
        }

        else -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "精选加载出错，请重试",
                    color = Color.White,
                    fontSize = 16.nonScaledSp,
                    fontWeight = f3.k.e,
                    fontFamily = FontFamily.Default,
                )
                Spacer(Modifier.height(12.dp))
                val onRetry = remember(viewModel) { SearchDispatchAction(viewModel, 0) }
                Button(onClick = { onRetry.invoke() }) {
                    Text(text = "重试")
                }
            }
        }
    }
}
