package app.callbacks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.remix2.RemixPageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The remix page's submit (kind 10): hides the keyboard of [view] and sends the remix of
 * [remixId] from [inputState] on [scope]; the view model shows the result as a toast.
 */
class SubmitClickLambdas(
    val scope: CoroutineScope,
    val inputState: RemixPageViewModel,
    val remixId: String,
    val view: View,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val keyboard = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        keyboard?.hideSoftInputFromWindow(view.windowToken, 0)
        scope.launch { inputState.sendRemix(remixId) }
        return Unit
    }
}
