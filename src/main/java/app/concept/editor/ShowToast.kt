/*
 * An upload event carrying one toast message; two events with equal text compare equal.
 */
package app.concept.editor

data class ShowToast(val message: String) : UploadEvent()
