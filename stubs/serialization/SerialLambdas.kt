// Stands in for kotlinx-serialization's own lambdas (R8 names a/b, internal there) that app.config.ConfigurationBlock's
// kinds 23-26 name: the builders' default empty descriptor actions, JsonElement's descriptor elements, JsonObject's entry text.
package serialization

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object SerialDescriptorsKt {
    /** buildClassSerialDescriptor's default builder action: adds nothing. */
    fun a(builder: ClassSerialDescriptorBuilder) = Unit

    /** buildSerialDescriptor's default builder action: adds nothing. */
    fun b(builder: ClassSerialDescriptorBuilder) = Unit
}

object JsonElementSerializer {
    /** JsonElement's sealed descriptor: one element a subtype. */
    fun a(builder: ClassSerialDescriptorBuilder) {
        builder.element("JsonPrimitive", JsonPrimitive.serializer().descriptor)
        builder.element("JsonNull", JsonNull.serializer().descriptor)
        builder.element("JsonObject", JsonObject.serializer().descriptor)
        builder.element("JsonArray", JsonArray.serializer().descriptor)
    }
}

object JsonObjectLambdas {
    /** One entry of JsonObject.toString: the quoted key, a colon, the value. */
    fun a(entry: Map.Entry<*, *>): String = JsonPrimitive(entry.key as String).toString() + ":" + entry.value
}
