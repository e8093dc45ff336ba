// Stands in for the OceanEngine SDK's session tracker (renamed app.session.AdapterFactory), as SessionLifecycleCallbacks drives it:
// the started-activity count, the session id, session start (event 0) and the events it builds, handed to BDConvert's queue.
package app.session

import com.bytedance.ads.convert.BDConvert
import java.util.Timer
import java.util.UUID
import org.json.JSONObject

object AdapterFactory {
    /** The tracker: this object. */
    @JvmStatic
    val instance: AdapterFactory get() = this

    @JvmStatic
    var activityCount = 0

    @JvmStatic
    var isInBackground = true

    /** A timer of the running session; none is armed here. */
    @JvmStatic
    var timer: Timer? = null

    @JvmStatic
    var sessionId: String = UUID.randomUUID().toString()

    fun startSession(timeoutMillis: Long) {
        dispatch(buildEvent(0).put("timeout", timeoutMillis))
    }

    /** A session event: 0 = start, 1 = the app went to the background, 2 = its last activity went away. */
    @JvmStatic
    fun buildEvent(type: Int): JSONObject =
        JSONObject().put("event", "session").put("type", type).put("session_id", sessionId).put("time", System.currentTimeMillis())

    @JvmStatic
    fun dispatch(event: JSONObject) = BDConvert.onSessionEvent(event)
}
