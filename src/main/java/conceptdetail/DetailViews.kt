package conceptdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import com.evbevio.sharedapi.ConceptDetail
import composebridge.composeIn
import ui.UiModifier

/** What a concept detail page lets its header do (ComposeSlotLambda 1 hands it on). */
interface DetailActions

/** The concept detail page's header: the concept's name over its description. */
object DetailViews {
    @JvmStatic
    fun detailHeader(detail: ConceptDetail, modifier: UiModifier, @Suppress("UNUSED_PARAMETER") actions: DetailActions, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Column(modifier) {
                Text(detail.name)
                detail.description?.let { Text(it) }
            }
        }
}
