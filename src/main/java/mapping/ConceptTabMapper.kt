package mapping

import app.comment.list.ConceptTab

/**
 * ConceptTab's companion (ConceptTab.mapper): maps the view model's selected tab value back to its tab.
 */
object ConceptTabMapper {
    /** The tab whose value is [value]; an unknown value throws. */
    @JvmStatic
    fun fromValue(value: Int): ConceptTab = ConceptTab.entries.first { it.value == value }
}
