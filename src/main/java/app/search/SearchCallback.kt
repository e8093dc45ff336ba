package app.search

import app.callbacks2.OneArgCallback

/**
 * A concept search's callbacks, by [kind]: 0 searches the keyword given (the keyword entry shown
 * while searching), 2 loads the next page (the results list); any other kind does nothing.
 */
class SearchCallback(private val viewModel: SearchViewModel, private val kind: Int) : OneArgCallback {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> viewModel.search(p1 as String)
            2 -> viewModel.loadMore()
        }
        return Unit
    }
}
