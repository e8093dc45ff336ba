package input

/**
 * Sends a text and says whether it was taken; DraftCoroutine 12 closes the keyboard and goes back
 * only when it was.
 */
interface TextSubmitter {
    suspend fun submit(text: String): Boolean
}
