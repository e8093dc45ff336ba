/*
 * Service error for a remote failure, with a required message.
 */
package ai.audit

data class RemoteException2(override val message: String) : ServiceException() {
    override fun toString(): String = "Remote(message=$message)"
}
