package app.profile2

import androidx.compose.runtime.MutableState

/** Closes the feed page's dialog and clears what it showed ([kind] is the caller's R8 group index, always 2). */
class DismissDialogAction(
    private val shown: MutableState<Any?>,
    private val title: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val confirmText: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val cancelable: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        shown.value = false
        title.value = ""
        message.value = null
        confirmText.value = null
        items.value = null
        cancelable.value = null
    }
}
