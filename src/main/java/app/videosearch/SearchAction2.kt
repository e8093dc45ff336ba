/*
 * Action that carries a search keyword and prints as Search(keyword=…).
 */
package app.videosearch

import app.ui3.AppComposeKt

data class SearchAction2(val keyword: String) : AppComposeKt() {
    override fun toString(): String = "Search(keyword=$keyword)"
}
