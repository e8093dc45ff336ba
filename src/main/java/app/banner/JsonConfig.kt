/*
 * Shared Json instance that skips unknown keys, used to decode remote banner lists.
 */
package app.banner

import kotlinx.serialization.json.Json

val json: Json = Json { ignoreUnknownKeys = true }
