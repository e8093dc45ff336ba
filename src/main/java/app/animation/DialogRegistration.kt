package app.animation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.feed7.DialogController
import app.route2.DialogManager

/**
 * The feed page's DisposableEffect: registers its [controller] with the [manager] while the page is
 * in the composition, and takes it out again if it is still the registered one ([kind] is the R8 group index, 14).
 */
class DialogRegistration(
    private val manager: DialogManager,
    @Suppress("unused") private val kind: Int,
    private val controller: DialogController,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        manager.controller = controller
        return scope.onDispose { if (manager.controller === controller) manager.controller = null }
    }
}
