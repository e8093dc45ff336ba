package rg

import androidx.compose.runtime.Composable
import app.videosearch.SearchPage

/** The search page's result tab of works (videos) (SearchPageScreen takes it from Koin): the results for the submitted keyword. */
interface WorkResultsPage {
    @Composable
    fun Content(query: String)
}

/** The video search list (app.videosearch.SearchPage) as the search page's tab. */
class VideoSearchResultsPage : WorkResultsPage {
    @Composable
    override fun Content(query: String) {
        SearchPage.SearchContent(query)
    }
}
