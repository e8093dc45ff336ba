package app.concept.sync

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.actions.SearchResultContent

/** The search page's result tab of users (SearchPageScreen takes it from Koin): the results for the submitted keyword. */
interface UserResultsPage {
    @Composable
    fun Content(query: String)
}

/** The user search list (app.feed.actions.SearchResultContent) as the search page's tab. */
class UserSearchResultsPage : UserResultsPage {
    @Composable
    override fun Content(query: String) {
        SearchResultContent(Modifier, query)
    }
}
