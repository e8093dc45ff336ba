package app.recordviews

import app.records.Record

/**
 * A record row's action (ConceptItemContent 3), by [kind]: 0 the leading one, 1 (the two-value
 * form) opening the record, 2 the trailing one.
 */
class RecordAction(@JvmField val handler: RecordHandler, @JvmField val record: Record, @JvmField val kind: Int) : zj.a_2<Any?> {
    constructor(record: Record, handler: RecordHandler) : this(handler, record, 1)

    override fun invoke(): Any? {
        when (kind) {
            0 -> handler.onLeading(record)
            1 -> handler.onOpen(record)
            else -> handler.onTrailing(record)
        }
        return Unit
    }
}
