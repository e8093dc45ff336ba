// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps UseHistoryListData to four indexed elements: cursor (0), hasMore (1), nextPageNo (2) and
 * list (3). Here the cursor is a required, non-null string.
 */
object UseHistoryListDataSerializer : GeneratedSerializer<UseHistoryListData> {
    /**
     * All four elements are flagged non-optional (false), so a format must supply each one on
     * input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.UseHistoryListData", this, 4).apply {
        addElement("cursor", false)
        addElement("hasMore", false)
        addElement("nextPageNo", false)
        addElement("list", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = UseHistoryListData.childSerializers

        // Cursor uses the plain StringSerializer, not a nullable one. The list serializer comes
        // from slot 3 of UseHistoryListData.childSerializers, and the !! throws if that slot is
        // null.
        return arrayOf(StringSerializer, BooleanSerializer, IntSerializer, (childSerializers[3])!!.value)
    }

    override fun deserialize(decoder: Decoder): UseHistoryListData {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val childSerializers = UseHistoryListData.childSerializers
        var list: List<Any?>? = null
        // Cursor is nullable only while decoding is in progress. The mask check further down
        // ensures it has been assigned before the later cursor!!.
        var cursor: String? = null
        var nextPageNo = 0
        var hasMore = false
        // 已解码字段的位掩码
        var bitMask = 0
        // In sequential mode every element is read in order and the mask becomes 15. This means
        // all four fields count as present.
        if (compositeDecoder.decodeSequentially()) {
            cursor = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            hasMore = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
            nextPageNo = compositeDecoder.decodeIntElement(serialDescriptor, 2)
            list = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, childSerializers.get(3)!!.value as DeserializationStrategy<List<Any?>>, list)
            bitMask = 15
        } else {
            var reading = true
            var readMask = 0
            // Elements may come in any order until decodeElementIndex returns -1. Each read sets
            // its bit (1, 2, 4, 8), and an index outside 0..3 throws UnknownFieldException.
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
                        cursor = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                        readMask = readMask or 1
                    }
                } else {
                    reading = false
                }
            }
            bitMask = readMask
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Every field is required: a field absent from the input leaves its mask bit clear.
        if (bitMask and 15 != 15) kotlinx.serialization.internal.throwMissingFieldException(bitMask, 15, serialDescriptor)
        // Bit 1 passing the check means decodeStringElement assigned cursor, so cursor!! cannot
        // see null here. For example, input lacking nextPageNo gives bitMask 11, and 11 and 15 is
        // 11, so that case throws before reaching this line.
        return UseHistoryListData(cursor!!, hasMore, nextPageNo, list as List<Any>)
    }

    override fun serialize(encoder: Encoder, value: UseHistoryListData) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        val childSerializers = UseHistoryListData.childSerializers
        // Every element is written unconditionally, with no shouldEncodeElementDefault check,
        // because none of them is optional.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.cursor)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 1, value.hasMore)
        compositeEncoder.encodeIntElement(serialDescriptor, 2, value.nextPageNo)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, childSerializers.get(3)!!.value as SerializationStrategy<Any?>, value.list)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
