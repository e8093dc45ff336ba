/*
 * Holds editor colors as Int values, plus font sizes and line spacing, with defaults of 15, 14 and
 * 6.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

data class RichTextEditorConfig(
        val cursorColor: Int,
        val atSymbolColor: Int,
        val mentionTextColor: Int,
        val bodyTextColor: Int,
        val mentionFontSizeDp: Float = 15f,
        val bodyFontSizeDp: Float = 14f,
        /** Extra spacing added after any line. */
        val lineSpacing: Float = 6f,
)
