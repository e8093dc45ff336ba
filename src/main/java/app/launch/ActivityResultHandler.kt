package app.launch

/**
 * A receiver of activity results registered in [ComposeActivity.listeners]; the QQ share service
 * is one.
 */
interface ActivityResultHandler
