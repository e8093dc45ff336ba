// Stands in for media3's AsynchronousMediaCodecAdapter.Factory (renamed
// asynccodec.AsyncCodecAdapterFactory; package-private there), built from its two thread suppliers of
// one track type. It hands on to DefaultMediaCodecAdapterFactory forced asynchronous, which builds
// that factory: enabled = experimentalSetAsyncCryptoFlagEnabled, createCodecAdapter = createAdapter.
package asynccodec

import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import mediaformat.CodecFactory

class AsyncCodecAdapterFactory(@Suppress("UNUSED_PARAMETER") callbackThread: CodecFactory, @Suppress("UNUSED_PARAMETER") queueingThread: CodecFactory) {
    private val factory = DefaultMediaCodecAdapterFactory().forceEnableAsynchronous()

    var enabled: Boolean = false
        set(value) {
            field = value
            factory.experimentalSetAsyncCryptoFlagEnabled(value)
        }

    fun createCodecAdapter(trackSource: MediaCodecAdapter.Configuration): MediaCodecAdapter = factory.createAdapter(trackSource)
}
