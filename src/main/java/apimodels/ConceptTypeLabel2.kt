/*
 * Serializable value with an optional id and name; equality, hash and text form all use both
 * fields, so two instances whose fields are both null are equal and both hash to 0.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
class ConceptTypeLabel2 (
    val id: String? = null,
    val name: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConceptTypeLabel2) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConceptTypeLabel(id=$id, name=$name)"
    }
}
