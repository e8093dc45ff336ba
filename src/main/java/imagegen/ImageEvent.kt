package imagegen

/**
 * What the image generator screen sends to ImageGenViewModel.handleIntent: the data events in
 * their own files (UpdatePrompt, OnReferenceImagePicked, ImageSelected, DownloadImage,
 * DownloadImageWithPermission) and the taps below.
 */
sealed class ImageEvent {
    /** Removes the picked reference image. */
    object ClearReferenceImage : ImageEvent()

    /** The generate button; asks first when results would be replaced. */
    object GenerateClicked : ImageEvent()

    /** Confirms the regenerate question. */
    object SliderState : ImageEvent()

    /** Closes the regenerate question. */
    object DismissRegenerateConfirm : ImageEvent()

    /** The primary action: uses the selected image. */
    object DraftSaveState : ImageEvent()

    /** Closes the screen. */
    object InitListener : ImageEvent()
}
