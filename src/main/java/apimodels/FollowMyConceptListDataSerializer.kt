/*
 * Converts FollowMyConceptListData to and from four required elements: the int nextPageNo, the
 * string cursor, the hasMore flag and a list of JSON elements. The first three use primitive
 * element calls. The list goes through the serializer at index 3 of
 * FollowMyConceptListData.lazySerializers, which childSerializers, deserialize and serialize all
 * read. Decoding fills locals in sequential or index-keyed order, records each element in a
 * four-bit mask, and fails unless all four arrived.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package apimodels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

object FollowMyConceptListDataSerializer : GeneratedSerializer<FollowMyConceptListData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.FollowMyConceptListData", this, 4).apply {
            addElement("nextPageNo", false)
            addElement("cursor", false)
            addElement("hasMore", false)
            addElement("list", false)
        }

    /**
     * Slot 3 must hold a serializer, because !! throws on null. Its .value builds the serializer
     * on first use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        StringSerializer,
        BooleanSerializer,
        FollowMyConceptListData.lazySerializers[3]!!.value
    )

    override fun deserialize(decoder: Decoder): FollowMyConceptListData {
        val dec = decoder.beginStructure(descriptor)
        val lazySerializers = FollowMyConceptListData.lazySerializers
        // t0 and t2 start at 0 and false because they cannot be null. Only the mask shows whether
        // they were actually read.
        var i = 0
        var t0 = 0
        var t1: String? = null
        var t2 = false
        var t3: List<JsonElement>? = null
        if (dec.decodeSequentially()) {
            t0 = dec.decodeIntElement(descriptor, 0)
            t1 = dec.decodeStringElement(descriptor, 1)
            t2 = dec.decodeBooleanElement(descriptor, 2)
            t3 = dec.decodeSerializableElement(
                descriptor, 3,
                lazySerializers[3]!!.value as DeserializationStrategy<List<JsonElement>>, null
            )
            i = 0x0f
        } else {
            loop@while(true) {
                when(val idx = dec.decodeElementIndex(descriptor)) {
                    0 -> { t0 = dec.decodeIntElement(descriptor, 0); i = i or 0x01 }
                    1 -> { t1 = dec.decodeStringElement(descriptor, 1); i = i or 0x02 }
                    2 -> { t2 = dec.decodeBooleanElement(descriptor, 2); i = i or 0x04 }
                    // t3 is passed as the previous value, so a format that merges repeated keys
                    // can combine the lists. The bit is set either way.
                    3 -> { t3 = dec.decodeSerializableElement(descriptor, 3, lazySerializers[3]!!.value as DeserializationStrategy<List<JsonElement>>, t3); i = i or 0x08 }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // every element is required
        if (0x0f != (i and 0x0f)) {
            // Example: if nextPageNo, cursor and list arrive without hasMore, i is 0x0b, which
            // differs from 0x0f. hasMore is then reported missing even though t2 holds false.
            throwMissingFieldException(i, 0x0f, descriptor)
        }
        return FollowMyConceptListData(t0,t1!!,t2,t3!!)
    }

    override fun serialize(
        encoder: Encoder,
        value: FollowMyConceptListData
    ) {
        // Encoding reads the same lazy slot as decoding, so both directions use the same list
        // serializer.
        val lazySerializers = FollowMyConceptListData.lazySerializers
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.nextPageNo)
        composite.encodeStringElement(descriptor, 1, value.cursor)
        composite.encodeBooleanElement(descriptor, 2, value.hasMore)
        composite.encodeSerializableElement(
            descriptor, 3, lazySerializers[3]!!.value as SerializationStrategy<List<JsonElement>>,
            value.list
        )
        composite.endStructure(descriptor)
    }
}
