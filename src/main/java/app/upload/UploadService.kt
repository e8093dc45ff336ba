package app.upload

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import credential.CredentialProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume

/**
 * OSS Upload Service.
 *
 * Accepts a local file reference (content:// URI, file:// URI or bare path), resolves it to a real
 * file, fetches upload credentials from [credentialProvider],
 * uploads to Aliyun OSS via STS token, and returns the CDN URL.
 */
class UploadService(
    private val context: Context,
    private val credentialProvider: CredentialProvider,
) {

    /**
     * Execute a full OSS upload flow.
     *
     * @param path Local path of the file to upload. Accepted formats:
     *             - `content://...`    content URI, copied to a temp cache file first
     *             - `file:///mnt/...`  standard file URI
     *             - `/absolute/path`   plain absolute path
     * @param onProgress Optional progress callback.
     * @return [UploadResult] containing the CDN url on success, or an error message on failure.
     */
    suspend fun upload(
        path: String,
        onProgress: ((UploadProgress) -> Unit)?,
    ): UploadResult<UploadPayload> {
        val uri = path.toUri()

        // Resolve the URI to a real file handle.
        // For content:// URIs, copy to a temp file so OSS SDK can read it.
        // For file:// URIs, extract the path directly.
        // For bare absolute paths, use as-is.
        val resolved: ResolvedFile? = when (uri.scheme) {
            "content" -> {
                val rawExt = context.contentResolver.getType(uri)?.let { mime ->
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)?.lowercase()
                }.orEmpty()
                // Normalize "jpeg" to "jpg".
                val fileExt = if (rawExt == "jpeg") "jpg" else rawExt
                val tmpFile = File(context.cacheDir, "upload_${System.currentTimeMillis()}${if (fileExt.isNotEmpty()) ".$fileExt" else ""}")
                context.contentResolver.openInputStream(uri)?.use { instream ->
                    tmpFile.outputStream().use { outstream ->
                        instream.copyTo(outstream)
                    }
                }
                ResolvedFile(true, tmpFile)
            }
            "file" -> {
                uri.path?.let { ResolvedFile(false, File(it)) }
            }
            else -> {
                ResolvedFile(false, File(path))
            }
        }

        if (resolved == null) {
            return UploadResult.Failure("无效的文件路径: $path")
        }
        if (!resolved.file.exists()) {
            return UploadResult.Failure("文件不可访问")
        }

        try {
            // Step 1: fetch upload credentials
            val credResult = credentialProvider.fetchCredentials()
            val cred = when (credResult) {
                is UploadResult.Failure -> {
                    Log.d("UploadService", "Upload 获取上传凭证 Failure error: ${credResult.error}")
                    return UploadResult.Failure(credResult.error)
                }
                is UploadResult.Success -> credResult.data
            }

            // Step 2: build OSS object key
            val objectKey = buildObjectKey(cred.pathDir, resolved.file)
            Log.d("UploadService", "Upload objectKey: $objectKey, localFilePath: ${resolved.file.absolutePath}")

            // Step 3: upload via OSS SDK
            val ossResult = putToOss(cred, resolved.file, objectKey, onProgress)
            when (ossResult) {
                is UploadResult.Failure -> {
                    Log.d("UploadService", "Upload Failure error: ${ossResult.error}")
                    return UploadResult.Failure(ossResult.error)
                }
                is UploadResult.Success -> Unit
            }

            // Step 4: build final URL using cdnEndpoint
            val baseUrl = cred.cdnEndpoint.trimEnd('/')
            val url = "$baseUrl/$objectKey"

            Log.d("UploadService", "Upload Success url: $url")
            return UploadResult.Success(UploadPayload(url))
        } finally {
            // Always clean up temp cache file created for content:// URIs,
            // even if credential fetch or OSS upload fails.
            if (resolved.isTempFile && resolved.file.exists()) {
                val deleted = resolved.file.delete()
                Log.d("UploadService", "Temp file cleanup: ${resolved.file.name}, deleted=$deleted")
            }
        }
    }

    /**
     * Upload a file to Aliyun OSS using the STS credential.
     */
    private suspend fun putToOss(
        cred: UploadCredentialModel,
        file: File,
        objectKey: String,
        onProgress: ((UploadProgress) -> Unit)?,
    ): UploadResult<PutObjectResult> = suspendCancellableCoroutine { cont ->
        val credentialProvider = OSSStsTokenCredentialProvider(
            cred.accessKey,
            cred.accessKeySecret,
            cred.securityToken,
        )

        val config = ClientConfiguration()
        config.connectionTimeout = 15_000
        config.socketTimeout = 15_000
        config.maxConcurrentRequest = 5
        config.maxErrorRetry = 2

        val oss: OSS = OSSClient(context, cred.ossEndpoint, credentialProvider, config)

        val request = PutObjectRequest(cred.bucket, objectKey, file.absolutePath)

        // Wire progress callback
        if (onProgress != null) {
            request.progressCallback = OssProgressListener().also { listener ->
                listener.callback = onProgress
            }
        }

        val uploadTask: OSSAsyncTask<PutObjectResult> = oss.asyncPutObject(
            request,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    cont.resume(UploadResult.Success(result))
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    cont.resume(UploadResult.Failure((clientException?.message ?: serviceException?.message).orEmpty()))
                }
            },
        )

        cont.invokeOnCancellation {
            uploadTask.cancel()
        }
    }

    companion object {
        /**
         * Build the OSS object key: [{pathDir}]/[{timestamp}_{randomId}].[ext]
         */
        fun buildObjectKey(pathDir: String, file: File): String {
            val dir = pathDir.trimEnd('/')
            val timestamp = System.currentTimeMillis()
            val randomId = UUID.randomUUID().toString().substring(0, 8)
            val ext = file.extension.ifEmpty { "dat" }
            return "$dir/${timestamp}_${randomId}.$ext"
        }
    }
}
