/*
 * An event that carries the whole generated image to download, not just its id.
 */
package imagegen

public data class DownloadImage(
    val image: ImageGeneratorGeneratedImage,
) : ImageEvent()
