// Compose UI 1.8's androidx.compose.ui.input.pointer.PointerInputEventHandler (what
// Modifier.pointerInput runs there); plain, as 1.7.6 has none (see input.ModifierHelper).
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
