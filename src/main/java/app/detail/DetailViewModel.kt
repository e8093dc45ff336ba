package app.detail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A detail page's header image and whether it is shown full screen (ComposeLambda type 12). */
data class DetailUiState(val headerImageUrl: String = "", val isHeaderPreviewShown: Boolean = false)

class DetailViewModel : ViewModel() {

    val uiState = MutableStateFlow(DetailUiState())

    fun dismissHeaderPreview() {
        uiState.update { it.copy(isHeaderPreviewShown = false) }
    }
}

/** Callbacks on a [DetailViewModel] chosen by [kind]; 12 closes the header image preview. */
class DetailCallback(private val viewModel: DetailViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 12) viewModel.dismissHeaderPreview()
    }
}
