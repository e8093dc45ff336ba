// Stands in for androidx.collection's ScatterSet internals (R8-inlined forEach in TaskDispatcher 3): the
// element array and the metadata groups (one byte a slot, a byte below 128 marks a used slot); plain.
package app.collection

class HashSlotSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)
