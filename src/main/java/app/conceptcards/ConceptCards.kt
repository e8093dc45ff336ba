/*
 * Draws one concept as a tappable card in the composition given through composeIn, with the
 * caller's modifier applied before the click handler and the inner padding.
 */
package app.conceptcards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evbevio.sharedapi.ConceptDetail
import composebridge.composeIn

/** A concept's card (ConceptItemContent 4): its name over its description; a tap runs [onClick]. */
object ConceptCards {
    @JvmStatic
    fun ConceptCard(detail: ConceptDetail, onClick: zj.a_2<Any?>, modifier: Modifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Column(modifier.clickable { onClick.invoke() }.padding(12.dp)) {
                Text(detail.name)
                // A null description adds no second line, so the card then shows only the name.
                detail.description?.let { Text(it) }
            }
        }
}
