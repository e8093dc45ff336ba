package app.onboarding

/**
 * The character image result page's state (OnboardingViewModel): the slots' thumbnail and full
 * image URLs (read at the same index; "" while a slot waits), which slots are loading, local
 * (an album image being uploaded), failed, blocked by the audit or timed out, the uploaded URLs,
 * the slot shown ([targetIndex]) and the page's tips and dialogs.
 */
data class CharacterImageUiState(
    val status: String,
    val thumbnailImages: List<String>,
    val fullImages: List<String>,
    val loadingIndices: Set<Int> = emptySet(),
    val localImageIndices: Set<Int> = emptySet(),
    val uploadedImageUrls: Set<String> = emptySet(),
    val canEdit: Boolean = false,
    val targetIndex: Int = 0,
    val errorIndices: Set<Int> = emptySet(),
    val blockedIndices: Set<Int> = emptySet(),
    val timeoutIndices: Set<Int> = emptySet(),
    val showBetterImageTips: Boolean = false,
    val showImageTipsDialog: Boolean = false,
    val showConfirmDialog: Boolean = false,
    val showPreviewDialog: Boolean = false,
    val showGuideDialog: Boolean = false,
)
