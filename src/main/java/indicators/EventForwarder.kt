package indicators

import app.callbacks2.OneArgCallback
import app.comment.list.ConceptPicked
import com.evbevio.sharedapi.ConceptSimple

/**
 * The item click of the concept sheet's created (kind 1), recent (2) and followed (3) lists: the
 * tapped concept goes to handler as ConceptPicked(concept, open = true), so these lists hand it on
 * at once (the recommend tab selects first and confirms after).
 */
class EventForwarder(@Suppress("UNUSED_PARAMETER") kind: Int, private val handler: OneArgCallback) : OneArgCallback {
    override fun invoke(arg1: Any?): Any? = handler.invoke(ConceptPicked(arg1 as ConceptSimple, true))
}
