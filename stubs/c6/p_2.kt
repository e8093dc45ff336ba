// Stands in for androidx.media3.extractor.ExtractorOutput (R8 name c6.p_2), wrapping the real one:
// n(id, type) = track(id, type).
package c6

import androidx.media3.extractor.ExtractorOutput

class p_2(@JvmField val real: ExtractorOutput) {
    fun n(id: Int, type: Int): h0_2 = h0_2(real.track(id, type))
}
