package app.conceptviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evbevio.sharedapi.ConceptDetail
import composebridge.composeIn

/** A concept's list item (ConceptItemContent 0): its name; a tap hands [onClick] the item's new selected state. */
object ConceptItemViews {
    @JvmStatic
    fun ConceptItem(detail: ConceptDetail, selected: Boolean, onClick: zj.d_2<Any?, Any?>, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Text(detail.name, Modifier.fillMaxWidth().clickable { onClick.invoke(!selected) }.padding(horizontal = 16.dp, vertical = 12.dp))
        }
}
