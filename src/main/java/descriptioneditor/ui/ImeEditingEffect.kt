package descriptioneditor.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The publish page's keyboard effect, keyed on the ime's bottom inset: the description counts as
 * being edited while the keyboard shows, and stops when it closes.
 */
class ImeEditingEffect(
    private val imeBottom: Int,
    private val isEditing: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isEditing.value = imeBottom > 0
    }
}
