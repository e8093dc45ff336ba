// Stands in for emoji2's EmojiSpan (renamed app.media.picker.ConceptSpan), as EmojiProcessor's
// handleDeleteSurroundingText looks spans up.
package app.media.picker

typealias ConceptSpan = androidx.emoji2.text.EmojiSpan
