/*
 * A ProfileField subtype carrying the location as one String.
 */
package app.profile2

data class Location(val value: String): ProfileField()
