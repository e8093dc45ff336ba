/*
 * A UI event carrying one message, equal when messages match.
 */
package app.creation

data class ShowToast(val message: String) : UiEvent()
