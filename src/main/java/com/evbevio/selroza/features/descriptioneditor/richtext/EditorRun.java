/*
 * Marker interface for the runs an EditorContent holds; declares no members.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext;

public interface EditorRun {
}
