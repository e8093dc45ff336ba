/*
 * Describes one debug row with a fixed title, and gives each instance a random UUID id.
 */
package app.settings

import java.util.UUID

data class DebugInfoRow private constructor(
    val id: String,
    @JvmField val title: String,
    @JvmField val value: String
) {
    constructor(value: String) : this(UUID.randomUUID().toString(), "JPush RegistrationId", value)
}
