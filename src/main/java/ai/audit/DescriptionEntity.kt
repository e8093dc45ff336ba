/*
 * Description text plus related concepts and users; the no-argument constructor gives empty
 * values.
 */
package ai.audit

data class DescriptionEntity(
    val description: String,
    val relatedConcepts: List<Any?>,
    val relatedUsers: List<Any?>
){
    constructor():this("", emptyList(), emptyList())
}
