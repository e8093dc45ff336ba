/*
 * Serializable request to start an image generation task, with a shorthand constructor that fills
 * in fixed defaults.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
data class CreateImageTaskRequest(
    val userId: String,
    val prompt: String,
    val width: Int,
    val height: Int,
    val imgCount: Int,
    val sequentialImageGeneration: String? = null,
    val referenceImages: List<String>? = null
) {
    /**
     * Fixes the size at 2048 by 2048 and the count at 4, and leaves sequentialImageGeneration
     * null, so only user, prompt and reference images vary.
     */
    constructor(userId: String, prompt: String, referenceImages: List<String>?) : this(
        userId,
        prompt,
        2048,
        2048,
        4,
        null,
        referenceImages
    )
}
