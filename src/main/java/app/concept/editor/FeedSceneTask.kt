package app.concept.editor

import androidx.lifecycle.viewModelScope
import app.callbacks2.ZeroArgCallback
import app.concept.create.ConceptType
import kotlinx.coroutines.launch

/**
 * ConceptEditViewModel 的无参回调。
 * - kind=0: 记住当前非 CUSTOM 的模型类型，切换为 CUSTOM 并打开自定义类型编辑器
 * - 其他: 在 viewModelScope 中选择 WORLD 类型
 */
class FeedSceneTask(
    val viewModel: ConceptEditViewModel,
    val kind: Int,
) : ZeroArgCallback {
    /**
     * kind 0 opens the custom type editor; any other value picks the WORLD type on viewModelScope.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val currentModel = viewModel.editorHost.getDraft().selectedType
                // Only a non-CUSTOM type is remembered, so a second press keeps the earlier real
                // type instead of overwriting it with CUSTOM.
                if (currentModel != ConceptType.CUSTOM) {
                    viewModel.model = currentModel
                }
                viewModel.editorHost.setType(ConceptType.CUSTOM)
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isCustomTypeEditorPresented = true
                )
            }

            else -> {
                viewModel.viewModelScope.launch {
                    LoreCoroutineBlock(ConceptType.WORLD, viewModel, null, 0).invoke(this)
                }
            }
        }
    }
}
