package app.entries

/** An entry a list shows as a card (ConceptItemContent 1): its title. */
interface Entry {
    val title: String
}

/** What an entry card's tap goes to (ConceptItemContent 1, through app.dramelor.EntryClickAction). */
interface EntryHandler {
    fun onEntryClick(entry: Entry)
}
