// Stands in for material3's Icon, CircularProgressIndicator and TopAppBar in compiled form under the renamed
// names app.ui.AppIcon/AppVectorIcon (as app.material.AppIcon), ProgressIndicator (as material.ProgressIndicator)
// and TopBarWithDefaults (a TopAppBar with only its title given).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import composebridge.ObfuscatedBlock
import composebridge.composeIn

fun AppIcon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: t_2, changed: Int, defaults: Int) =
    app.material.AppIcon(icon, contentDescription, modifier, tint, composer, changed, defaults)

fun AppVectorIcon(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: t_2, changed: Int, defaults: Int) =
    app.material.AppIcon(icon, contentDescription, modifier, tint, composer, changed, defaults)

fun ProgressIndicator(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: t_2, changed: Int, defaults: Int) =
    material.ProgressIndicator.show(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults)

/**
 * Ignores navigationIcon, actions, expandedHeight, windowInsets, colors and the defaults mask, so
 * material3's defaults always apply, unlike the compiled TopAppBar, which uses each argument whose
 * mask bit is clear.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TopBarWithDefaults(
    title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
    colors: Any?, composer: t_2, changed: Int, defaults: Int,
) = composeIn(composer, changed) {
    TopAppBar(title = ObfuscatedBlock.of(title) as @Composable () -> Unit, modifier = modifier ?: Modifier)
}
