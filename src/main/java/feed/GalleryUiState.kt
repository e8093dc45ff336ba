package feed

/**
 * An image gallery being edited (FeedHomeViewModel): the images' URLs ("" while one uploads) with a
 * caption each, which slots hold an uploaded image, the selected indices, and whether an upload
 * runs (a cropped image is dropped meanwhile, CropLambda 20).
 */
data class GalleryUiState(
    val imageUrls: List<String> = emptyList(),
    val captions: List<String> = emptyList(),
    val filled: List<Boolean> = emptyList(),
    val selection: Set<Int> = emptySet(),
    val isUploading: Boolean = false,
) {
    companion object {
        /**
         * The compiled copy with defaults as CropLambda 20 calls it (23 values, then the mask): bit
         * i of [mask] keeps field i of [state]; the values this state does not hold are passed
         * along unread.
         */
        @Suppress("UNUSED_PARAMETER")
        fun copyOf(
            state: GalleryUiState, imageUrls: List<String>, captions: List<String>, filled: List<Boolean>,
            v3: Any?, v4: Any?, v5: Any?, v6: Any?, selection: Set<Int>, v8: Any?, v9: Boolean, v10: Boolean,
            v11: Boolean, v12: Boolean, v13: Any?, v14: Boolean, v15: Boolean, v16: Boolean, v17: Any?, v18: Int,
            v19: Boolean, v20: Boolean, v21: Any?, v22: Boolean, mask: Int,
        ) = state.copy(
            imageUrls = if (mask and 2 != 0) state.imageUrls else imageUrls,
            captions = if (mask and 4 != 0) state.captions else captions,
            filled = if (mask and 8 != 0) state.filled else filled,
            selection = if (mask and 256 != 0) state.selection else selection,
        )
    }
}
