// Stands in for androidx.media3.extractor.text.Subtitle (R8 name z6.c_2): d = getNextEventTimeIndex,
// e = getEventTime, f = getCues, g = getEventTimeCount; the real calls hand on to them.
package z6

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle

interface c_2 : Subtitle {
    fun d(l: Long): Int
    fun e(v: Int): Long
    fun f(l: Long): List<Any?>
    fun g(): Int

    override fun getNextEventTimeIndex(timeUs: Long): Int = d(timeUs)
    override fun getEventTime(index: Int): Long = e(index)
    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Cue> = f(timeUs) as List<Cue>
    override fun getEventTimeCount(): Int = g()
}
