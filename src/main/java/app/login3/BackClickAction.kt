package app.login3

import app.compose.core.NavigationHelper

/** The back arrow of the verify-code page (kind 0, the one the tree uses): back to the phone page. */
class BackClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        NavigationHelper.currentNavController()?.popBackStack()
    }
}
