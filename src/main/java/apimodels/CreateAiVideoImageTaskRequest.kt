/*
 * Holds the fields of a task request: user id, prompt, width, height, image count, and two
 * nullable properties that default to null.
 */
package apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = CreateAiVideoImageTaskRequestSerializer::class)
data class CreateAiVideoImageTaskRequest(
    val userId: String,
    val prompt: String,
    val width: Int,
    val height: Int,
    val imgCount: Int,
    val sequentialImageGeneration: String? = null,
    val referenceImages: List<String>? = null
) {
    /**
     * The array has one slot per constructor property, seven in all, so index 6 matches
     * referenceImages. The lazy entry is built on its first .value and then reused.
     */
    companion object {
        /** Serializers of the properties by index (only referenceImages', index 6), which CreateAiVideoImageTaskRequestSerializer reads. */
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, null, null, null, lazy { ListSerializer(String.serializer()) })
    }
}
