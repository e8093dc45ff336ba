/*
 * Suspend handler for a sheet result. HideSheet closes the app sheet, hides the keyboard for the
 * current view and turns the loading flag on. Dismiss calls onDismiss if it is set. Any other
 * value does nothing.
 */
package app.concept5

import android.view.View
import androidx.compose.runtime.MutableState
import app.util.AppUtils

class SheetDismissEffect(
    private val onDismiss: (() -> Unit)?,
    private val onAction: (Any?) -> Unit,
    private val showAppSheet: MutableState<Boolean>,
    private val keyboardController: w1.l_2,
    private val currentView: View,
    private val isLoading: MutableState<Boolean>
) : suspend (TextSegment) -> Unit {
    override suspend fun invoke(result: TextSegment) {
        when (result) {
            ConceptTab.HideSheet -> {
                showAppSheet.value = false
                AppUtils.hideKeyboard(keyboardController, currentView)
                isLoading.value = true
            }

            ConceptTab.Dismiss -> {
                onDismiss?.invoke()
            }
        }
    }
}
