/*
 * A ProfileField subtype carrying the name as one String.
 */
package app.profile2

data class Name(val value: String): ProfileField()
