package helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import feedconfig.ItemDecorator

/**
 * ChannelReader's list pieces by kind: 28 is the decorator a null one is replaced with (it adds
 * nothing), 29 the helper that draws the paged list's footer (see [Footer]).
 */
class ItemLambda(@JvmField val kind: Int) : ItemDecorator {
    /** Below the last row: a spinner while the next page loads, else the error, tapped to retry. */
    @Composable
    fun Footer(loadingMore: Boolean, errorMessage: String?, onRetry: () -> Any?) {
        val modifier = Modifier.fillMaxWidth().padding(16.dp)
        if (loadingMore) {
            Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else if (errorMessage != null) {
            Box(modifier.clickable { onRetry() }, contentAlignment = Alignment.Center) { Text(errorMessage) }
        }
    }
}
