// Stands in for androidx.media3.common.Format (R8 name androidx.media3.common.b_2), wrapping the real
// one built from an e5.n_2: s = subsampleOffsetUs, a() = buildUpon(), G = sampleRate, F = channelCount,
// n = sampleMimeType, k = codecs.
package androidx.media3.common

class b_2(builder: e5.n_2) {
    @JvmField
    val real: Format = builder.real.build()

    val s: Long get() = real.subsampleOffsetUs

    val G: Int get() = real.sampleRate

    val F: Int get() = real.channelCount

    val n: String? get() = real.sampleMimeType

    val k: String? get() = real.codecs

    fun a(): e5.n_2 = e5.n_2(real.buildUpon())
}
