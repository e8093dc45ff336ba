/*
 * Carries a search keyword as a list action, with a short readable string form.
 */
package app.channel

data class SearchAction(val keyword: String) : SearchListAction() {
    override fun toString(): String = "Search(keyword=$keyword)"
}
