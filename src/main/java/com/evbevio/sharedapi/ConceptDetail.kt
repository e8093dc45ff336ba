/*
 * Declares a serializable record of a concept's identifiers, text fields, integer codes,
 * timestamps and nested related objects, for conversion through kotlinx.serialization.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * Fields without defaults, such as conceptId, follow and createdAt, must be present when decoding
 * or kotlinx.serialization fails, while each nullable field defaults to null, so its key may be
 * absent.
 */
@Serializable
data class ConceptDetail(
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
    val typeLabel: ConceptTypeLabel? = null,
    val referImage: ConceptReferImage? = null,
    val lore: ConceptLore? = null,
    val corner: ConceptCorner? = null,
    val aiFailTip: Boolean? = null,
)
