package imagegen

/**
 * One-off effects ImageGenViewModel emits to its screen: ShowToast and RequestPermissionAndDownload.
 */
sealed class ImageEffect
