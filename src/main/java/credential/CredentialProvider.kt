package credential

import app.upload.UploadCredentialModel
import app.upload.UploadResult

/** Gives UploadService the STS credential of an OSS upload. */
interface CredentialProvider {
    suspend fun fetchCredentials(): UploadResult<UploadCredentialModel>
}
