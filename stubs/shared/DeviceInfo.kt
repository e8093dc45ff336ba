// Stands in for the QQ Open SDK's device-info holder (renamed shared.DeviceInfo: the SDK settings it was given;
// plain) and media3's TsPayloadReader.TrackIdGenerator (shared.TrackIds).
package shared

class DeviceInfo private constructor() {
    var config: Any? = null

    fun update() {}

    companion object {
        private val instance = DeviceInfo()

        @JvmStatic
        fun getInstance(): DeviceInfo = instance
    }
}

typealias TrackIds = androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator
