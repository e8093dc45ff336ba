/*
 * Hands a picked concept to the owner's addConcept; every actionType except 1 then also clears
 * mentionPending.
 */
package app.creation

import app.callbacks2.OneArgCallback
import com.evbevio.sharedapi.ConceptDetail

class ConceptSelectAction(private val owner: CreationViewModel, private val actionType: Int) : OneArgCallback {
    override fun invoke(item: Any?) {
        // A null or non-ConceptDetail argument throws here, before anything is added.
        val concept = item as ConceptDetail
        when (actionType) {
            0 -> {
                owner.addConcept(concept)
                owner.mentionPending.value = false
            }
            1 -> owner.addConcept(concept)
            else -> {
                owner.addConcept(concept)
                owner.mentionPending.value = false
            }
        }
    }
}
