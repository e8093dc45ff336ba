// Stands in for media3 playback pieces under the renamed package playback: MediaCodecAdapter.OnFrameRenderedListener
// (FrameListener) and an R8 group of posted player tasks (PostTask; plain).
package playback

interface FrameListener {
    fun onFrameRendered(codec: Any, presentationTimeUs: Long, nanoTime: Long)
}

class PostTask(private val owner: Any, private val kind: Int, private val value: Any?) : Runnable {
    override fun run() {}
}
