/*
 * Upload event carrying a local file path; toString names it NavigateToResult.
 */
package app.onboarding

internal data class NavigateToLocalResult(val localPath: String) : UploadEvent {
    override fun toString(): String = "NavigateToResult(localPath=$localPath)"
}
