package app.comment.list

/** What a concept card shows (ConceptSelectionSheetKt.ConceptCard): picture, name, description and a small tag line. */
data class ConceptFormData(
    @JvmField val imageUrl: String?,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val extraInfo: String,
)
