package descriptioneditor.ui

/**
 * The one-off events the upload view model sends through its events channel.
 */
interface InitListener
