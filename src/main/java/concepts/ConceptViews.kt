package concepts

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import callbacks.Callback0
import com.evbevio.sharedapi.ConceptSimple
import composebridge.composeIn
import ui.UiModifier

/** A concept's asset, shown by its name. */
data class ConceptAsset(val name: String)

/** What a concept card lets its user do (ComposeSlotLambda 14 hands it on). */
interface ConceptActions

/** A concept's asset entry and its card (ComposeSlotLambda 13 and 14). */
object ConceptViews {
    @JvmStatic
    fun assetItem(asset: ConceptAsset, onClick: Callback0, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Text(asset.name, modifier.clickable { onClick() }) }

    @JvmStatic
    fun conceptCard(concept: ConceptSimple, modifier: UiModifier, @Suppress("UNUSED_PARAMETER") actions: ConceptActions, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Text(concept.name.orEmpty(), modifier) }
}
