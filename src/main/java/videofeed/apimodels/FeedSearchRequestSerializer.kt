// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package videofeed.apimodels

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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for FeedSearchRequest, with six indexed elements and a seen bitmask. sessionId and
 * cursor are the only optional keys.
 */
internal object FeedSearchRequestSerializer : GeneratedSerializer<FeedSearchRequest> {
    override val descriptor: SerialDescriptor

    init {
        // The index order here fixes each element's bit in seen: scene 1, pageNo 2, pageSize 4,
        // sessionId 8, cursor 0x10 and cond 0x20.
        val serialDesc = PluginGeneratedSerialDescriptor("com.evbevio.videofeed.apimodels.FeedSearchRequest", this, 6)
        serialDesc.addElement("scene", false)
        serialDesc.addElement("pageNo", false)
        serialDesc.addElement("pageSize", false)
        serialDesc.addElement("sessionId", true)
        serialDesc.addElement("cursor", true)
        serialDesc.addElement("cond", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // cond uses FeedSearchCondSerializer with no nullable wrapper, unlike sessionId and
        // cursor.
        return arrayOf(StringSerializer, IntSerializer, IntSerializer, StringSerializer.nullable, StringSerializer.nullable, FeedSearchCondSerializer)
    }

    override fun deserialize(decoder: Decoder): FeedSearchRequest {
        val thisDesc = descriptor
        val dec = decoder.beginStructure(thisDesc)
        var index: Int
        var seen = 0
        var scene: String?
        var pageNo = 0
        var pageSize = 0
        var sessionId: String? = null
        var cursor: String? = null
        // cond has no default, so it stays unassigned until one of the two decode branches sets
        // it.
        var cond: FeedSearchCond?
        if (dec.decodeSequentially()) {
            scene = dec.decodeStringElement(thisDesc, 0)
            pageNo = dec.decodeIntElement(thisDesc, 1)
            pageSize = dec.decodeIntElement(thisDesc, 2)
            sessionId = dec.decodeNullableSerializableElement(thisDesc, 3, StringSerializer, null)
            cursor = dec.decodeNullableSerializableElement(thisDesc, 4, StringSerializer, null)
            // In this mode cond is decoded as a nested structure through its own serializer, with
            // no previous value.
            cond = dec.decodeSerializableElement(thisDesc, 5, FeedSearchCondSerializer, null)
            seen = 63
        } else {
            var done = true
            scene = null
            // scene and cond start null in keyed mode and become non-null only when their keys are
            // read.
            cond = null
            while ((done)) {
                // The loop ends only when decodeElementIndex returns -1. A key seen twice
                // overwrites the earlier value and sets the same bit again.
                index = dec.decodeElementIndex(thisDesc)
                when (index) {
                    0 -> {
                        scene = dec.decodeStringElement(thisDesc, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        pageNo = dec.decodeIntElement(thisDesc, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        pageSize = dec.decodeIntElement(thisDesc, 2)
                        seen = seen or 4
                    }

                    3 -> {
                        sessionId = dec.decodeNullableSerializableElement(thisDesc, 3, StringSerializer, sessionId)
                        seen = seen or 8
                    }

                    4 -> {
                        cursor = dec.decodeNullableSerializableElement(thisDesc, 4, StringSerializer, cursor)
                        seen = seen or 0x10
                    }

                    5 -> {
                        // The cond read so far is passed as the previous value, so a repeated cond
                        // key is decoded with it available.
                        cond = dec.decodeSerializableElement(thisDesc, 5, FeedSearchCondSerializer, cond)
                        seen = seen or 0x20
                    }

                    -1 -> {
                        done = false
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(thisDesc)
        // scene, pageNo, pageSize and cond are required
        if (0x27 != (seen and 0x27)) {
            // Example: an input with scene, pageNo, pageSize and sessionId but no cond gives seen
            // 0x0f. Since 0x0f and 0x27 is 0x07, this call reports cond as missing.
            throwMissingFieldException(seen, 0x27, thisDesc)
        }
        // Both !! operators follow from the mask: with bits 0 and 5 set, scene and cond were
        // assigned. A missing sessionId or cursor stays null.
        return FeedSearchRequest(scene!!, pageNo, pageSize, sessionId, cursor, cond!!)
    }

    override fun serialize(encoder: Encoder, value: FeedSearchRequest) {
        val thisDesc = descriptor
        val output = encoder.beginStructure(thisDesc)
        output.encodeStringElement(thisDesc, 0, value.scene)
        output.encodeIntElement(thisDesc, 1, value.pageNo)
        output.encodeIntElement(thisDesc, 2, value.pageSize)
        // sessionId and cursor are emitted only when non-null or when the encoder is set to write
        // default values. The four required elements are written every time.
        if (output.shouldEncodeElementDefault(thisDesc, 3) || value.sessionId != null) {
            output.encodeNullableSerializableElement(thisDesc, 3, StringSerializer, value.sessionId)
        }
        if (output.shouldEncodeElementDefault(thisDesc, 4) || value.cursor != null) {
            output.encodeNullableSerializableElement(thisDesc, 4, StringSerializer, value.cursor)
        }
        // cond is encoded as a nested structure by FeedSearchCondSerializer.
        output.encodeSerializableElement(thisDesc, 5, FeedSearchCondSerializer, value.cond)
        output.endStructure(thisDesc)
    }
}
