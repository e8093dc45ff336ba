// Stands in for kotlin.io's LinesSequence (R8 name hk.n_2, one kind of a merged sequence class;
// kind 4 is the lines of a reader): the real reader.lineSequence().
package hk

import java.io.BufferedReader

class n_2(@Suppress("UNUSED_PARAMETER") kind: Int, reader: BufferedReader) : Sequence<String> {
    private val real = reader.lineSequence()

    override fun iterator(): Iterator<String> = real.iterator()
}
