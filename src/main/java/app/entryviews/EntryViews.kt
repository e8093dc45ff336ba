/*
 * Draws an entry as a full-width text card whose tap runs the given action.
 */
package app.entryviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.entries.Entry
import composebridge.composeIn

/** An entry's card (ConceptItemContent 1): its title; a tap runs [onClick]. */
object EntryViews {
    /**
     * A null modifier becomes a bare Modifier. Because clickable is applied before padding, the 16
     * dp padding is also part of the tap area.
     */
    @JvmStatic
    fun EntryCard(entry: Entry, onClick: zj.a_2<Any?>, modifier: Modifier?, composer: t_2, changed: Int) = composeIn(composer, changed) {
        Text(entry.title, (modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke() }.padding(16.dp))
    }
}
