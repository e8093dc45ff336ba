/*
 * Lays out a ContentSource's texts in a column inside composeIn, which is given the caller's
 * composer and changed flags.
 */
package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composebridge.composeIn
import streams.ContentSource

/** app.feed.ui.ComposeContentLambda kind 17's list: each of the source's texts, tapped to hand it to [onSelect]. */
object StreamComposables {
    @JvmStatic
    fun streamContent(source: ContentSource, onSelect: (Any?) -> Any?, modifier: Modifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Column(modifier) {
                // Each row passes its own text to onSelect, and padding comes after clickable, so
                // the 12 dp around each text also responds to taps.
                source.items.forEach { Text(it, Modifier.clickable { onSelect(it) }.padding(12.dp)) }
            }
        }
}
