package app.creation

/** A one-off event of the video creation screen (CreationViewModel.promptEvents): ShowToast. */
sealed class UiEvent
