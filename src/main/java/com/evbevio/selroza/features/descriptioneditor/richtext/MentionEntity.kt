/*
 * Mention record stored by id; unlocked and without avatar by default.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

data class MentionEntity(
    val id: String,
    val name: String,
    val isUser: Boolean,
    val avatar: String? = null,
    val isLocked: Boolean = false,
)
