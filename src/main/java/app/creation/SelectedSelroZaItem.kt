/*
 * Pairs a mention with its concept detail, which may be null.
 */
package app.creation

import ai.audit.MentionEntity
import com.evbevio.sharedapi.ConceptDetail

data class SelectedSelroZaItem(val mention: MentionEntity, val detail: ConceptDetail?)
