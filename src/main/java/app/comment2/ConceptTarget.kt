/*
 * Wraps a ConceptSimple; getTargetIdPair turns it into shadow type 1.
 */
package app.comment2

import com.evbevio.sharedapi.ConceptSimple

data class ConceptTarget(val concept: ConceptSimple) : ConversationTarget()
