// Stands in for media3 DefaultBandwidthMeter's network type listener (renamed
// bandwidth.NetworkTypeListener; its state is private there, so plain): tracker is the meter's state
// (type, country, estimate, the current sample and its sliding window); initialEstimateFor falls back
// to the meter's default of 1 Mbit/s, notifySample hands (elapsedMs, bytes, bitrate) to the listeners.
package bandwidth

import android.content.Context

class NetworkTypeListener(@JvmField val tracker: Tracker) {
    class Tracker(@JvmField val context: Context?, @JvmField val resetOnNetworkTypeChange: Boolean) {
        @JvmField var networkType = 0
        @JvmField var countryCode: String? = null
        @JvmField var bitrateEstimate = 0L
        @JvmField var streamCount = 0
        @JvmField var sampleStartTimeMs = 0L
        @JvmField var sampleBytes = 0L
        @JvmField var totalBytes = 0L
        @JvmField var totalElapsedMs = 0L
        @JvmField val sampleWindow = Window()
        @JvmField val initialEstimates = HashMap<Int, Long>()
        @JvmField val listeners = ArrayList<(Int, Long, Long) -> Unit>()

        fun initialEstimateFor(networkType: Int): Long = initialEstimates[networkType] ?: 1_000_000L

        fun notifySample(bytes: Long, bitrate: Long, elapsedMs: Int) {
            for (listener in listeners) listener(elapsedMs, bytes, bitrate)
        }
    }

    class Window {
        @JvmField val samples = ArrayList<Any?>()
        @JvmField var sortOrder = -1
        @JvmField var nextIndex = 0
        @JvmField var totalWeight = 0
    }
}
