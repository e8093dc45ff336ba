/*
 * InitListener value that carries a single message. Equality and copy come from the data class.
 */
package descriptioneditor.ui

data class ShowToast(val message: String) : InitListener
