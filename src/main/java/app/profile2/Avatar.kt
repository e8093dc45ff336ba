/*
 * A ProfileField subtype holding one String avatar value.
 */
package app.profile2

data class Avatar(val value: String): ProfileField()
