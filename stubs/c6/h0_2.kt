// Stands in for androidx.media3.extractor.TrackOutput (R8 name c6.h0_2), wrapping the real one:
// c = format, a(length, data) = sampleData(data, length), e = sampleMetadata.
package c6

import androidx.media3.extractor.TrackOutput

open class h0_2(@JvmField val real: TrackOutput) {
    fun c(format: androidx.media3.common.b_2?) = real.format(format!!.real)

    fun a(length: Int, data: h5.t_2) = real.sampleData(data.real, length)

    fun e(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) =
        real.sampleMetadata(timeUs, flags, size, offset, cryptoData)
}
