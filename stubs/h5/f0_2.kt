// Stands in for androidx.media3.common.util.TimestampAdjuster (R8 name h5.f0_2), wrapping the real one.
// Its fields are private there, so they are read through the public getters: b = timestampOffsetUs,
// c = the last unadjusted time (TIME_UNSET until a sample came), d() = firstSampleTimestampUs.
package h5

import androidx.media3.common.C
import androidx.media3.common.util.TimestampAdjuster

class f0_2(@JvmField val real: TimestampAdjuster) {
    val b: Long get() = real.timestampOffsetUs

    val c: Long
        get() {
            val adjusted = real.lastAdjustedTimestampUs
            return if (adjusted == C.TIME_UNSET || adjusted == real.firstSampleTimestampUs) C.TIME_UNSET else adjusted - b
        }

    fun d(): Long = real.firstSampleTimestampUs
}
