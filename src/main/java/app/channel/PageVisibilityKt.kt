package app.channel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.media2.PageVisibility
import composebridge.composeIn

object PageVisibilityKt {
    /** The visibility of the page whose box takes the returned modifier; [owner] null is the composition's lifecycle owner. */
    @JvmStatic
    fun rememberPageVisibility(owner: LifecycleOwner?, composer: t_2, changed: Int): PageVisibility {
        var result: PageVisibility? = null
        composeIn(composer.real, 0) { result = rememberPageVisibility(owner ?: LocalLifecycleOwner.current) }
        return result!!
    }

    @Composable
    private fun rememberPageVisibility(owner: LifecycleOwner): PageVisibility {
        val resumed = remember(owner) { mutableStateOf(owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) }
        val laidOut = remember { mutableStateOf(false) }
        DisposableEffect(owner) {
            val observer = LifecycleEventObserver { _, _ -> resumed.value = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
        return remember(owner) {
            PageVisibility(
                derivedStateOf { resumed.value && laidOut.value },
                Modifier.onGloballyPositioned { laidOut.value = it.boundsInWindow().let { b -> b.width > 0f && b.height > 0f } },
            )
        }
    }
}
