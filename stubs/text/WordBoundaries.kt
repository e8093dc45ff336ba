// Stands in for compose foundation's word boundary lookups (renamed text.WordBoundaries).
package text

interface WordBoundaries {
    fun nextWordStart(offset: Int): Int
    fun previousWordEnd(offset: Int): Int
    fun previousWordStart(offset: Int): Int
    fun nextWordEnd(offset: Int): Int
}
