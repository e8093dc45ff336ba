// Stands in for media3's MediaCodecAdapter (renamed codecadapter.CodecAdapter) and its Factory
// (codecadapter.CodecAdapterProvider, whose createAdapter the code calls createCodecAdapter).

package codecadapter

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

typealias CodecAdapter = MediaCodecAdapter

interface CodecAdapterProvider : MediaCodecAdapter.Factory {
    fun createCodecAdapter(trackSource: MediaCodecAdapter.Configuration): MediaCodecAdapter

    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter =
        createCodecAdapter(configuration)
}
