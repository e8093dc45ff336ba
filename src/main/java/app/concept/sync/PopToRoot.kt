package app.concept.sync

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/** Pops the back stack down to the graph's start destination, which stays. */
internal fun NavController.popToRoot(): Boolean = popBackStack(graph.findStartDestination().id, false)
