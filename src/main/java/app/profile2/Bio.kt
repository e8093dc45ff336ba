/*
 * A ProfileField subtype carrying the bio text as one String.
 */
package app.profile2

data class Bio(val value: String): ProfileField()
