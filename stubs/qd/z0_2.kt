// Stands in for an unidentified generated serializer (R8 name qd.z0_2) whose list ProvidersFactory 22
// makes; nothing reads that list. a = the serializer, here of any JSON value.
package qd

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object z0_2 {
    @JvmField
    val a: KSerializer<JsonElement> = JsonElement.serializer()
}
