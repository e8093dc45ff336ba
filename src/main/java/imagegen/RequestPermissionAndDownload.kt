/*
 * Effect that asks for the write permission and then downloads downloadUrl.
 */
package imagegen

data class RequestPermissionAndDownload(val downloadUrl: String) : ImageEffect()
