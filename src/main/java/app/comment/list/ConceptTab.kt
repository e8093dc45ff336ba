package app.comment.list

/**
 * The concept picker's tabs in section order: ordinal 0 is the recommend section, 1 to 3 the
 * recent, followed and created lists (ConceptSelectionSheetKt's section switch).
 */
enum class ConceptTab {
    RECOMMEND,
    RECENT,
    FOLLOWED,
    MY,
}
