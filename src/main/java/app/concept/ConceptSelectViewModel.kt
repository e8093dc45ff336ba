package app.concept

import androidx.lifecycle.ViewModel
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The concepts (次元) picked in the concept picker, in the order they were added. A tap on a search
 * result adds one (no id twice, at most 5; see [AddResult]).
 */
class ConceptSelectViewModel : ViewModel() {
    val selectedConcepts = ok.z0_2(MutableStateFlow<List<ConceptSimple>>(emptyList()))
}
