package app.upload

import kotlinx.serialization.Serializable

/**
 * Upload credential used for an OSS upload.
 *
 * [cdnEndpoint] is the CDN base domain for the final file URL.
 * The OSS endpoint is for SDK operations (putObject).
 *
 * Final URL format: [cdnEndpoint]/[objectKey]
 */
@Serializable
data class UploadCredentialModel(
    val ossEndpoint: String,
    val bucket: String,
    val pathDir: String,
    val accessKey: String,
    val accessKeySecret: String,
    val securityToken: String,
    val cdnEndpoint: String,
)
