/*
 * Editor run that holds a single mention reference inside it.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

data class Mention(val ref: SelroZaRef) : EditorRun
