package com.evbevio.selroza.features.descriptioneditor.richtext

data class TextSegment(val value: String) : EditorRun {
    /**
     * Prints as Text(value=...) instead of using the class name.
     */
    override fun toString(): String = "Text(value=$value)"
}
