package bb

/** The page state the publish-video click carries along (UiActionRunner 5, CoroutineTask 28). */
interface d_2
