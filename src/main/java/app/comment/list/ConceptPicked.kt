package app.comment.list

import com.evbevio.sharedapi.ConceptSimple

/**
 * A tap on a recommended concept's card (SwitchingFunction 24): [open] is set by the card's view
 * button, which opens the concept; otherwise the card selects it.
 */
data class ConceptPicked(@JvmField val concept: ConceptSimple, @JvmField val open: Boolean) : ConceptSelectionEvent()
