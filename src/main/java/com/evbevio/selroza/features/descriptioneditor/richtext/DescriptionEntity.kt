/*
 * Holds a description's text together with the concept and user mentions attached to it.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

data class DescriptionEntity(
    val description: String,
    val relatedConcepts: List<MentionEntity>,
    val relatedUsers: List<MentionEntity>,
)
