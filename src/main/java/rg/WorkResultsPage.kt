package rg

import androidx.compose.runtime.Composable

/** The search page's result tab of works (videos) (SearchPageScreen takes it from Koin): the results for the submitted keyword. */
interface WorkResultsPage {
    @Composable
    fun Content(query: String)
}
