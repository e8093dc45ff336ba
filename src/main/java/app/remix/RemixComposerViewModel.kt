/*
 * Backs the remix input screen with state flows for the description form, the input box text, a
 * sending flag and a submitted flag, and sends the remix as an AI video job. The shared draft,
 * publish service and Context come from Koin lazily, on first use. sendRemix syncs the draft
 * sketch, raises sending, calls the service, and on success emits a replay event, tracks analytics
 * and resets all form state; sending drops again in every outcome.
 */
package app.remix

import ai.audit.DescriptionEntity
import analytics.Analytics
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import ai.audit.MentionEntity
import app.context.ContextProvider
import app.draft.PublishServiceImpl
import app.model.ServiceException2
import app.state2.FlowDefaults
import input.TextInputValue
import drafts.DraftHolder
import flow.FlowFactory
import flow.ReadOnlyStateFlow
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.cancellation.CancellationException

/**
 * 模仿（Remix）输入页 ViewModel。
 *
 * - draftState：当前编辑中的草稿
 * - form：模仿表单状态
 * - sending：发送中标志
 */
class RemixComposerViewModel : ViewModel(), ContextProvider {

    // ── 草稿状态 ──────────────────────────────────────────────────────────
    private val draftState: DraftHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<DraftHolder>()
    }

    // ── 模仿表单状态 ──────────────────────────────────────────────────────
    internal val formState = FlowFactory.mutableStateFlow(
        DescriptionEntity()
    )
    val form = ReadOnlyStateFlow(formState)

    // ── 发送中标志 ────────────────────────────────────────────────────────
    private val sending = FlowFactory.mutableStateFlow(false)
    val sendingState = ReadOnlyStateFlow(sending)
    /**
     * sendingFlow and isResponding both return the same object as sendingState.
     */
    val sendingFlow get() = sendingState
    val isResponding get() = sendingState

    // ── 输入框文字（ComposeHelpers.ConceptRemixComposer 读写）────────────────
    val inputFlow = FlowFactory.mutableStateFlow(TextInputValue())
    val inputText get() = inputFlow

    // ── 当前轮次提交是否成功 ──────────────────────────────────────────────
    val submitted = FlowFactory.mutableStateFlow(false)

    private val feedRepository: PublishServiceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PublishServiceImpl>()
    }

    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Context>()
    }

    /**
     * Nulls the shared draft, replaces the form with a fresh DescriptionEntity and lowers
     * submitted; sending is left as it is.
     */
    fun resetForm() {
        draftState.state.value = null
        formState.value = DescriptionEntity()
        submitted.value = false
    }

    /**
     * 发送模仿请求。
     *
     * - descriptionText：用户输入的描述文字
     * - 提交成功后重置表单
     */
    suspend fun sendRemix(descriptionText: String): Boolean {
        val sketch = descriptionText.trim()
        val input  = inputFlow.value.text.trim()
        // Returns false with no side effects if either trimmed text is empty, for example input of
        // only spaces, or if a send is already running.
        if (sketch.isEmpty() || input.isEmpty() || sending.value) return false

        // 同步草稿
        if (draftState.state.value?.sketch != sketch) draftState.updateSketch(sketch)

        sending.value = true

        try {
            // The service gets the untrimmed input text but the trimmed sketch, and only
            // MentionEntity concepts contribute ids.
            feedRepository.createAiVideo(
                inputFlow.value.text,
                ArrayList(formState.value.relatedConcepts.filterIsInstance<MentionEntity>().map { it.id }),
                sketch,
            )
            Toast.makeText(context, "视频生成中，请前往草稿箱查看", Toast.LENGTH_SHORT).show()
            // 提交成功，发出 remix 事件并上报
            FlowDefaults.replayChannel.tryEmit(Unit)
            Analytics.track(mapOf("action" to "zaoci.feed.remix"))
            resetForm()
            return true
        } catch (e: Exception) {
            // Rethrowing cancellation stops the coroutine without an error toast; finally still
            // clears sending.
            if (e is CancellationException) throw e
            Log.e("RemixComposerVM", "send - Remix 发送失败: ${e.message}", e)
            // A ServiceException2 shows its rawMessage; any other error, or a null rawMessage,
            // falls back to the generic text.
            val msg = if (e is ServiceException2) e.rawMessage else null
            Toast.makeText(context, msg ?: "服务暂不可用，请稍后再试", Toast.LENGTH_SHORT).show()
            return false
        } finally {
            sending.value = false
        }
    }
}
