/*
 * Composes the personal-info consent screen as the body of its route, which MainNavGraphBuilder
 * builds by class name from its route table.
 */
package app.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.compose.core.NavigationHelper
import app.privacy.PersonalInfoConsentScreen
import composebridge.composeIn

/** Body of the route "main/personal_info_consent": the consent dialog over the NavHost's controller. */
class ConsentRouteBody : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        composeIn(composer, changed) {
            // The screen is shown only while a NavController is current; otherwise this body
            // composes nothing.
            NavigationHelper.currentNavController()?.let { PersonalInfoConsentScreen(it) }
        }
}
