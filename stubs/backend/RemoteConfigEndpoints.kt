// Stands in for the Shiply remote-config server (see BackendServer and app.engine.RequestEngine): a pull answers the values kept in table("remoteConfig") (key to value, as the config's operator set them).
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

object RemoteConfigEndpoints {
    fun install() {
        BackendServer.on("POST", "/shiply/v1/config/pull") { call ->
            if (call.text("appId").isNullOrEmpty()) throw BackendServer.Failure(400, "appId is required")
            buildJsonObject { put("configs", JsonObject(HashMap(BackendServer.table("remoteConfig")))) }
        }
    }
}
