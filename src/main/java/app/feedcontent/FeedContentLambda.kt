package app.feedcontent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comment3.FeedViewModel
import app.feed6.FeedUiState
import composebridge.composeIn
import feedconfig.ItemDecorator

/**
 * The comment list's empty state as one lazy item (LambdaDispatcher 9's "empty_state", kind 8):
 * the last load's error when there is one, else the hint that no comment is there yet.
 */
class FeedContentLambda(
    @JvmField val state: FeedUiState,
    @JvmField val decorator: ItemDecorator,
    @JvmField val viewModel: FeedViewModel,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer, changed as Int) {
            Text(
                state.errorMessage ?: "\u6682\u65e0\u8bc4\u8bba",
                Modifier.fillMaxWidth().padding(vertical = 48.dp),
                color = Color(0x99FFFFFF), fontSize = 14.sp, textAlign = TextAlign.Center,
            )
        }
        return Unit
    }
}
