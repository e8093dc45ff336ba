/*
 * Navigates to the character image result route for a given value, choosing album or prompt mode.
 */
package app.onboarding

import android.net.Uri
import app.compose.core.NavigationHelper

class ResultRouteAction(
    val showsSystemBackButton: Boolean,
    val lockCreatedConcept: Boolean,
    val source: String?,
    val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Mode 0 opens a local album image, any other mode a prompt task.
        val route = when (mode) {
            // Only value is URL-encoded. The flags and source are inserted as they are, and a null
            // source appears as the text null.
            0 -> "login/character-image-result?mode=album_local&value=${Uri.encode(value)}&showsSystemBackButton=${showsSystemBackButton}&lockCreatedConcept=${lockCreatedConcept}&source=${source}"
            else -> "login/character-image-result?mode=prompt&value=${Uri.encode(value)}&showsSystemBackButton=${showsSystemBackButton}&lockCreatedConcept=${lockCreatedConcept}&source=${source}"
        }
        NavigationHelper.navigateTo(route)
    }
}
