package drafts

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The remix draft being written: null while no remix composer is open. The feed card's remix
 * button opens one for its video; sending or resetting the form closes it (null).
 */
class DraftHolder {
    @JvmField
    val state = MutableStateFlow<DraftState?>(null)

    /** Opens the remix composer on the feed with an empty sketch. */
    fun startRemix(pageId: String) {
        state.value = DraftState(pageId, "")
    }

    /** Keeps the sketch typed so far, on the draft's feed. */
    fun updateSketch(sketch: String) {
        state.value = DraftState(state.value?.text, sketch)
    }
}

/** A remix draft: text = the feed being remixed (the composer's remix id) and the sketch. */
data class DraftState(@JvmField val text: String?, @JvmField val sketch: String)
