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
    // The header's in-place edit and a running long operation with its message, as the screen
    // (SelroZaScreen.DetailContent) shows them; this version edits on the character page instead.
    val isEditing: Boolean = false,
    val isSaving: Boolean = false,
    val isProcessing: Boolean = false,
    val processingMessage: String? = null,
) {
    val detail: ConceptDetail? get() = conceptDetail
    val showDeleteConfirm: Boolean get() = isShowingDeregisterDialog
}
