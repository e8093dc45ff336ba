/*
 * Reads and writes MyFeedsData as a four-element structure of list, cursor, hasMore and
 * nextPageNo, at indices 0 to 3. The init block builds the descriptor that every encode and decode
 * call passes with each element, and childSerializers lists the element serializers in that same
 * index order. Decoding fills local slots and records each field read as one bit in a mask. It
 * refuses to build the object unless all four bits are set. Encoding always writes all four
 * elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.apimodels

import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A single shared instance, so its descriptor is built once, when the object is first initialised.
 */
object MyFeedsDataSerializer : GeneratedSerializer<MyFeedsData> {
    // The list's serializer, made once (declared before init, which builds the descriptor).
    private val listSerializer = ListSerializer(FeedDetail.serializer())

    /**
     * Two read paths fill the same slots: a fixed-order pass or an index-driven loop.
     */
    override fun deserialize(decoder: Decoder): MyFeedsData {
        var bitMask0 = 0
        val local0: List<FeedDetail>?
        val local1: String?
        val local2: Int
        val local3: Boolean
        with(decoder.beginStructure(descriptor)) {
            var local4: List<FeedDetail>? = null
            var local5: String? = null
            var local6 = false
            var local7 = 0
            // When the format promises elements in declared order, each index 0..3 is read exactly
            // once, so no index lookup and no unknown-field case is needed.
            if (decodeSequentially()) {
                local4 = decodeSerializableElement(descriptor, 0, listSerializer, local4)
                bitMask0 = bitMask0 or 1
                local5 = decodeStringElement(descriptor, 1)
                bitMask0 = bitMask0 or 2
                local6 = decodeBooleanElement(descriptor, 2)
                bitMask0 = bitMask0 or 4
                local7 = decodeIntElement(descriptor, 3)
                bitMask0 = bitMask0 or 8
            } else {
                var local8 = true
                while (local8) {
                    // Indices may arrive in any order. A repeated index overwrites the earlier
                    // value and sets a bit that is already set, so the mask can still end at 15.
                    when (val local9 = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            // Special DECODE_DONE Marker
                            local8 = false
                        }
                        0 -> {
                            // Property with name: "list", Index: 0
                            // Delegate access to another serializer
                            local4 =
                                decodeSerializableElement(descriptor, 0, listSerializer, local4)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            // Property with name: "cursor", Index: 1
                            local5 = decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 2
                        }
                        2 -> {
                            // Property with name: "hasMore", Index: 2
                            local6 = decodeBooleanElement(descriptor, 2)
                            bitMask0 = bitMask0 or 4
                        }
                        3 -> {
                            // Property with name: "nextPageNo", Index: 3
                            local7 = decodeIntElement(descriptor, 3)
                            bitMask0 = bitMask0 or 8
                        }
                        else -> throw UnknownFieldException(local9)
                    }
                }
            }
            // Copies the values to the vals declared outside the with block so they can be used
            // after endStructure.
            local0 = local4
            local1 = local5
            local2 = local7
            local3 = local6
            endStructure(descriptor)
        }
        // All four are required: with all read the mask is 1|2|4|8 = 15.
        if (bitMask0 != 15) kotlinx.serialization.internal.throwMissingFieldException(bitMask0, 15, descriptor)
        // Example: if cursor is absent the mask is 1|4|8 = 13, the check above throws, and this
        // line is never reached. When it is reached, list and cursor were both assigned, so the !!
        // hold. The constructor order is list, cursor, hasMore, nextPageNo, hence local3 comes
        // before local2.
        return MyFeedsData(local0!!, local1!!, local3, local2)
    }

    override val descriptor: SerialDescriptor

    /**
     * Entry i must be the serializer for descriptor element i, so this order has to stay 0..3.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(listSerializer, StringSerializer, BooleanSerializer, IntSerializer)


    /**
     * Writes every field with no null or default check, since all four descriptor elements are
     * non-optional.
     */
    override fun serialize(encoder: Encoder, value: MyFeedsData) {
        with(encoder.beginStructure(descriptor)) {
            // Property with name: "list", index: 0
            val local0 = value.list
            // Delegate access to another serializer
            encodeSerializableElement(descriptor, 0, listSerializer, local0)
            // Property with name: "cursor", index: 1
            val local1 = value.cursor
            encodeStringElement(descriptor, 1, local1)
            // Property with name: "hasMore", index: 2
            val local2 = value.hasMore
            encodeBooleanElement(descriptor, 2, local2)
            // Property with name: "nextPageNo", index: 3
            val local3 = value.nextPageNo
            encodeIntElement(descriptor, 3, local3)
            endStructure(descriptor)
        }
    }

    init {
        // The 4 sets the element count. Each false marks that element as required, which matches
        // the full-mask check in deserialize.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.evbevio.profile.apimodels.MyFeedsData", this, 4)
        serialClassDesc.addElement("list", false)
        serialClassDesc.addElement("cursor", false)
        serialClassDesc.addElement("hasMore", false)
        serialClassDesc.addElement("nextPageNo", false)
        descriptor = serialClassDesc
    }
}
