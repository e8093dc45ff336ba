package app.dramelor

import app.entries.Entry
import app.entries.EntryHandler

/** An entry card's tap (ConceptItemContent 1, [kind] 1): the handler gets the entry. */
class EntryClickAction(@JvmField val handler: EntryHandler, @JvmField val kind: Int, @JvmField val entry: Entry) : zj.a_2<Any?> {
    override fun invoke(): Any? {
        handler.onEntryClick(entry)
        return Unit
    }
}
