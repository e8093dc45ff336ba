package app.login3

import app.compose.core.NavigationHelper

/** The back arrow of the verify-code page (kind 0: back to the phone page) and of the publish page (26). */
class BackClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        NavigationHelper.currentNavController()?.popBackStack()
    }
}
