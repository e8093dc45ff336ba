package app.concept2

import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple

/**
 * isLoading starts true, so the screen shows loading until the first result arrives.
 */
data class SelroZaDetailUiState(
    val concept: ConceptSimple? = null,
    val conceptDetail: ConceptDetail? = null,
    val isOwner: Boolean = false,
    val isBlocked: Boolean = false,
    val isShowingDeregisterDialog: Boolean = false,
    val isLoading: Boolean = true,
    val error: String? = null,

    val isShowingImagePreview: Boolean = false,
    val previewImageUrl: String? = null,
)
