// Stands in for media3's AudioManagerCompat under the renamed name audiocompat.AudioServices: the context's AudioManager.
package audiocompat

import android.content.Context
import android.media.AudioManager

object AudioServices {
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
