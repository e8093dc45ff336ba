package app.comment.list

/** A concept as its header row shows it (ConceptSelectionSheetKt.ConceptHeader). */
data class ConceptHeaderData(val name: String, val imageUrl: String?)
