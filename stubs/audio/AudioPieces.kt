// Stands in for media3 audio pieces under the renamed package audio: AudioAttributes (AudioAttrs, wrapping the
// real one: toPlatform = its platform attributes), MimeTypes.getEncoding (MimeEncoding.encodingFor) and a
// playback info the player posts to a handler (PlaybackInfo, plain).
package audio

import androidx.media3.common.AudioAttributes
import androidx.media3.common.MimeTypes

class AudioAttrs(@JvmField val real: AudioAttributes) {
    fun toPlatform(): android.media.AudioAttributes = real.audioAttributesV21.audioAttributes
}

object MimeEncoding {
    @JvmStatic
    fun encodingFor(mimeType: String, codecs: String?): Int = MimeTypes.getEncoding(mimeType, codecs)
}

class PlaybackInfo
