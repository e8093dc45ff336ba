/*
 * Carries the message for a failed page load as a LoadState.
 */
package app.feed5

data class LoadError(val message: String) : LoadState()
