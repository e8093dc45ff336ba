package credential

import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.upload.UploadCredentialModel
import app.upload.UploadResult

/**
 * The [CredentialProvider] UploadService is built with: each upload's STS credential (bucket,
 * folder, temporary key and token, CDN base) from the backend, GET upload/credential/get.
 */
class StsCredentialProvider(private val apiClient: ApiClientHolder) : CredentialProvider {
    override suspend fun fetchCredentials(): UploadResult<UploadCredentialModel> =
        when (val result = apiClient.execute(
            HttpRequest2(UploadCredentialModel.serializer(), HttpMethod2.GET, "/api/app/v1/upload/credential/get"),
        )) {
            is ApiSuccess -> result.data?.let { UploadResult.Success(it) } ?: UploadResult.Failure("获取上传凭证失败")
            is FailureResult -> UploadResult.Failure(result.message)
        }
}
