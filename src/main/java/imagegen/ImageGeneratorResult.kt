package imagegen

/**
 * What the image generator hands back to the concept editor: ImageResult (an image to use) or
 * StateChange (the generator's state to keep).
 */
sealed class ImageGeneratorResult
