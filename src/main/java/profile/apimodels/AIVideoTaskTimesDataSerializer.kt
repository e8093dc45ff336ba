// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package profile.apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes AIVideoTaskTimesData as three optional, nullable elements. Indices 0, 1 and 2
 * mean dailyLeftTimes, userLeftTimes and awardTimesRecord in the descriptor, childSerializers,
 * deserialize and serialize alike.
 */
object AIVideoTaskTimesDataSerializer : GeneratedSerializer<AIVideoTaskTimesData> {
    /**
     * The element count 3 has to match the addElement calls that follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.evbevio.profile.apimodels.AIVideoTaskTimesData", this, 3
    ).apply {
        addElement("dailyLeftTimes", isOptional = true)
        addElement("userLeftTimes", isOptional = true)
        addElement("awardTimesRecord", isOptional = true)
    }

    /**
     * Each entry is wrapped in nullable because every field may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        IntSerializer.nullable,
        AwardTimesRecordSerializer.nullable
    )

    /**
     * Handles either decoding style and never fails for absent fields, since all three are
     * optional; an unknown index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): AIVideoTaskTimesData {
        val descriptor = descriptor
        // The descriptor goes with every element call, so the format knows each element's name and
        // whether it is optional.
        val decoder = decoder.beginStructure(descriptor)
        // True only for formats that promise every element in declared order, which lets the first
        // branch read by index without asking which element comes next.
        val decodeSequentially = decoder.decodeSequentially()
        var dailyLeftTimes: Int?
        var userLeftTimes: Int?
        var awardTimesRecord: AwardTimesRecord?
        val bitMask: Int

        if (decodeSequentially) {
            dailyLeftTimes = decoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, null)
            userLeftTimes = decoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, null)
            awardTimesRecord = decoder.decodeNullableSerializableElement(descriptor, 2, AwardTimesRecordSerializer, null)
            // All three elements were read, so the mask is 1 | 2 | 4 = 7.
            bitMask = 7
        } else {
            // These start as null, so an element missing from the input stays null.
            var dailyLeftTimes2: Int? = null
            var userLeftTimes2: Int? = null
            var awardTimesRecordTemp: AwardTimesRecord? = null
            var loop = true
            var mask = 0

            while (loop) {
                // Returns elements in the order the input lists them, not in declaration order.
                val index = decoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> loop = false
                    0 -> {
                        dailyLeftTimes2 = decoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, dailyLeftTimes2)
                        // Sets one bit per element read; input holding only userLeftTimes and
                        // awardTimesRecord leaves the mask at 2 | 4 = 6.
                        mask = mask or 1
                    }
                    1 -> {
                        userLeftTimes2 = decoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, userLeftTimes2)
                        mask = mask or 2
                    }
                    2 -> {
                        awardTimesRecordTemp = decoder.decodeNullableSerializableElement(descriptor, 2, AwardTimesRecordSerializer, awardTimesRecordTemp)
                        mask = mask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            dailyLeftTimes = dailyLeftTimes2
            userLeftTimes = userLeftTimes2
            awardTimesRecord = awardTimesRecordTemp
            bitMask = mask
        }

        // Must come after the last element so the format can consume the end of the structure.
        decoder.endStructure(descriptor)
        // Each field is optional and defaults to null, which an absent field (its bit clear) keeps.
        return AIVideoTaskTimesData(dailyLeftTimes, userLeftTimes, awardTimesRecord)
    }

    /**
     * Skips a null field unless the format asks for defaults, so by default the value (3, null,
     * null) writes only dailyLeftTimes.
     */
    override fun serialize(encoder: Encoder, value: AIVideoTaskTimesData) {
        val award = value.awardTimesRecord
        val user = value.userLeftTimes
        val daily = value.dailyLeftTimes
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        if (output.shouldEncodeElementDefault(descriptor, 0) || daily != null) {
            output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, daily)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || user != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, user)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || award != null) {
            output.encodeNullableSerializableElement(descriptor, 2, AwardTimesRecordSerializer, award)
        }

        output.endStructure(descriptor)
    }
}
