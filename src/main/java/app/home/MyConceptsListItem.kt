/*
 * Holds one concept row's display fields and its ConceptStreamDetail; equality compares every
 * field.
 */
package app.home

import com.evbevio.sharedapi.ConceptStreamDetail

data class MyConceptsListItem(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val description: String,
    val followersCount: Int,
    val likeCount: Int,
    val contributorCount: Int,
    val videoCount: Int,
    val previewCovers: List<String>,
    val detail: ConceptStreamDetail,
)
