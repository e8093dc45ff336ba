// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes CreateAiVideoImageTaskRequest as a seven-element structure. The element order
 * in the descriptor fixes the index that every method below uses: index 0 is userId, and index 6
 * is referenceImages.
 */
object CreateAiVideoImageTaskRequestSerializer : GeneratedSerializer<CreateAiVideoImageTaskRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evbevio.selroza.apimodels.CreateAiVideoImageTaskRequest",
        this,
        7
    ).apply {
        // The second argument marks an element as optional. The five elements added with false
        // must be present when decoding. sequentialImageGeneration and referenceImages may be
        // absent, and then they stay null.
        addElement("userId", false)
        addElement("prompt", false)
        addElement("width", false)
        addElement("height", false)
        addElement("imgCount", false)
        addElement("sequentialImageGeneration", true)
        addElement("referenceImages", true)
    }

    /**
     * Returns one serializer per element, in descriptor order, and the last two are wrapped with
     * nullable so they accept null. Slot 6 of the request's lazySerializers must be filled, or the
     * !! throws. Its lazy value is resolved on first access.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = CreateAiVideoImageTaskRequest.lazySerializers
        @Suppress("UNCHECKED_CAST")
        return arrayOf(
            StringSerializer,
            StringSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer,
            StringSerializer.nullable,
            (lazySerializers[6]!!.value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): CreateAiVideoImageTaskRequest {
        val d = decoder.beginStructure(descriptor)
        var userId: String = ""
        var prompt: String = ""
        var width: Int = 0
        var height: Int = 0
        var imgCount: Int = 0
        var sequentialImageGeneration: String? = null
        var referenceImages: List<String>? = null
        // Bit i of seen is set once element i has been read. The check after endStructure uses
        // these bits to tell which required elements never arrived.
        var seen = 0

        val lazySerializers = CreateAiVideoImageTaskRequest.lazySerializers
        @Suppress("UNCHECKED_CAST")
        val referenceImagesSerializer = lazySerializers[6]!!.value as DeserializationStrategy<List<String>?>
        // When the decoder reports that elements come in descriptor order, each one is read
        // directly by its index, so all seven bits end up set.
        if (d.decodeSequentially()) {
            userId = d.decodeStringElement(descriptor, 0)
            seen = seen or 0x1
            prompt = d.decodeStringElement(descriptor, 1)
            seen = seen or 0x2
            width = d.decodeIntElement(descriptor, 2)
            seen = seen or 0x4
            height = d.decodeIntElement(descriptor, 3)
            seen = seen or 0x8
            imgCount = d.decodeIntElement(descriptor, 4)
            seen = seen or 0x10
            // The last argument is the previously read value. Nothing has been read yet on this
            // ordered path, so it is null.
            sequentialImageGeneration = d.decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
            seen = seen or 0x20
            referenceImages = d.decodeNullableSerializableElement(descriptor, 6, referenceImagesSerializer, null)
            seen = seen or 0x40
        } else {
            // Otherwise the decoder names each element as it arrives, until DECODE_DONE. Elements
            // may come in any order or be left out, and an index outside 0 to 6 throws
            // UnknownFieldException.
            do {
                val index = d.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        userId = d.decodeStringElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        prompt = d.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        width = d.decodeIntElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        height = d.decodeIntElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        imgCount = d.decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        // If an element repeats, the later read wins, and the value read so far is
                        // passed in as the old value.
                        sequentialImageGeneration = d.decodeNullableSerializableElement(descriptor, 5, StringSerializer, sequentialImageGeneration)
                        seen = seen or 0x20
                    }
                    6 -> {
                        referenceImages = d.decodeNullableSerializableElement(descriptor, 6, referenceImagesSerializer, referenceImages)
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
        }
        d.endStructure(descriptor)
        // userId through imgCount (bits 0 to 4) are required.
        if (seen and 0x1F != 0x1F) kotlinx.serialization.internal.throwMissingFieldException(seen, 0x1F, descriptor)
        // This is reached only when bits 0 to 4 were all set. For example, input without height
        // leaves seen at 0x77, and 0x77 and 0x1F gives 0x17, so the check above throws instead of
        // letting height stay 0.
        return CreateAiVideoImageTaskRequest(userId, prompt, width, height, imgCount, sequentialImageGeneration, referenceImages)
    }

    /**
     * The five required elements are written unconditionally, in descriptor order.
     */
    override fun serialize(encoder: Encoder, value: CreateAiVideoImageTaskRequest) {
        val d = encoder.beginStructure(descriptor)
        val lazySerializers = CreateAiVideoImageTaskRequest.lazySerializers
        d.encodeStringElement(descriptor, 0, value.userId)
        d.encodeStringElement(descriptor, 1, value.prompt)
        d.encodeIntElement(descriptor, 2, value.width)
        d.encodeIntElement(descriptor, 3, value.height)
        d.encodeIntElement(descriptor, 4, value.imgCount)
        // A null optional value is left out unless the format asks for defaults to be encoded. A
        // non-null value is always written.
        if (d.shouldEncodeElementDefault(descriptor, 5) || value.sequentialImageGeneration != null) {
            d.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.sequentialImageGeneration)
        }
        if (d.shouldEncodeElementDefault(descriptor, 6) || value.referenceImages != null) {
            @Suppress("UNCHECKED_CAST")
            d.encodeNullableSerializableElement(descriptor, 6, lazySerializers[6]!!.value as SerializationStrategy<List<String>>, value.referenceImages)
        }
        d.endStructure(descriptor)
    }
}
