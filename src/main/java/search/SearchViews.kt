/*
 * Draws a single-line search field and a cancel button side by side. The typed query lives in
 * remembered state inside this composition, and each edit updates that state and then goes to
 * onQueryChange.
 */
package search

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import callbacks.Callback0
import callbacks.Callback1
import composebridge.composeIn
import ui.UiModifier

/** A search field that reports each edit, with a cancel button (ComposeSlotLambda 12). */
object SearchViews {
    @JvmStatic
    fun searchBar(onDismiss: Callback0, onQueryChange: Callback1, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            // The query starts empty and survives recomposition, but nothing outside can set it or
            // clear it.
            var query by remember { mutableStateOf("") }
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                // The field shows only the query state, so without this assignment it would keep
                // the old text after each keystroke.
                TextField(query, { query = it; onQueryChange(it) }, Modifier.weight(1f), singleLine = true)
                // Cancel only calls onDismiss and leaves the query as it is.
                TextButton({ onDismiss() }) { Text("取消") }
            }
        }
}
