/*
 * A ProfileField subtype carrying the birthday as a java.util.Date.
 */
package app.profile2

import java.util.Date

data class Birthday(val value: Date): ProfileField()
