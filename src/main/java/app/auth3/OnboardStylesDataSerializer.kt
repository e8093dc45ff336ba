/*
 * Hand-written kotlinx serializer for OnboardStylesData, which has a single element, styles.
 * deserialize accepts both sequential and index-driven decoding and records which elements it saw
 * in a bitmask. It then passes that mask and the decoded list to a two-argument OnboardStylesData
 * constructor. serialize writes styles only when the format asks for defaults or the list differs
 * from an empty one. Both directions take the list serializer lazily from
 * OnboardStylesData.serializers[0].
 */
package app.auth3

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * OnboardStylesData 的序列化器：styles 为可选字段，等于空列表时可省略不写。
 */
internal object OnboardStylesDataSerializer : GeneratedSerializer<OnboardStylesData> {

    /**
     * The name passed here is the serial name formats see, and the count of 1 must match the
     * single addElement call below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.login.apimodels.OnboardStylesData", this, 1).apply {
            addElement("styles", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The value of the Lazy at index 0 is the styles list serializer; the same slot is cast
        // for use in both deserialize and serialize.
        return arrayOf(OnboardStylesData.serializers[0].value)
    }

    override fun deserialize(decoder: Decoder): OnboardStylesData {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val kSerializerArr = OnboardStylesData.serializers
        var readAll = true
        var readIdx = 0
        var styles: List<OnboardStyleDTO>? = null

        // Sequential mode means the format supplies every element in order, so element 0 is read
        // directly with no previous value and the mask is set to 1 without a loop.
        if (input.decodeSequentially()) {
            styles = input.decodeSerializableElement(
                desc, 0, kSerializerArr[0].value as DeserializationStrategy<List<OnboardStyleDTO>>, null
            )
            readIdx = 1
        } else {
            while (readAll) {
                // An index of -1 ends the structure; 0 is styles; any other index is unknown to
                // this one-element descriptor and throws.
                val decodeFlag = input.decodeElementIndex(desc)
                if (decodeFlag == -1) {
                    readAll = false
                } else if (decodeFlag == 0) {
                    // The previous styles value is passed as the old value, so a repeated key is
                    // handed to the list serializer rather than silently dropped.
                    styles = input.decodeSerializableElement(
                        desc, 0, kSerializerArr[0].value as DeserializationStrategy<List<OnboardStyleDTO>>, styles
                    )
                    // Bit 0 marks styles as present; if the key never appears, the mask stays 0
                    // and styles stays null.
                    readIdx = readIdx or 0x1
                } else {
                    throw UnknownFieldException(decodeFlag)
                }
            }
        }
        input.endStructure(desc)
        return OnboardStylesData(readIdx, styles)
    }

    override fun serialize(encoder: Encoder, value: OnboardStylesData) {
        val styles = value.styles
        val desc = descriptor
        val out = encoder.beginStructure(desc)

        // The comparison uses equals, so any empty list counts as the default and is skipped,
        // while a list such as one style is written.
        if (out.shouldEncodeElementDefault(desc, 0) || styles != emptyList<OnboardStyleDTO>()) {
            out.encodeSerializableElement(
                desc, 0, OnboardStylesData.serializers[0].value as SerializationStrategy<List<OnboardStyleDTO>>, styles
            )
        }
        out.endStructure(desc)
    }
}
