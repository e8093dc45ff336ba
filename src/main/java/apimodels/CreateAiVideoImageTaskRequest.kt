package apimodels

import kotlinx.serialization.Serializable

/**
 * The last two fields default to null and may be absent when decoding.
 */
@Serializable
data class CreateAiVideoImageTaskRequest(
    val userId: String,
    val prompt: String,
    val width: Int,
    val height: Int,
    val imgCount: Int,
    val sequentialImageGeneration: String? = null,
    val referenceImages: List<String>? = null
)
