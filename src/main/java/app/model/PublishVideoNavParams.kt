/*
 * Carries optional video, feed, task, text, concept and size values, encoded by
 * kotlinx.serialization under a fixed SerialName. Every field has a default: null for each scalar
 * and empty for both lists.
 */
package app.model

import com.evbevio.sharedapi.ConceptSimple
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.interfacekit.publish_module.PublishVideoNavParams")
data class PublishVideoNavParams(
    val videoUri: String? = null,
    val feedId: String? = null,
    val taskId: String? = null,
    val initialTitle: String? = null,
    val initialDesc: String? = null,
    val initialAtConcepts: List<ConceptSimple> = emptyList(),
    val initialConcepts: List<String> = emptyList(),
    val coverUrl: String? = null,
    val videoUrl: String? = null,
    val duration: Int? = null,
    val width: Int? = null,
    val height: Int? = null
)
