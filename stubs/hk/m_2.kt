// Stands in for kotlin.sequences.SequencesKt (R8 name hk.m_2): l0 = constrainOnce.
package hk

object m_2 {
    @JvmStatic
    fun <T> l0(sequence: Sequence<T>): Sequence<T> = sequence.constrainOnce()
}
