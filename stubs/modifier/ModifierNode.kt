// Stands in for compose-ui's Modifier.Node under the renamed name modifier.ModifierNode: coroutineScope() = its coroutineScope,
// shouldAutoInvalidate() = its shouldAutoInvalidate.
package modifier

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

abstract class ModifierNode : Modifier.Node() {
    fun coroutineScope(): CoroutineScope = coroutineScope

    open fun shouldAutoInvalidate(): Boolean = true

    override val shouldAutoInvalidate: Boolean
        get() = shouldAutoInvalidate()
}
