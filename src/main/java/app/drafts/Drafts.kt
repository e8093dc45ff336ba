package app.drafts

import kotlinx.coroutines.flow.StateFlow
import n7.DraftEntry

/** The drafts page's store (MultiBodySuspendLambda 12): the entries it lists and markDone for a finished generation. */
interface Drafts {
    fun store(): DraftStore
}

interface DraftStore {
    val entries: DraftEntries

    fun markDone(entry: DraftEntry)
}

/** The store's entries as a flow of the current list. */
interface DraftEntries {
    val flow: StateFlow<List<DraftEntry>>
}
