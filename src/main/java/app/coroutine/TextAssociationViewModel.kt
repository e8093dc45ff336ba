package app.coroutine

import androidx.compose.runtime.t2
import androidx.compose.runtime.u_2
import androidx.lifecycle.ViewModel

/**
 * Shows the text-association panel. SuspendWorker kind 0 runs the helper while it is visible,
 * closes it and, when the helper handled the text, launches ViewModelTask kind 5.
 */
class TextAssociationViewModel : ViewModel() {
    @JvmField
    val isVisible: t2<Any?> = u_2.D(false)
}
