// Stands in for the Shiply SDK's record of one config request (renamed callback.RequestRecord), as its
// reporter reads it; times are SystemClock.elapsedRealtime() values.
package callback

class RequestRecord {
    @JvmField var requestId: String? = null
    @JvmField var appId: String? = null
    @JvmField var requestType: Int = 0
    @JvmField var requestSource: Int = 0
    @JvmField var deviceType: String? = null
    @JvmField var deviceManufacturer: String? = null
    @JvmField var systemVersion: String? = null
    @JvmField var sysId: String? = null
    @JvmField var hostAppVersion: String? = null
    @JvmField var deviceId: String? = null
    @JvmField var sampling: Int = 0
    @JvmField var requestSize: Long = 0L
    @JvmField var startTime: Long = 0L
    @JvmField var dequeueTime: Long = 0L
    @JvmField var sendTime: Long = 0L
    @JvmField var responseTime: Long = 0L
    @JvmField var decodeEndTime: Long? = null
    @JvmField var decodeSuccess: Boolean? = null
}
