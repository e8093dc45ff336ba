// Stands in for androidx.media3.common.audio.AudioProcessor (R8 name app.feed3.k): a = EMPTY_BUFFER.
package app.feed3

import androidx.media3.common.audio.AudioProcessor
import java.nio.ByteBuffer

interface k : AudioProcessor {
    companion object {
        @JvmField
        val a: ByteBuffer = AudioProcessor.EMPTY_BUFFER
    }
}
