/*
 * Marker interface with no methods or constants declared.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

public interface RichTextElement {
}
