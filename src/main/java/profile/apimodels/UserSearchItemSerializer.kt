/*
 * Reads and writes UserSearchItem as a five-element structure of userId, nickname, avatar, bio and
 * follow, at indices 0 to 4. The descriptor built in init marks only userId as required, and
 * childSerializers wraps the four others in nullable serializers in the same index order. Decoding
 * tracks the fields it reads as bits in a mask but checks only the userId bit, so any of the other
 * four may be missing or null. Encoding always writes userId and writes each other field only when
 * it is non-null or the format asks for defaults to be written.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.apimodels

import com.evbevio.sharedapi.UserFollow
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The nested UserFollow serializer is fetched with UserFollow.serializer() at each use rather than
 * held in a field.
 */
object UserSearchItemSerializer : GeneratedSerializer<UserSearchItem> {
    /**
     * Fields 1 to 4 start as null, so a field that is never read stays null and reaches the
     * constructor as null.
     */
    override fun deserialize(decoder: Decoder): UserSearchItem {
        var bitMask0 = 0
        val local0: String?
        val local1: String?
        val local2: String?
        val local3: String?
        val local4: UserFollow?
        with(decoder.beginStructure(descriptor)) {
            var local5: String? = null
            var local6: String? = null
            var local7: String? = null
            var local8: String? = null
            var local9: UserFollow? = null
            // Sequential mode reads all five indices once each, in order, setting every bit, so
            // the mask becomes 31.
            if (decodeSequentially()) {
                local5 = decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0 or 1
                // An explicit null in the input decodes to null but still sets the bit, so it ends
                // up the same as an absent field.
                local6 = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    StringSerializer,
                    local6
                )
                bitMask0 = bitMask0 or 2
                local7 = decodeNullableSerializableElement(
                    descriptor,
                    2,
                    StringSerializer,
                    local7
                )
                bitMask0 = bitMask0 or 4
                local8 = decodeNullableSerializableElement(
                    descriptor,
                    3,
                    StringSerializer,
                    local8
                )
                bitMask0 = bitMask0 or 8
                local9 =
                    decodeNullableSerializableElement(descriptor, 4, UserFollow.serializer(), local9)
                bitMask0 = bitMask0 or 16
            } else {
                var local10 = true
                while (local10) {
                    // Indices may arrive in any order and in any subset. A repeated index
                    // overwrites the earlier value.
                    when (val local11 = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            // Special DECODE_DONE Marker
                            local10 = false
                        }
                        0 -> {
                            // Property with name: "userId", Index: 0
                            local5 = decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            // Property with name: "nickname", Index: 1
                            // Delegate access to another serializer
                            local6 = decodeNullableSerializableElement(
                                descriptor,
                                1,
                                StringSerializer,
                                local6,
                            )
                            bitMask0 = bitMask0 or 2
                        }
                        2 -> {
                            // Property with name: "avatar", Index: 2
                            // Delegate access to another serializer
                            local7 = decodeNullableSerializableElement(
                                descriptor,
                                2,
                                StringSerializer,
                                local7,
                            )
                            bitMask0 = bitMask0 or 4
                        }
                        3 -> {
                            // Property with name: "bio", Index: 3
                            local8 = decodeNullableSerializableElement(
                                descriptor,
                                3,
                                StringSerializer,
                                local8
                            )
                            bitMask0 = bitMask0 or 8
                        }
                        4 -> {
                            // Property with name: "follow", Index: 4
                            // Delegate access to another serializer
                            local9 =
                                decodeNullableSerializableElement(descriptor, 4, UserFollow.serializer(), local9)
                            bitMask0 = bitMask0 or 16
                        }
                        else -> throw UnknownFieldException(local11)
                    }
                }
            }
            // Moves the values out of the with block into the vals used after endStructure.
            local0 = local5
            local1 = local6
            local2 = local7
            local3 = local8
            local4 = local9
            endStructure(descriptor)
        }
        // userId (bit 1) is required; the other fields absent (their bits clear) keep their null default.
        if (bitMask0 and 1 != 1) kotlinx.serialization.internal.throwMissingFieldException(bitMask0, 1, descriptor)
        // Example: input with only nickname, avatar, bio and follow gives mask 2|4|8|16 = 30, and
        // 30 and 1 is 0, so the check above throws with required mask 1. Past that check, userId
        // was read as a non-null string, so the !! holds. The other four pass through as null when
        // absent.
        return UserSearchItem(local0!!, local1, local2, local3, local4)
    }

    override val descriptor: SerialDescriptor

    /**
     * Entries must follow descriptor indices 0..4. The four nullable wrappers are for the fields
     * that may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, UserFollow.serializer().nullable)


    override fun serialize(encoder: Encoder, value: UserSearchItem) {
        with(encoder.beginStructure(descriptor)) {
            // Property with name: "userId", index: 0
            val local0 = value.userId
            // userId is written unconditionally because the descriptor marks it as required.
            encodeStringElement(descriptor, 0, local0)
            // Property with name: "nickname", index: 1
            val local1 = value.nickname
            // Example: with nickname null and a format that does not ask for defaults, this
            // condition is false and the key is left out entirely. Reading it back leaves the
            // field null, which gives the same object.
            if (shouldEncodeElementDefault(descriptor, 1) || local1 != null) {
                // Delegate access to another serializer
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
            }
            // Property with name: "avatar", index: 2
            val local2 = value.avatar
            if (shouldEncodeElementDefault(descriptor, 2) || local2 != null) {
                // Delegate access to another serializer
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
            }
            // Property with name: "bio", index: 3
            val local3 = value.bio
            if (shouldEncodeElementDefault(descriptor, 3) || local3 != null) {
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
            }
            // Property with name: "follow", index: 4
            val local4 = value.follow
            // follow goes through the UserFollow serializer, so its own structure is nested inside
            // this one.
            if (shouldEncodeElementDefault(descriptor, 4) || local4 != null) {
                // Delegate access to another serializer
                encodeNullableSerializableElement(descriptor, 4, UserFollow.serializer(), local4)
            }
            endStructure(descriptor)
        }
    }

    init {
        // The 5 sets the element count. The true flags mark indices 1 to 4 as optional, matching
        // deserialize, which checks only bit 1.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.evbevio.profile.apimodels.UserSearchItem", this, 5)
        serialClassDesc.addElement("userId", false)
        serialClassDesc.addElement("nickname", true)
        serialClassDesc.addElement("avatar", true)
        serialClassDesc.addElement("bio", true)
        serialClassDesc.addElement("follow", true)
        descriptor = serialClassDesc
    }
}
