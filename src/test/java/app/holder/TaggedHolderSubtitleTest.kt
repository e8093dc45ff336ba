package app.holder

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Kind 14 is media3's WebVTT subtitle: its times are sorted, and cues without a line are stacked last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaggedHolderSubtitleTest {
    @Test
    fun cuesWithoutALineGetStackedLines() {
        val placed = Cue.Builder().setText("placed").setLine(0.5f, Cue.LINE_TYPE_FRACTION).build()
        val late = Cue.Builder().setText("late").build()
        val early = Cue.Builder().setText("early").build()
        val subtitle: Subtitle = TaggedHolder(arrayListOf(i7.c_2(placed, 0, 10), i7.c_2(late, 3, 8), i7.c_2(early, 2, 5)))

        assertEquals(6, subtitle.eventTimeCount)
        assertEquals(3, subtitle.getNextEventTimeIndex(4))
        assertEquals(5L, subtitle.getEventTime(3))
        val cues = subtitle.getCues(4)
        assertEquals(listOf("placed", "early", "late"), cues.map { it.text.toString() })
        assertEquals(listOf(0.5f, -1f, -2f), cues.map { it.line })
        // The end time is excluded: at 5 the early cue is gone.
        assertEquals(listOf("placed", "late"), subtitle.getCues(5).map { it.text.toString() })
    }
}
