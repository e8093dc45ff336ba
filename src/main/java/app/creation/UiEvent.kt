package app.creation

/** A one-off event of the video creation screen (CreationViewModel.promptEvents): ShowToast, or GenerationStartedEvent once the task is created. */
sealed class UiEvent

/** The video task was created (AppTask 11): the page tells the user and leaves for the drafts. */
object GenerationStartedEvent : UiEvent()
