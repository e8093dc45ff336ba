/*
 * Serializable payload holding one description string under a fixed serial name.
 */
package apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable()
@SerialName("com.evbevio.selroza.apimodels.ConceptLore")
data class ConceptLore(
    val desc: String
)
