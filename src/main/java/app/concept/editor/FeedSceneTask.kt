package app.concept.editor

import androidx.lifecycle.viewModelScope
import app.callbacks2.ZeroArgCallback
import app.concept.create.ModelInfo
import app.lore.SortOrder
import kotlinx.coroutines.launch

/**
 * ConceptEditViewModel 的无参回调。
 * - kind=0: 记住当前非 CUSTOM 的模型类型，切换为 CUSTOM 并打开自定义类型编辑器
 * - 其他: 在 viewModelScope 中按 DESC 排序启动协程
 */
class FeedSceneTask(
    val viewModel: ConceptEditViewModel,
    val kind: Int,
) : ZeroArgCallback {
    /**
     * kind 0 opens the custom type editor; any other value launches the DESC sort on
     * viewModelScope.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val currentModel = viewModel.editorHost.getDraft().modelInfo
                // Only a non-CUSTOM type is remembered, so a second press keeps the earlier real
                // type instead of overwriting it with CUSTOM.
                if (currentModel != ModelInfo.CUSTOM) {
                    viewModel.model = currentModel
                }
                viewModel.editorHost.setType(ModelInfo.CUSTOM)
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isCustomTypeEditorPresented = true
                )
            }

            else -> {
                viewModel.viewModelScope.launch {
                    loreCoroutineBlock(
                        SortOrder.DESC,
                        viewModel
                    )
                }
            }
        }
    }
}
