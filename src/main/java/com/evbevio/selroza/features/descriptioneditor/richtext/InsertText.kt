package com.evbevio.selroza.features.descriptioneditor.richtext

// ── Public model ─────────────────────────────────────────────────────────────

data class InsertText(val text: String) : RichTextElement
