/*
 * Holds the remix page's prompt state and sends a remix request. Each state is a private or
 * internal MutableStateFlow exposed as a read-only StateFlow, and RemixInputStateAdapter writes to
 * inputState. promptInput builds the prompt text field, which reads the input through
 * onValueChange.state. sendRemix snapshots the input, refuses an empty prompt or a send already
 * running, calls createAiVideo and on success shows a toast, emits on FlowDefaults.replayChannel
 * and tracks analytics. On failure it shows a toast and leaves the input as it was, and isSending
 * is cleared on every exit.
 */
package app.remix2

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import composebridge.composeIn
import analytics.Analytics
import app.state2.FlowDefaults
import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import app.draft.PublishServiceImpl
import app.model.ServiceException2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Remix 专用的 ViewModel。
 */
class RemixPageViewModel internal constructor(initialText: String) : ViewModel(), KoinComponent {
    /**
     * Internal so the adapter can write to it, and it starts with the given text and two empty
     * lists.
     */
    internal val inputState = MutableStateFlow(DescriptionEntity(initialText, emptyList(), emptyList()))
    val input: StateFlow<DescriptionEntity> = inputState.asStateFlow()

    @JvmField
    internal val canSendState = MutableStateFlow(true)
    val canSend: StateFlow<Boolean> = canSendState.asStateFlow()

    /**
     * Guards sendRemix against overlapping sends; it is true from just before the request until
     * the finally block runs.
     */
    private val isSendingState = MutableStateFlow(false)
    val isSending: StateFlow<Boolean> = isSendingState.asStateFlow()

    private val events: SharedFlow<Unit> = MutableSharedFlow<Unit>(replay = 1).asSharedFlow()

    /**
     * Both lookups are lazy, so they are resolved on first use inside sendRemix.
     */
    private val feedRepository: Lazy<PublishServiceImpl> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PublishServiceImpl>() }
    private val appContext: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Context>() }

    /** The prompt field's keyboard (RemixScreens.RemixInputBar): Done closes it. */
    val inputOptions = KeyboardOptions(imeAction = ImeAction.Done)

    /**
     * Starts with empty text, so sendRemix returns false until some input is written.
     */
    constructor() : this("")

    companion object {
        /**
         * The remix page's prompt field in compiled form (modifier, composer, changed): the text of
         * the input state [onValueChange] writes, with [placeholder] (or 输入你的想法) while empty,
         * growing up to [maxHeight].
         */
        @JvmStatic
        fun promptInput(
            viewModel: RemixPageViewModel,
            onValueChange: ComposeCallback,
            onAction: InputActionHandler,
            mentionType: MentionType,
            options: KeyboardOptions,
            placeholder: String?,
            maxHeight: Dp,
            onSubmit: Function0<*>,
        ): (Modifier, t_2, Int) -> Unit = { modifier, composer, changed ->
            composeIn(composer, changed) {
                // collectAsState subscribes to the input, so each write through onValueChange
                // recomposes the field with the new text and rechecks the placeholder.
                val input by onValueChange.state.input.collectAsState()
                // The decoration box draws the placeholder only while the description is empty,
                // and it always calls field() so the text and cursor still render.
                BasicTextField(
                    value = input.description,
                    onValueChange = onValueChange,
                    modifier = modifier.heightIn(max = maxHeight),
                    textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
                    keyboardOptions = options,
                    keyboardActions = KeyboardActions(onDone = onAction),
                    visualTransformation = mentionType,
                    cursorBrush = SolidColor(Color.White),
                    decorationBox = { field ->
                        if (input.description.isEmpty()) Text(text = placeholder ?: "输入你的想法", color = Color(0xFF7A7A7D), fontSize = 15.sp)
                        field()
                    },
                )
            }
        }
    }

    /**
     * 发送 Remix 请求。
     * 注意：此方法**不会清空输入框**。
     *
     * @param imageId 来源图 ID
     * @return 是否成功（true = API 成功，false = 未发送或发送失败，失败时已 Toast 提示）
     */
    suspend fun sendRemix(imageId: String): Boolean {
        // The input is read once, so edits made while the request runs do not change what is sent.
        val currentInput = input.value
        // Returns false without a toast, for example for an empty description or a second tap
        // while a send is running.
        if (currentInput.description.isEmpty() || isSending.value) return false

        Log.d("RemixPageVM", "send - 开始发送 Remix，videoID=$imageId")
        // Set before the try so the finally block resets it on every path.
        isSendingState.value = true

        return try {
            val feedService = feedRepository.value
            // Each related concept is cast to MentionEntity for its id; an element of another type
            // throws here and takes the failure path, showing a toast and returning false.
            feedService.createAiVideo(
                description = currentInput.description,
                selectedConcepts = ArrayList(currentInput.relatedConcepts.map { (it as MentionEntity).id }),
                remixFeedId = imageId
            )
            Toast.makeText(appContext.value, "视频生成中，请前往草稿箱查看", Toast.LENGTH_SHORT).show()
            Log.d("RemixPageVM", "send - Remix 发送成功")
            // tryEmit does not suspend, so this notification cannot delay the return of true.
            FlowDefaults.replayChannel.tryEmit(Unit)
            Analytics.track(mapOf("action" to "zaoci.feed.remix"))
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("RemixPageVM", "send - Remix 发送失败: ${e.message}")
            // Shows the server's rawMessage when a ServiceException2 carries one, and the generic
            // message in every other case.
            val displayMessage = if (e is ServiceException2) {
                e.rawMessage ?: "服务暂不可用，请稍后再试"
            } else {
                "服务暂不可用，请稍后再试"
            }
            Toast.makeText(appContext.value, displayMessage, Toast.LENGTH_SHORT).show()
            // 不清空输入，让用户可以看到自己输入的内容并重试
            false
        } finally {
            // Runs even on cancellation, so a cancelled send does not block later ones.
            isSendingState.value = false
        }
    }
}
