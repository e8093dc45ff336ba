/*
 * Builds click-handler lambdas that read and write caller-owned Compose MutableState: one runs
 * image generation on a coroutine, one records a style choice with a haptic tick, and one plays
 * tap feedback and resets animation values.
 */
package app.onboarding

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.style.CharacterStyleItem as StyleEntry
import app.style.StyleSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun generateAction(
    scope: CoroutineScope,
    isGenerating: MutableState<Boolean>,
    viewModel: ImageGenViewModel,
    onImageTaskCreated: (String) -> Unit,
    onDismiss: () -> Unit
): () -> Unit = {
    if (!isGenerating.value) {
        // Set before launching, so a second tap that arrives before the coroutine runs sees the
        // flag and is ignored.
        isGenerating.value = true
        scope.launch {
            val taskId = viewModel.onGenerateClick()
            isGenerating.value = false
            // A null id means the view model rejected or failed the request, and neither callback
            // runs.
            if (taskId != null) {
                onImageTaskCreated(taskId)
                onDismiss()
            }
        }
    }
}

internal fun styleSelectAction(
    hapticFeedback: HapticFeedback,
    selector: StyleSelector,
    style: StyleEntry,
    hasFeedback: MutableState<Boolean>,
    feedbackGiven: MutableState<Boolean>
): () -> Unit = {
    if (hasFeedback.value != true) {
        // Plays only while hasFeedback is not true; feedbackGiven is set each time it plays.
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        feedbackGiven.value = true
    }
    selector.select(style.type)
}

internal fun hapticClickAction(
    view: View,
    onClick: () -> Unit,
    clicked: MutableState<Boolean>,
    scale: MutableState<Float>,
    alpha: MutableState<Float>
): () -> Unit = {
    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    onClick()
    clicked.value = true
    scale.value = 1f
    alpha.value = 1f
}
