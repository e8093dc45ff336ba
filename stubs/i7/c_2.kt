// Stands in for androidx.media3.extractor.text.webvtt.WebvttCueInfo (R8 name i7.c_2): a = cue, b =
// startTimeUs, c = endTimeUs, as on the real one.
package i7

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.webvtt.WebvttCueInfo

class c_2(@JvmField val a: Cue, @JvmField val b: Long, @JvmField val c: Long) {
    constructor(real: WebvttCueInfo) : this(real.cue, real.startTimeUs, real.endTimeUs)
}
