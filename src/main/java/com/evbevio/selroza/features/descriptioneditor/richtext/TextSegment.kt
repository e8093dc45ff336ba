/*
 * Plain text run; toString renders as Text(value=...) format.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

data class TextSegment(@JvmField val text: String) : EditorRun {
    override fun toString(): String = "Text(value=$text)"
}
