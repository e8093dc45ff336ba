// Stands in for media3's RendererCapabilities.create (renamed mediaformat.MediaFormatSupport) and the
// callback/queueing HandlerThread suppliers of AsynchronousMediaCodecAdapter.Factory(trackType)
// (mediaformat.CodecFactory: kind 3 the callback thread, 4 the queueing thread, as media3 builds them).

package mediaformat

import androidx.media3.exoplayer.RendererCapabilities

object MediaFormatSupport {
    @JvmStatic
    fun create(formatSupport: Int, adaptiveSupport: Int, tunnelingSupport: Int, hardwareAccelerationSupport: Int): Int =
        RendererCapabilities.create(formatSupport, adaptiveSupport, tunnelingSupport, hardwareAccelerationSupport)
}

class CodecFactory(@JvmField val trackType: Int, @JvmField val kind: Int)
