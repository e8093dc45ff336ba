package search

import androidx.compose.runtime.MutableState
import app.callbacks2.OneArgCallback
import app.search.SearchViewModel

/**
 * A keyword entered in a concept search (app.ui.ComposeLambda kind 13, kind 0 here): it becomes the
 * result and is searched. The other kinds of this R8 group are named nowhere.
 */
class SearchAction(private val search: SearchViewModel, private val result: MutableState<*>, private val kind: Int) : OneArgCallback {
    override fun invoke(keyword: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (result as MutableState<Any?>).value = keyword
        search.search(keyword as String)
        return Unit
    }
}
