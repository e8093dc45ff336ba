package com.evbevio.selroza.features.descriptioneditor.richtext

/** What a mention points at: a user or a concept ("user" / "concept" in the mention link). */
enum class MentionType {
    USER,
    CONCEPT,
}
