package app.selroza.service

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.channel.SearchResults

/** The search page's result tab of concepts (次元) (SearchPageScreen takes it from Koin): the results for the submitted keyword. */
interface DimensionResultsPage {
    @Composable
    fun Content(query: String)
}

/** The concept search list (app.channel.SearchResults) as the search page's tab. */
class ConceptSearchResultsPage : DimensionResultsPage {
    @Composable
    override fun Content(query: String) {
        SearchResults(Modifier, query)
    }
}
