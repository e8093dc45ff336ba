// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package profile.apimodels

import kotlinx.serialization.KSerializer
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for SaveUserProfileRequest with six elements. Only nickname is required; the other
 * five are nullable and may be absent from input or left out of output.
 */
object SaveUserProfileRequestSerializer : GeneratedSerializer<SaveUserProfileRequest> {
    /**
     * The true flag on elements 1–5 marks them optional. Nickname at index 0 is the only one
     * flagged false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.profile.apimodels.SaveUserProfileRequest", this, 6).apply {
            addElement("nickname", false)
            addElement("avatar", true)
            addElement("gender", true)
            addElement("bio", true)
            addElement("birthday", true)
            addElement("location", true)
        }

    /**
     * Follows descriptor order: a plain String for nickname, then nullable serializers, with
     * gender as the single nullable Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableStringSerializer = StringSerializer.nullable
        return arrayOf<KSerializer<*>>(
            StringSerializer, nullableStringSerializer, IntSerializer.nullable,
            nullableStringSerializer, nullableStringSerializer, nullableStringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): SaveUserProfileRequest {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        // Nickname starts null though the result needs a non-null value. The bit-0 check before
        // construction ensures it was assigned.
        var nickname: String? = null
        var avatar: String? = null
        var gender: Int? = null
        var bio: String? = null
        var birthday: String? = null
        var location: String? = null
        // Bit 0 is nickname through bit 5 location. Only bit 0 is checked later; the others just
        // record which optional elements appeared.
        var decodedMask = 0

        // In sequential mode every element is read in order with null as the previous value, and
        // all six bits are marked present.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            nickname = dec.decodeStringElement(desc, 0)
            avatar = dec.decodeNullableSerializableElement(desc, 1, StringSerializer, null)
            gender = dec.decodeNullableSerializableElement(desc, 2, IntSerializer, null)
            bio = dec.decodeNullableSerializableElement(desc, 3, StringSerializer, null)
            birthday = dec.decodeNullableSerializableElement(desc, 4, StringSerializer, null)
            location = dec.decodeNullableSerializableElement(desc, 5, StringSerializer, null)
            decodedMask = 0b111111
        } else {
            var sawEof = false
            while (!sawEof) {
                // DECODE_DONE ends the loop, and any index past 5 throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> {
                        sawEof = true
                    }
                    0 -> {
                        nickname = dec.decodeStringElement(desc, 0)
                        decodedMask = decodedMask or 0b1
                    }
                    1 -> {
                        // The current avatar is passed as the previous value for the decoder to
                        // use if the key repeats. Keys that never appear keep their null start
                        // value.
                        avatar = dec.decodeNullableSerializableElement(desc, 1, StringSerializer, avatar)
                        decodedMask = decodedMask or 0b10
                    }
                    2 -> {
                        gender = dec.decodeNullableSerializableElement(desc, 2, IntSerializer, gender)
                        decodedMask = decodedMask or 0b100
                    }
                    3 -> {
                        bio = dec.decodeNullableSerializableElement(desc, 3, StringSerializer, bio)
                        decodedMask = decodedMask or 0b1000
                    }
                    4 -> {
                        birthday =
                            dec.decodeNullableSerializableElement(desc, 4, StringSerializer, birthday)
                        decodedMask = decodedMask or 0b10000
                    }
                    5 -> {
                        location =
                            dec.decodeNullableSerializableElement(desc, 5, StringSerializer, location)
                        decodedMask = decodedMask or 0b100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(desc)
        // nickname is the only required element
        if ((decodedMask and 0b1) != 0b1) {
            throwMissingFieldException(decodedMask, 0b1, desc)
        }
        // The assertion holds because bit 0 is set only right after decodeStringElement assigns
        // nickname.
        return SaveUserProfileRequest(nickname!!, avatar, gender, bio, birthday, location)
    }

    override fun serialize(encoder: Encoder, value: SaveUserProfileRequest) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        val nickname = value.nickname
        val location = value.location
        val birthday = value.birthday
        val bio = value.bio
        val gender = value.gender
        val avatar = value.avatar
        // Nickname is always written. Each later element is written when it is non-null or when
        // the encoder asks for defaults to be encoded, so a null field is usually left out.
        enc.encodeStringElement(desc, 0, nickname)
        // E.g. avatar = null with a format that skips defaults gives false here, so no avatar key
        // is written and decoding leaves avatar null again.
        if (enc.shouldEncodeElementDefault(desc, 1) || avatar != null) {
            enc.encodeNullableSerializableElement(desc, 1, StringSerializer, avatar)
        }
        if (enc.shouldEncodeElementDefault(desc, 2) || gender != null) {
            enc.encodeNullableSerializableElement(desc, 2, IntSerializer, gender)
        }
        if (enc.shouldEncodeElementDefault(desc, 3) || bio != null) {
            enc.encodeNullableSerializableElement(desc, 3, StringSerializer, bio)
        }
        if (enc.shouldEncodeElementDefault(desc, 4) || birthday != null) {
            enc.encodeNullableSerializableElement(desc, 4, StringSerializer, birthday)
        }
        if (enc.shouldEncodeElementDefault(desc, 5) || location != null) {
            enc.encodeNullableSerializableElement(desc, 5, StringSerializer, location)
        }
        enc.endStructure(desc)
    }
}
