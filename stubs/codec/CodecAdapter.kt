// Stands in for media3's MediaCodecAdapter under the renamed name codec.CodecAdapter (the members a synchronous
// adapter implements) and its frame-rendered bridge (FrameRenderedBridge: each rendered frame to the listener).
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import crypto.CryptoData
import java.nio.ByteBuffer
import playback.FrameListener

interface CodecAdapter {
    fun setParameters(bundle: Bundle)
    /**
     * This stub's queueInputBuffer and queueSecureInputBuffer take no offset argument, unlike
     * media3's MediaCodecAdapter, whose versions take an offset after the index (the secure one
     * with a CryptoInfo).
     */
    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int)
    fun flush()
    fun discardOutputBuffer(index: Int)
    fun getOutputFormat(): MediaFormat?
    fun detachOutputSurface()
    fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler)
    fun renderOutputBuffer(index: Int, renderTimestamp: Long)
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int
    fun setVideoScalingMode(mode: Int)
    fun release()
    fun getInputBuffer(index: Int): ByteBuffer?
    fun setOutputSurface(surface: Surface)
    fun getOutputBuffer(index: Int): ByteBuffer?
    fun subscribeToVendorParameters(list: ArrayList<String>)
    fun unsubscribeFromVendorParameters(list: ArrayList<String>)
}

class FrameRenderedBridge(private val adapter: CodecAdapter, private val listener: FrameListener, private val kind: Int) :
    MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}
