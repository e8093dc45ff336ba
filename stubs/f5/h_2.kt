// Stands in for androidx.media3.common.audio.AudioProcessor.AudioFormat (R8 name f5.h_2): e = NOT_SET.
package f5

import androidx.media3.common.audio.AudioProcessor

object h_2 {
    @JvmField
    val e: AudioProcessor.AudioFormat = AudioProcessor.AudioFormat.NOT_SET
}
