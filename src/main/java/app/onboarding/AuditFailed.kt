/*
 * An ImageEditState variant that carries one optional message string.
 */
package app.onboarding

data class AuditFailed(
    val message: String?
) : ImageEditState()
