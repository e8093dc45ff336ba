/*
 * Hand-written kotlinx.serialization serializer for OnboardVideoRandomPrompts with two elements: a
 * required prompt string and an optional concepts list. Both directions read the list serializer
 * from OnboardVideoRandomPrompts.serializers[1] through .value, so the descriptor,
 * childSerializers, deserialize and serialize must all agree that concepts is index 1. deserialize
 * records which elements arrived in a bit mask and passes it with the raw values to a constructor,
 * which decides how missing fields are handled. serialize always writes prompt, and writes
 * concepts only when the list is non-empty or the format asks for defaults.
 */
package apimodels4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OnboardVideoRandomPromptsDataSerializer : GeneratedSerializer<OnboardVideoRandomPrompts> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.publish.apimodels.OnboardVideoRandomPromptsData", this, 2).apply {
            // The second argument marks optionality: false makes prompt required, while true lets
            // concepts be absent from the input.
            addElement("prompt", false)
            addElement("concepts", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,

        // concepts 字段的列表序列化器（延迟创建）
        OnboardVideoRandomPrompts.serializers[1].value
    )

    override fun deserialize(decoder: Decoder): OnboardVideoRandomPrompts {
        val input = decoder.beginStructure(descriptor)
        var prompt: String? = null

        // 反序列化时使用具体的泛型类型
        var concepts: List<OnboardVideoRandomPromptConcept>? = null

        // Bit 0 is set when prompt is read and bit 1 when concepts is read; for example, input
        // with only prompt yields 0b01 and leaves concepts null.
        var bitMask = 0

        // Sequential decoders supply every element in order, so both elements are read directly
        // and the mask is set to 0b11 without the index loop.
        if (input.decodeSequentially()) {
            prompt = input.decodeStringElement(descriptor, 0)
            // 延迟序列化器需强制转换为具体类型
            concepts = input.decodeSerializableElement(
                descriptor, 1,
                OnboardVideoRandomPrompts.serializers[1].value as DeserializationStrategy<List<OnboardVideoRandomPromptConcept>>
            )
            bitMask = 0b11
        } else {
            var trueDecode = true
            while (trueDecode) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        prompt = input.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 0b1
                    }

                    1 -> {
                        // The earlier value is passed as previousValue, so a repeated concepts key
                        // is decoded with the first list available to the decoder.
                        concepts = input.decodeSerializableElement(
                            descriptor, 1,
                            OnboardVideoRandomPrompts.serializers[1].value as DeserializationStrategy<List<OnboardVideoRandomPromptConcept>>,
                            concepts
                        )
                        bitMask = bitMask or 0b10
                    }

                    // DECODE_DONE ends the loop; any index other than 0 or 1 throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> trueDecode = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // 缺失字段由构造函数根据 bitMask 处理
        return OnboardVideoRandomPrompts(prompt, bitMask, concepts)
    }

    override fun serialize(encoder: Encoder, value: OnboardVideoRandomPrompts) {
        val output = encoder.beginStructure(descriptor)

        // 序列化时取出 concepts 字段对应的序列化策略
        val conceptsSerializer =
            OnboardVideoRandomPrompts.serializers[1].value as SerializationStrategy<List<OnboardVideoRandomPromptConcept>>

        output.encodeStringElement(descriptor, 0, value.prompt)

        // An empty concepts list is skipped unless the format encodes defaults; for example, [] is
        // omitted, while a list with one concept is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.concepts != emptyList<OnboardVideoRandomPromptConcept>()) {
            output.encodeSerializableElement(descriptor, 1, conceptsSerializer, value.concepts)
        }

        output.endStructure(descriptor)
    }
}
