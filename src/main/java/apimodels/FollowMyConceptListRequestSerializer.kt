// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps FollowMyConceptListRequest to and from three indexed elements: pageNo (0), pageSize (1) and
 * the nullable cursor (2).
 */
object FollowMyConceptListRequestSerializer : GeneratedSerializer<FollowMyConceptListRequest> {
    /**
     * Element order here fixes the indices used in deserialize and serialize, so the two must
     * change together. The true flag marks cursor as optional, so input may leave it out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.FollowMyConceptListRequest", this, 3).apply {
        addElement("pageNo", false)
        addElement("pageSize", false)
        addElement("cursor", true)
    }

    /**
     * Element serializers are listed in index order. Cursor's serializer is wrapped as nullable,
     * so formats can describe a null value for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableString = StringSerializer.nullable

        return arrayOf(IntSerializer, IntSerializer, nullableString)
    }

    override fun deserialize(decoder: Decoder): FollowMyConceptListRequest {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        var nullableCursor: String? = null
        var pageNo = 0
        var pageSize = 0
        // 已解码字段的位掩码
        var bitMask = 0
        // Formats that promise every element in order are read straight through. The mask is set
        // to 7 (binary 111) because all three elements count as present.
        if (compositeDecoder.decodeSequentially()) {
            pageNo = compositeDecoder.decodeIntElement(serialDescriptor, 0)
            pageSize = compositeDecoder.decodeIntElement(serialDescriptor, 1)
            nullableCursor = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer, nullableCursor)
            bitMask = 7
        } else {
            var reading = true
            var readMask = 0
            // Otherwise elements may arrive in any order until decodeElementIndex returns -1 for
            // the end of the structure. Each read sets its bit: pageNo 1, pageSize 2, cursor 4.
            // Any other index throws UnknownFieldException.
            while (reading) {
                val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
                if (elementIndex != -1) {
                    if (elementIndex != 0) {
                        if (elementIndex != 1) {
                            if (elementIndex != 2) {
                                throw UnknownFieldException(elementIndex);
                            }
                            nullableCursor = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer, nullableCursor)
                            readMask = readMask or 4
                        } else {
                            pageSize = compositeDecoder.decodeIntElement(serialDescriptor, 1)
                            readMask = readMask or 2
                        }
                    } else {
                        pageNo = compositeDecoder.decodeIntElement(serialDescriptor, 0)
                        readMask = readMask or 1
                    }
                } else {
                    reading = false
                }
            }
            bitMask = readMask
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Only pageNo and pageSize are required (mask 3). For example, input with just pageNo
        // gives bitMask 1; 1 and 3 is 1, which is not 3, so the missing-field exception is raised.
        // A missing cursor simply stays null.
        if (bitMask and 3 != 3) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 3, serialDescriptor)
        // Constructor arguments follow element order: pageNo, pageSize, then cursor.
        return FollowMyConceptListRequest(pageNo, pageSize, nullableCursor)
    }

    override fun serialize(encoder: Encoder, value: FollowMyConceptListRequest) {
        val pageNo = value.pageNo
        val cursor = value.cursor
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeIntElement(serialDescriptor, 0, pageNo)
        compositeEncoder.encodeIntElement(serialDescriptor, 1, value.pageSize)
        // A null cursor is left out of the output unless the encoder asks for default values to be
        // written. A non-null cursor is always encoded.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || cursor != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer, cursor)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
