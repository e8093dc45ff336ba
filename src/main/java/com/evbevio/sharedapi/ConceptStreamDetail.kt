/*
 * Holds one concept record as an immutable value that kotlinx.serialization can encode and decode,
 * nesting related, follow, counter, creator and feed objects that need serializers of their own.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * When decoding, properties with a null default may be left out of the input, while the others,
 * including follow, must be present or decoding fails.
 */
@Serializable
data class ConceptStreamDetail(
    val conceptId: String,
    val creatorId: String,
    val editorId: String,
    val name: String,
    val type: Int,
    val avatar: String? = null,
    val avatarThumbnail: String? = null,
    val description: String? = null,
    val label: List<String>? = null,
    val related: ConceptRelated? = null,
    val versionId: String,
    val status: Int,
    val isDeleted: Int,
    val createdAt: Long,
    val editAt: Long,
    val deletedAt: Long? = null,
    val follow: ConceptFollow,
    val counter: ConceptCounter? = null,
    val creator: UserProfileData? = null,
    val masterFeeds: List<Feed>? = null,
    val aiFailTip: Boolean? = null,
)
