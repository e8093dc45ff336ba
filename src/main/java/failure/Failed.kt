/*
 * A SaveResult variant whose only field is the failure message.
 */
package failure

data class Failed(val message: String) : SaveResult()
