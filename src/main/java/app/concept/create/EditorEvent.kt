package app.concept.create

/** A one-off event of ImageGenViewModel for its screen (ShowToast). */
sealed class EditorEvent
