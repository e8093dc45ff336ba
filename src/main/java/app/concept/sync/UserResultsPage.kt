package app.concept.sync

import androidx.compose.runtime.Composable

/** The search page's result tab of users (SearchPageScreen takes it from Koin): the results for the submitted keyword. */
interface UserResultsPage {
    @Composable
    fun Content(query: String)
}
