package appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.component.TopBar
import composebridge.composeIn

/**
 * The app's top bar over a page in compiled form: scaffold(title, onBack, modifier, navigationIcon,
 * elevation, backgroundColor, contentColor, actions, composer, changed, defaults) draws
 * app.component.TopBar with [title] as its content, on [backgroundColor]; the content colour is
 * white unless given (defaults bit 64 clear). Colours are raw Color values.
 */
object AppBarScaffold {
    @JvmStatic
    fun scaffold(
        title: Any, onBack: () -> Unit, modifier: Modifier, navigationIcon: Any?, elevation: Float, backgroundColor: Long,
        contentColor: Long, actions: Any?, composer: t_2, changed: Int, defaults: Int,
    ) = composeIn(composer, changed) {
        Box(modifier) {
            @Suppress("UNCHECKED_CAST")
            TopBar(
                { (title as (Composer, Int) -> Any?)(currentComposer, 0) }, onBack, Color(backgroundColor.toULong()),
                if (defaults and 64 != 0) Color.White else Color(contentColor.toULong()),
            )
        }
    }
}
