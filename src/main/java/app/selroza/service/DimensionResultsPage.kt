package app.selroza.service

import androidx.compose.runtime.Composable

/** The search page's result tab of concepts (次元) (SearchPageScreen takes it from Koin): the results for the submitted keyword. */
interface DimensionResultsPage {
    @Composable
    fun Content(query: String)
}
