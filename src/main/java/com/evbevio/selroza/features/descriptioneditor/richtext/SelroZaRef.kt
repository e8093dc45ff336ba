/*
 * Mention reference with type, id, display name and lock flag.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

data class SelroZaRef(
    val type: MentionType,
    val id: String,
    val name: String,
    val isLocked: Boolean,
)
