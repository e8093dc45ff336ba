/*
 * A suspend function object that runs one view-model action on the stored prompt, chosen by
 * caseIndex. A value of 0 emits a permission-and-download effect, 1 uses the image, and any other
 * value saves it. The scope is not read.
 */
package imagegen

import kotlinx.coroutines.CoroutineScope

public class GenerateImageContinuation(
    private val repository: ImageGenViewModel,
    private val prompt: String,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> repository._effect.emit(RequestPermissionAndDownload(prompt))
            1 -> repository.useImage(prompt)
            else -> repository.saveImageToAlbum(prompt)
        }
    }
}
