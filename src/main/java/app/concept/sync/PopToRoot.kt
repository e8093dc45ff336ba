package app.concept.sync

import androidx.navigation.NavController
import androidx.navigation.NavGraph

/**
 * Pops the back stack down to its first page, which stays: the home shell, also where the consent
 * (popped up to itself) or a login (popped up to 0) left it as the bottom page instead of the
 * graph's start destination.
 */
internal fun NavController.popToRoot(): Boolean {
    val root = currentBackStack.value.firstOrNull { it.destination !is NavGraph } ?: return false
    return popBackStack(root.destination.id, false)
}
