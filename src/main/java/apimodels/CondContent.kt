/*
 * Serializable single-keyword search condition with a custom serializer.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable(with = SearchConceptRequestCondContentSerializer::class)
data class CondContent(
    val keyword: String
)
