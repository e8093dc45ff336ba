// Stands in for media3's androidx.media3.common.util.Log and Util (renamed mediautil.MediaLog and
// MediaUtil: trackTypeToString = Util.getTrackTypeString, minApiForEncoding, channelMaskFor) and emoji2's named background thread
// factory (mediautil.NamedThreadFactory: threads named by the given name, at the given priority
// offset from background).

package mediautil

import android.os.Process
import java.util.concurrent.ThreadFactory

typealias MediaLog = androidx.media3.common.util.Log

object MediaUtil {
    @JvmStatic
    fun trackTypeToString(trackType: Int): String = androidx.media3.common.util.Util.getTrackTypeString(trackType)

    /** The platform level that brought the audio encoding in (Util.getApiLevelThatAudioFormatIntroducedAudioEncoding). */
    @JvmStatic
    fun minApiForEncoding(encoding: Int): Int = androidx.media3.common.util.Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding)

    /** The AudioTrack channel mask for a channel count (Util.getAudioTrackChannelConfig). */
    @JvmStatic
    fun channelMaskFor(channelCount: Int): Int = androidx.media3.common.util.Util.getAudioTrackChannelConfig(channelCount)
}

class NamedThreadFactory(private val name: String, private val priority: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread({
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + priority)
        runnable.run()
    }, name)
}
