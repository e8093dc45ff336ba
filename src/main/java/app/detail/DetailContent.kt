package app.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.data.DetailSource
import app.entries.DetailEntry
import app.state.DetailState
import composebridge.composeIn

/**
 * The detail that PageFeedLayoutLambda kind 2 restarts, in compiled form: its three texts in a
 * column under [modifier]. The state, source and entry are what it was called with; none is read.
 */
fun DetailContent(
    state: DetailState, source: DetailSource, title: String, subtitle: String, text: String, entry: DetailEntry,
    modifier: Modifier, composer: Composer, changed: Int,
) = composeIn(composer, changed) {
    Column(modifier) {
        Text(title)
        Text(subtitle)
        Text(text)
    }
}
