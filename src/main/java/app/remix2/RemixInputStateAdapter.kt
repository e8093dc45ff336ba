/*
 * Presents the view model's input as a Compose MutableState: reads come from the read-only input
 * flow, and both the value setter and the destructured setter write straight into inputState.
 */
package app.remix2

import androidx.compose.runtime.MutableState
import ai.audit.DescriptionEntity

/**
 * 适配器：将 ViewModel 的 [StateFlow] 输入状态包装为 Compose [MutableState]。
 *
 * 读取来自 [RemixPageViewModel.input]，写入直接更新 ViewModel 的输入状态。
 */
class RemixInputStateAdapter(
    private val viewModel: RemixPageViewModel
) : MutableState<DescriptionEntity> {

    override var value: DescriptionEntity
        get() = viewModel.input.value
        set(value) {
            viewModel.inputState.value = value
        }

    override fun component1(): DescriptionEntity = value
    override fun component2(): (DescriptionEntity) -> Unit = { value = it }
}
