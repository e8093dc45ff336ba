package app.recordviews

import app.records.Record

/** What a record row's three actions go to (ConceptItemContent 3, through RecordAction). */
interface RecordHandler {
    fun onLeading(record: Record)
    fun onOpen(record: Record)
    fun onTrailing(record: Record)
}
