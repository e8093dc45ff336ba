// Stands in for media3's SynchronousMediaCodecAdapter.Factory (renamed syncadapter.AdapterFactory;
// the Int is R8's lambda-group kind): createCodecAdapter = createAdapter.

package syncadapter

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter

class AdapterFactory(@Suppress("UNUSED_PARAMETER") kind: Int) {
    fun createCodecAdapter(trackSource: MediaCodecAdapter.Configuration): MediaCodecAdapter =
        SynchronousMediaCodecAdapter.Factory().createAdapter(trackSource)
}
