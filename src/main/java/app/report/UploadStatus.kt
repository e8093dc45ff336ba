package app.report

/** Upload state of one report image (ReportImageItem.uploadState). */
enum class UploadStatus {
    UPLOADING,
    UPLOADED,
    FAILED
}
