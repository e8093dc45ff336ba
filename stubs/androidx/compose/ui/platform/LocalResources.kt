// Stands in for ui's LocalResources (a later ui's name; not in 1.7): current is the context's
// Resources, read after LocalConfiguration as 1.7's own resources() does.
package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object LocalResources {
    val current: Resources
        @Composable
        @ReadOnlyComposable
        get() {
            LocalConfiguration.current
            return LocalContext.current.resources
        }
}
