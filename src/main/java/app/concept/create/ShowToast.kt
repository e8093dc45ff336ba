/*
 * Create-screen event that carries a message to show as a toast.
 */
package app.concept.create

data class ShowToast(val message: String): EditorEvent()
