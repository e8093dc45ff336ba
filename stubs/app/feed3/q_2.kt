// Stands in for androidx.media3.common.audio.SonicAudioProcessor (R8 name app.feed3.q_2), the real one:
// c = speed and d = pitch hand on to setSpeed/setPitch; e..h (formats), k_2/l (buffers) and b (output
// rate) are its private fields, which the real processor keeps itself, so they stay plain here.
package app.feed3

import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.SonicAudioProcessor
import java.nio.ByteBuffer

class q_2 : SonicAudioProcessor(), k {
    var c: Float = 1.0f
        set(value) { field = value; setSpeed(value) }
    var d: Float = 1.0f
        set(value) { field = value; setPitch(value) }
    @JvmField var e: AudioProcessor.AudioFormat? = null
    @JvmField var f: AudioProcessor.AudioFormat? = null
    @JvmField var g: AudioProcessor.AudioFormat? = null
    @JvmField var h: AudioProcessor.AudioFormat? = null
    @JvmField var k_2: ByteBuffer? = null
    @JvmField var l: ByteBuffer? = null
    @JvmField var b: Int = SAMPLE_RATE_NO_CHANGE
}
