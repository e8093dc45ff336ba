/*
 * One picked report image with its upload state, progress and uploaded URL.
 */
package app.report

import android.net.Uri
import app.upload.UploadProgress

data class ReportImageItem(
    val id: String,
    val imageUri: Uri,
    val uploadState: UploadStatus,
    val uploadProgress: UploadProgress?,
    val uploadedURL: String?
)
