/*
 * Callback that marks a feed panel visible and stores the five given values in its Compose states.
 */
package app.feed7

import androidx.compose.runtime.MutableState

class FeedStateUpdater (val visibleState: MutableState<Boolean>, val feedIdState: MutableState<String?>, val titleState: MutableState<String?>, val subtitleState: MutableState<String?>, val itemsState: MutableState<List<*>?>, val enabledState: MutableState<Boolean?>) : (String, String?, String?, List<*>?, Boolean?) -> Unit {
    override fun invoke(feedId: String, title: String?, subtitle: String?, items: List<*>?, enabled: Boolean?): Unit {
        visibleState.value = true
        feedIdState.value = feedId
        // Null arguments are stored as null, replacing any earlier title, subtitle, items or flag.
        titleState.value = title
        subtitleState.value = subtitle
        itemsState.value = items
        enabledState.value = enabled
        return Unit
    }
}
