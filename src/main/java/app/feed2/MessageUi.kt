package app.feed2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** What a message row shows besides its text: whether it was read. */
interface MessageState {
    val isRead: Boolean
}

/** A message row's content (DispatchLambda kind 14 restarts it). */
object MessageUi {
    @Composable
    fun MessageContent(text: String, state: MessageState) = Text(if (state.isRead) text else "\u2022 $text")
}
