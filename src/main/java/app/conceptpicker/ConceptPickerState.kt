package app.conceptpicker

import com.evbevio.sharedapi.ConceptDetail

/** A concept picker's choice (ConceptItemContent 5): the ids picked so far. */
class ConceptPickerState {
    val pickedIds = androidx.compose.runtime.mutableStateListOf<String>()

    fun isPicked(detail: ConceptDetail): Boolean = detail.conceptId in pickedIds
}
