/*
 * A result bundling a generation's type, optional task id, prompt, reference URL and mutable image
 * list.
 */
package imagegen

public data class StateChange(
    val imageType: ImageType,
    val taskId: String?,
    val prompt: String,
    val referenceURL: String?,
    val generatedImages: ArrayList<ImageGeneratorGeneratedImage>,
) : ImageGeneratorResult()
