package com.evbevio.selroza.features.descriptioneditor.richtext

// ── Public model ─────────────────────────────────────────────────────────────

data class InsertMention(val entity: MentionEntity) : RichTextElement
