package app.comment.list

/** A concept as its header row shows it (ConceptSelectionSheetKt.ConceptHeader). */
data class ConceptHeaderData(@JvmField val name: String, @JvmField val imageUrl: String?)
