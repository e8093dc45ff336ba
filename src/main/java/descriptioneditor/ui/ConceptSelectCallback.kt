/*
 * Handles two sheet results for UploadViewModel, selected by branch. Branch 0 turns one concept
 * detail into a non-user, unlocked mention and sends it as an effect. Any other branch replaces
 * the selected concepts. Both branches hide the sheet afterwards.
 */
package descriptioneditor.ui

import ai.audit.MentionEntity
import ai.audit.InsertMention
import androidx.compose.runtime.MutableState
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple

class ConceptSelectCallback(
    private val viewModel: UploadViewModel,
    private val sheetVisible: MutableState<Boolean>,
    private val branch: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any {
        when (branch) {
            0 -> {
                val details = p as ConceptDetail
                val mentionEntity = MentionEntity(
                    id = details.conceptId,
                    name = details.name,
                    avatar = details.avatar,
                    isUser = false,
                    isLocked = false
                )
                // tryEmit does not suspend. If the effects flow refuses the mention it is dropped,
                // but the sheet still closes.
                viewModel.effects.tryEmit(InsertMention(mentionEntity))
                sheetVisible.value = false
            }

            else -> {
                val confirmedConcepts = p as List<ConceptSimple>
                val encode = HashSet<String>()
                // HashSet.add returns false for an id it has already seen, so the first occurrence
                // wins and then at most five are kept. For example, ids a,b,a,c,d,e,f become
                // a,b,c,d,e.
                val filtered = confirmedConcepts
                    .filter { encode.add(it.conceptId) }
                    .take(5)
                viewModel.items.value = filtered
                sheetVisible.value = false
            }
        }
        return Unit
    }
}
