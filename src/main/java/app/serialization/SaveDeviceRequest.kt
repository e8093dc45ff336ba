/*
 * Serializable request body for the save-device POST, sent with a fixed platform value.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.evbevio.login.push.SaveDeviceRequest")
@Serializable
data class SaveDeviceRequest(
    /**
     * 平台类型
     */
    val platform: String,
    /**
     * 设备 ID
     */
    val deviceId: String,
    /**
     * 版本
     */
    val version: String,
) {
    /**
     * Fills platform with "Android", so callers pass only the device id and the version.
     */
    constructor(deviceId: String, version: String) : this(
        platform = "Android",
        deviceId = deviceId,
        version = version,
    )
}
