package app.splash

import androidx.compose.runtime.t_2
import app.factory.ComposeHelpers

/** Content of the launch overlay: the splash screen, which calls [onFinished] when it is done. */
class ContextProviderLambda(private val onFinished: () -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as t_2
        val changed = p2 as Int
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            @Suppress("UNCHECKED_CAST")
            ComposeHelpers.SplashScreen(onFinished as () -> Unit, composer, 0)
        } else {
            composer.V()
        }
        return Unit
    }
}
