/*
 * Lets Kotlin composables call the compiled ThemeWrappers.ThemedSurface with an ordinary content
 * lambda.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.t_2
import composables.ComposableCache

/** Kotlin form of [ThemeWrappers.ThemedSurface]: the app's theme around [content]. */
@Composable
fun ThemedSurface(dark: Boolean, enabled: Boolean, content: @Composable () -> Unit) {
    // The content is cast to ComposableLambda so ComposableCache can hold it for the compiled
    // call.
    ThemeWrappers.ThemedSurface(dark, enabled, ComposableCache((content as Any) as ComposableLambda), t_2.wrap(currentComposer), 0)
}
