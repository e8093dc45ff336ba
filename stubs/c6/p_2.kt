// Stands in for androidx.media3.extractor.ExtractorOutput (R8 name c6.p_2), wrapping the real one:
// n(id, type) = track(id, type), j = endTracks, a = seekMap. An output that hands on to another (as
// SubtitleTranscodingExtractorOutput does) is made with no real one and overrides each of them.
package c6

import androidx.media3.extractor.ExtractorOutput

open class p_2(@JvmField val real: ExtractorOutput) {
    constructor() : this(ExtractorOutput.PLACEHOLDER)

    open fun n(id: Int, type: Int): h0_2 = h0_2(real.track(id, type))

    open fun j() = real.endTracks()

    open fun a(seekMap: a0_2) = real.seekMap(seekMap)
}
