/*
 * Extension helpers that replace concept placeholders in feed descriptions with readable
 * @mentions, and convert between the full and simple concept models. Building the full model from
 * the simple one fills the fields the simple model lacks with fixed defaults.
 */
package com.evbevio.sharedapi

fun FeedDetail.processedDesc(): String {
    if (desc.isNullOrEmpty()) {
        return ""
    }
    var text = desc
    // Each placeholder of the form @{concept_<id>} becomes @name; for example, @{concept_7} with
    // name Rust becomes @Rust. A concept with a null or empty name leaves its placeholder
    // unchanged.
    related?.atConcepts?.forEach { simpleConcept ->
        val concept = "@{concept_${simpleConcept.conceptId}}"
        if (!simpleConcept.name.isNullOrEmpty()) {
            text = text.replace(concept, "@${simpleConcept.name}")
        }
    }
    return text
}

fun ConceptSimple.toConceptDetail(): ConceptDetail {
    // A missing creatorId, editorId or name becomes an empty string, and a missing type, status or
    // isDeleted becomes 0. The remaining positional fields get null, 0L, an empty string or
    // ConceptFollow(0).
    return ConceptDetail(
        conceptId = this.conceptId,
        creatorId = this.creatorId ?: "",
        editorId = this.editorId ?: "",
        name = this.name ?: "",
        type = this.type ?: 0,
        avatar = this.avatar,
        avatarThumbnail = this.avatarThumbnail,
        null,
        label = this.label,
        null,
        "",
        status = this.status ?: 0,
        isDeleted = this.isDeleted ?: 0,
        0L,
        0L,
        null,
        ConceptFollow(0),
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
}

fun ConceptDetail.toConceptSimple(): ConceptSimple {
    return ConceptSimple(
        conceptId = this.conceptId,
        creatorId = this.creatorId,
        editorId = this.editorId,
        name = this.name,
        type = this.type,
        avatar = this.avatar,
        label = this.label,
        status = this.status,
        isDeleted = this.isDeleted
    )
}


fun FeedDetailNeighbour.processedDesc(): String {
    if (desc.isNullOrEmpty()) {
        return ""
    }
    var text = desc
    // Same placeholder substitution as FeedDetail.processedDesc above.
    related?.atConcepts?.forEach { simpleConcept ->
        val concept = "@{concept_${simpleConcept.conceptId}}"
        if (!simpleConcept.name.isNullOrEmpty()) {
            text = text.replace(concept, "@${simpleConcept.name}")
        }
    }
    return text
}
