/*
 * Shows a concept's name and description. The detail is fetched through the Koin-injected
 * SelroZaServiceImpl and held as state, so the screen first draws with no detail and recomposes
 * once the detail arrives.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selroza.service.SelroZaServiceImpl
import com.evbevio.sharedapi.ConceptDetail
import org.koin.compose.koinInject

/** The concept (次元) page: its name and description, loaded from the concept detail endpoint. */
@Composable
fun LoreEntryScreen(conceptId: String, onBack: (() -> Unit)?) {
    val service = koinInject<SelroZaServiceImpl>()
    // produceState starts the load again whenever conceptId changes, and detail stays null until
    // getConceptDetail returns.
    val detail by produceState<ConceptDetail?>(null, conceptId) { value = service.getConceptDetail(conceptId) }
    Column(Modifier.padding(16.dp)) {
        // While detail is null, an empty name line holds its place.
        Text(detail?.name ?: "")
        // The description line appears only when a loaded detail has a non-null description.
        detail?.description?.let { Text(it) }
    }
}
