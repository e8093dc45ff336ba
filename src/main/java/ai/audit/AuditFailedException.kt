/*
 * Signals a failed audit, carrying an optional message that toString shows.
 */
package ai.audit

data class AuditFailedException(override val message: String?) : ServiceException() {
    override fun toString(): String = "AuditFailed(message=$message)"
}
