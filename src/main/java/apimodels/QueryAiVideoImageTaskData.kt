/*
 * Holds the state of an AI video image task: taskId and status are required, while the other four
 * properties default to null. Reading and writing are delegated to
 * QueryAiVideoImageTaskDataSerializer.
 */
package apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = QueryAiVideoImageTaskDataSerializer::class)
data class QueryAiVideoImageTaskData(
    @SerialName("taskId") val taskId: String,
    @SerialName("status") val status: Int,
    @SerialName("statusDesc") val statusDesc: String? = null,
    @SerialName("percentCompleted") val percentCompleted: Double? = null,
    @SerialName("message") val message: String? = null,
    @SerialName("images") val images: List<String>? = null
) {
    /**
     * typeSerializers is indexed like the properties. Only images, at index 5, has an entry: a
     * list-of-strings serializer built on first access.
     */
    companion object {
        // Serializers of the properties by index, created on first use
        val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, null, null, lazy(
            LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
}
