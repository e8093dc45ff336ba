/*
 * A detail action whose only payload is a message string.
 */
package app.concept2

data class ShowToast(val message: String) : SelroZaDetailAction()
