// Stands in for androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator (R8 name ii.c_2),
// wrapping the real one: e() = generateNewId, f() = the initialised check, e = trackId.
package ii

import androidx.media3.extractor.ts.TsPayloadReader

class c_2(@JvmField val real: TsPayloadReader.TrackIdGenerator) {
    fun e() = real.generateNewId()

    fun f() {
        real.trackId
    }

    val e: Int get() = real.trackId
}
