// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import com.evbevio.sharedapi.ConceptDetail
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps RecommendConceptData to four indexed elements: cursor (0, optional and nullable), hasMore
 * (1), nextPageNo (2) and list (3).
 */
object RecommendConceptDataSerializer : GeneratedSerializer<RecommendConceptData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.RecommendConceptData", this, 4).apply {
        addElement("cursor", true)
        addElement("hasMore", false)
        addElement("nextPageNo", false)
        addElement("list", false)
    }

    /**
     * The list element's serializer comes from slot 3 of RecommendConceptData.childSerializers,
     * read through .value. The !! throws if that slot is null, so the slot must be filled for this
     * index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableString = StringSerializer.nullable
        val childSerializers = RecommendConceptData.childSerializers

        return arrayOf(nullableString, BooleanSerializer, IntSerializer, (childSerializers[3])!!.value)
    }

    override fun deserialize(decoder: Decoder): RecommendConceptData {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        // The lookup happens once per call and is reused wherever element 3 is decoded.
        val childSerializers = RecommendConceptData.childSerializers
        // The list is held as List<Any?> so that it can serve as the previous value passed to
        // decodeSerializableElement. It is cast to the element type only when the object is built.
        var list: List<Any?>? = null
        var cursor: String? = null
        var nextPageNo = 0
        var hasMore = false
        // 已解码字段的位掩码
        var bitMask = 0
        // In sequential mode all four elements are read in order. The mask is set to 15 (binary
        // 1111), so the required-field check below always passes.
        if (compositeDecoder.decodeSequentially()) {
            cursor = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer, cursor)
            hasMore = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
            nextPageNo = compositeDecoder.decodeIntElement(serialDescriptor, 2)
            // The current list, null at this point, is passed as the previous value. In the loop
            // branch, a repeated list element receives whatever list was decoded before it.
            list = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, childSerializers.get(3)!!.value as DeserializationStrategy<List<Any?>>, list)
            bitMask = 15
        } else {
            var reading = true
            var readMask = 0
            // The loop reads elements in any order until decodeElementIndex returns -1. Any index
            // outside 0..3 throws UnknownFieldException.
            while (reading) {
                val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
                if (elementIndex != -1) {
                    if (elementIndex != 0) {
                        if (elementIndex != 1) {
                            if (elementIndex != 2) {
                                if (elementIndex != 3) {
                                    throw UnknownFieldException(elementIndex);
                                }
                                list = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, childSerializers.get(3)!!.value as DeserializationStrategy<List<Any?>>, list)
                                readMask = readMask or 8
                            } else {
                                nextPageNo = compositeDecoder.decodeIntElement(serialDescriptor, 2)
                                readMask = readMask or 4
                            }
                        } else {
                            hasMore = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
                            readMask = readMask or 2
                        }
                    } else {
                        cursor = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer, cursor)
                        readMask = readMask or 1
                    }
                } else {
                    reading = false
                }
            }
            bitMask = readMask
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Mask bits are cursor=1, hasMore=2, nextPageNo=4 and list=8; all but the cursor are required.
        if (bitMask and 14 != 14) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 14, serialDescriptor)
        // Cursor is null when the input omits it. For example, input with only hasMore, nextPageNo
        // and list gives bitMask 14, which passes the check above. The list is cast to
        // List<ConceptDetail> without inspecting its elements.
        return RecommendConceptData(cursor, hasMore, nextPageNo, list as List<ConceptDetail>)
    }

    override fun serialize(encoder: Encoder, value: RecommendConceptData) {
        val cursor = value.cursor
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        val childSerializers = RecommendConceptData.childSerializers
        // A null cursor is written only when the encoder requests default values. A non-null
        // cursor is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || cursor != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer, cursor)
        }
        compositeEncoder.encodeBooleanElement(serialDescriptor, 1, value.hasMore)
        compositeEncoder.encodeIntElement(serialDescriptor, 2, value.nextPageNo)
        // The list is encoded with the same serializer taken from slot 3 that decoding uses, so
        // the written and read forms match.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, childSerializers.get(3)!!.value as SerializationStrategy<Any?>, value.list)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
