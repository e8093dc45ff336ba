/*
 * Turns a pending reply held in three states into one InputForReply event once visible, or drops
 * it when hidden.
 */
package app.feed7

import androidx.compose.runtime.MutableState
import app.events.EventChannels
import app.events.InputForReply
import kotlinx.coroutines.delay

suspend fun clearFeedState(
    isVisible: Boolean,
    startIndex: MutableState<String?>,
    text: MutableState<String?>,
    pk: MutableState<String?>) {
    val feedId = startIndex.value
    val title = text.value
    if (isVisible && feedId != null) {
        val s = title ?: return
        val subtitle = pk.value
        // Cleared before the 100 ms delay, so a rerun during the wait sees a null id and does not
        // emit again.
        startIndex.value = null
        text.value = null
        pk.value = null
        delay(100L)
        EventChannels.events.tryEmit(InputForReply(feedId, s, subtitle ?: ""))
    } else if (!isVisible) {
        startIndex.value = null
        text.value = null
        pk.value = null
    }
}
