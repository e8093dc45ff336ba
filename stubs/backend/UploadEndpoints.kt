// Stands in for the app's upload backend: the STS credential of an upload (upload/credential/get) and
// the object store the OSS SDK puts files into, which serves them back at the URL UploadService builds.
package backend

import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object UploadEndpoints {
    /** The one bucket of the store; objects live at /<BUCKET>/<key> on the stand-in's own address. */
    const val BUCKET = "zaoci-upload"

    fun install() {
        // A credential for the caller's uploads: a token good for PUTs under its own folder,
        // kept in table("stsTokens"); the store and its CDN are this server.
        BackendServer.on("GET", "/api/app/v1/upload/credential/get") { call ->
            val host = "http://" + call.headers["host"].orEmpty()
            val token = UUID.randomUUID().toString()
            val accessKey = "STS." + UUID.randomUUID().toString().replace("-", "")
            val pathDir = "upload/" + call.userId.ifEmpty { "guest" }
            BackendServer.table("stsTokens")[token] = buildJsonObject { put("accessKey", accessKey); put("pathDir", pathDir) }
            buildJsonObject {
                put("ossEndpoint", host)
                put("bucket", BUCKET)
                put("pathDir", pathDir)
                put("accessKey", accessKey)
                put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""))
                put("securityToken", token)
                put("cdnEndpoint", "$host/$BUCKET")
            }
        }

        // PutObject: the token must be one the credential endpoint gave, for this access key, and
        // the key must lie in its folder; BackendServer.files then serves the bytes at the object's
        // path, the URL UploadService builds (cdnEndpoint/objectKey).
        BackendServer.onRaw("PUT", "/$BUCKET/") { exchange ->
            val key = exchange.requestURI.path.removePrefix("/$BUCKET/")
            val sts = BackendServer.table("stsTokens")[exchange.requestHeaders.getFirst("x-oss-security-token").orEmpty()] as? JsonObject
            val accessKey = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("OSS ").substringBefore(':')
            val status = when {
                sts == null || (sts["accessKey"] as JsonPrimitive).content != accessKey -> 403
                !key.startsWith((sts["pathDir"] as JsonPrimitive).content.trimEnd('/') + "/") -> 403
                else -> {
                    val bytes = exchange.requestBody.readBytes()
                    BackendServer.files[exchange.requestURI.path] =
                        (exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream") to bytes
                    exchange.responseHeaders.add("ETag", "\"" + UUID.nameUUIDFromBytes(bytes).toString().replace("-", "").uppercase() + "\"")
                    200
                }
            }
            exchange.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
            exchange.sendResponseHeaders(status, -1)
        }
    }
}
