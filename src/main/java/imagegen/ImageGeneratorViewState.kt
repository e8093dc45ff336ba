/*
 * Immutable state of the image-generator screen. It holds the prompt and its limit, the generated
 * images, the reference image as a URL, bitmap and URI, and flags for generation, upload and the
 * regenerate dialog. As a data class it is updated through copy, and its defaults describe an
 * empty screen with the primary action disabled. The getters below only re-expose fields under
 * second names; apart from the reference file name, they derive nothing.
 */
package imagegen

import android.graphics.Bitmap
import android.net.Uri
import java.util.UUID

public data class ImageGeneratorViewState(
    val prompt: String = "",
    val promptLimit: Int = 200,
    val generatedImages: List<ImageGeneratorGeneratedImage> = emptyList(),
    val downloadNotice: String = "已生成的结果在离开后将不可找回，请及时下载你想保留的图片",
    val primaryActionTitle: String = "作为次元头像",
    val isPrimaryActionEnabled: Boolean = false,
    val referenceImageURL: String? = null,
    val referencePreview: Bitmap? = null,
    val referenceLocalUri: Uri? = null,
    val isGenerating: Boolean = false,
    val isReferenceUploading: Boolean = false,
    val referenceUploadProgress: Int? = null,
    val referenceUploadError: String? = null,
    val selectedImageId: UUID? = null,
    val showRegenerateConfirm: Boolean = false,
    val isUploadingSelectedImage: Boolean = false,
) {
    /** The same state under the names the generator screen (ImageGeneratorComposables) reads. */
    val maxPromptLength: Int get() = promptLimit
    val referenceBitmap: Bitmap? get() = referencePreview
    val referenceImageUrl: String? get() = referenceImageURL
    /**
     * The last path segment of the picked URI, or null when no URI is set or it has no path
     * segments.
     */
    val referenceImageName: String? get() = referenceLocalUri?.lastPathSegment
    val isUploading: Boolean get() = isReferenceUploading
    /**
     * Null means no progress value is known, which is distinct from 0.
     */
    val uploadProgress: Int? get() = referenceUploadProgress
    val images: List<ImageGeneratorGeneratedImage> get() = generatedImages
    val tips: String get() = downloadNotice
    val optionText: String get() = primaryActionTitle
    val isOptionEnabled: Boolean get() = isPrimaryActionEnabled
    val showDialog: Boolean get() = showRegenerateConfirm
    val isSaving: Boolean get() = isUploadingSelectedImage
}
