// Stands in for the app's backend endpoints (see BackendServer); each part adds its own here.
package backend

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object AppEndpoints {
    fun install() {
        // Push registration (PushNotificationService.syncRegistrationId): one device per account.
        BackendServer.on("POST", "/api/app/v1/push/save-device") { call ->
            val deviceId = (call.field("deviceId") as? JsonPrimitive)?.content
            if (deviceId.isNullOrEmpty()) throw BackendServer.Failure(400, "deviceId is required")
            BackendServer.table("devices")[call.userId.ifEmpty { "guest" }] = buildJsonObject {
                put("platform", (call.field("platform") as? JsonPrimitive)?.content)
                put("deviceId", deviceId)
                put("version", (call.field("version") as? JsonPrimitive)?.content)
            }
            null
        }
    }
}
