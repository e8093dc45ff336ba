package app.feed7

import androidx.compose.runtime.MutableState

/** Opens the feed page's dialog with a title, message, confirm text, lines and the cancelable flag. */
class ShowDialogAction(
    private val shown: MutableState<Any?>,
    private val title: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val confirmText: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val cancelable: MutableState<Any?>,
) : (String, String?, String?, List<String>?, Boolean?) -> Unit {
    override fun invoke(title: String, message: String?, confirmText: String?, items: List<String>?, cancelable: Boolean?) {
        this.title.value = title
        this.message.value = message
        this.confirmText.value = confirmText
        this.items.value = items
        this.cancelable.value = cancelable
        shown.value = true
    }
}
