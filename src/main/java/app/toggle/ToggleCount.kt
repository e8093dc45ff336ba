/*
 * Holds a nullable selected flag and a nullable count, copied between entries.
 */
package app.toggle

data class ToggleCount(val isSelected: Boolean?, val count: Long?)
