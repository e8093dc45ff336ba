package app.ui

import androidx.compose.runtime.Composable
import app.search.HeadlineSearchState

/** A tab of the headline search; DispatchLambda 0 restarts its [Content]. */
interface ConceptTab {
    @Composable
    fun Content(state: HeadlineSearchState)
}

/** Where a feed search leads; DispatchLambda 1 restarts the page that shows it. */
interface SearchDestination

/** A feed search page; DispatchLambda 1 restarts its [Content]. */
interface FeedSearchCondSerializer {
    @Composable
    fun Content(destination: SearchDestination)
}
