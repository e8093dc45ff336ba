package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks2.ZeroArgCallback
import composebridge.composeIn

/** Small shared pieces called in compiled form (ComposableInvoker variant 0 restarts ActionText). */
object Helpers {
    /** kotlin's lazy(mode, initializer), as Java callers name it here. */
    @JvmStatic
    fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    /** kotlin's lazy(initializer) (synchronized), as Java callers name it here. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun ActionText(text: String, onClick: ZeroArgCallback, modifier: r1.p_2, composer: t_2, changed: Int) =
        composeIn(composer, changed) { TappableText(text, { onClick.invoke() }, modifier) }
}

/** A text that acts on a tap. */
@Composable
private fun TappableText(text: String, onClick: () -> Unit, modifier: Modifier) {
    Text(text, modifier.clickable(onClick = onClick).padding(8.dp), color = Color.White, fontSize = 14.sp)
}
