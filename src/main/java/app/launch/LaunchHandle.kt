package app.launch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** A stable launcher for links that always calls the latest [onLaunch]. */
@Composable
fun rememberLaunchHandle(onLaunch: (String) -> Unit): (String) -> Unit {
    val current = rememberUpdatedState(onLaunch)
    return remember { { link: String -> current.value(link) } }
}
