/*
 * An event that names a download by its URL string alone.
 */
package imagegen

public data class DownloadImageWithPermission(
    val downloadUrl: String,
) : ImageEvent()
