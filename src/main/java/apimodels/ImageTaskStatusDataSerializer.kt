// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ImageTaskStatusData that maps its eight properties to element indices 0 to 7. The
 * descriptor, childSerializers, deserialize and serialize must all use the same index for the same
 * property, so reordering one of them without the others swaps fields.
 */
object ImageTaskStatusDataSerializer : GeneratedSerializer<ImageTaskStatusData> {
    /**
     * The element count of 8 must equal the number of addElement calls below.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.ImageTaskStatusData", this, 8)

    /**
     * The call order fixes each element's index. The second argument marks an element optional:
     * taskId and status are required, and the other six may be absent from the input.
     */
    init {
        descriptor.addElement("taskId", false)
        descriptor.addElement("status", false)
        descriptor.addElement("statusDesc", true)
        descriptor.addElement("percentCompleted", true)
        descriptor.addElement("message", true)
        descriptor.addElement("pointsCost", true)
        descriptor.addElement("accountBalance", true)
        descriptor.addElement("images", true)
    }

    /**
     * Element 7 takes its serializer from this object's childSerializers, so the list's
     * element serializer is defined in one place.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), Int.serializer(), String.serializer().nullable, Double.serializer().nullable, String.serializer().nullable,
        Int.serializer().nullable, Int.serializer().nullable,
        ListSerializer(String.serializer()).nullable)

    /**
     * Reads the structure in one of two modes chosen by the decoder, then builds the object from
     * whatever was collected; optional elements that were not present stay null.
     */
    override fun deserialize(decoder: Decoder): ImageTaskStatusData {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = this.childSerializers()
        // status starts at 0 and stays 0 if the input never supplies it. seenMask sets bit i when
        // element i is read; for example, reading only taskId and images sets the bits 1 and 128,
        // giving 129.
        var status = 0
        var seenMask = 0
        var taskId: String? = null
        var statusDesc: String? = null
        var message: String? = null
        var percentCompleted: Double? = null
        var pointsCost: Int? = null
        var accountBalance: Int? = null
        var images: List<String>? = null
        // Sequential mode is offered by formats that deliver every element in index order, so each
        // one is read directly without asking for an index, and seenMask becomes 255, with all
        // eight bits set.
        if (beginStructure.decodeSequentially()) {
            taskId = beginStructure.decodeStringElement(descriptor, 0)
            status = beginStructure.decodeIntElement(descriptor, 1)
            statusDesc = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            percentCompleted = beginStructure.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), null)
            message = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            pointsCost = beginStructure.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), null)
            accountBalance = beginStructure.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
            // The unchecked cast relies on element 7 of childSerializers being the nullable list
            // of strings.
            images = beginStructure.decodeNullableSerializableElement(descriptor, 7, childSerializers[7] as DeserializationStrategy<List<String>?>, null)
            seenMask = 255
        } else {
            // Otherwise elements may arrive in any order or be missing, so the decoder is asked
            // for the next index until it signals the end.
            var reading = true
            while (reading) {
                val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
                when {
                    // -1 is the decoder's end-of-structure signal.
                    decodeElementIndex == -1 -> {
                        reading = false
                    }
                    decodeElementIndex == 0 -> {
                        taskId = beginStructure.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    decodeElementIndex == 1 -> {
                        status = beginStructure.decodeIntElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    decodeElementIndex == 2 -> {
                        // The current value is passed as the previous value, so if the same key
                        // appears twice the decoder receives what was read the first time.
                        statusDesc = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), statusDesc)
                        seenMask = seenMask or 4
                    }
                    decodeElementIndex == 3 -> {
                        percentCompleted = beginStructure.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), percentCompleted)
                        seenMask = seenMask or 8
                    }
                    decodeElementIndex == 4 -> {
                        message = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), message)
                        seenMask = seenMask or 16
                    }
                    decodeElementIndex == 5 -> {
                        pointsCost = beginStructure.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), pointsCost)
                        seenMask = seenMask or 32
                    }
                    decodeElementIndex == 6 -> {
                        accountBalance = beginStructure.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), accountBalance)
                        seenMask = seenMask or 64
                    }
                    decodeElementIndex == 7 -> {
                        // Same pattern as the other optional elements, using the list serializer
                        // taken from childSerializers.
                        images = beginStructure.decodeNullableSerializableElement(descriptor, 7, childSerializers[7] as DeserializationStrategy<List<String>?>, images)
                        seenMask = seenMask or 128
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // endStructure closes the structure after all reads and before the object is built.
        beginStructure.endStructure(descriptor)
        // The cast throws when taskId was never read. The arguments follow the
        // constructor's order.
        return ImageTaskStatusData(taskId as String, status, statusDesc, percentCompleted, message, pointsCost, accountBalance, images)
    }

    /**
     * taskId and status are always written; each optional element is written only when it is
     * non-null or the format asks for default values to be encoded.
     */
    override fun serialize(encoder: Encoder, value: ImageTaskStatusData) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = this.childSerializers()
        val taskId = value.taskId
        val images = value.images
        val accountBalance = value.accountBalance
        val pointsCost = value.pointsCost
        val message = value.message
        val percentCompleted = value.percentCompleted
        val statusDesc = value.statusDesc
        // The two required elements are non-nullable, so they use the plain string and int
        // encoders with no null check.
        beginStructure.encodeStringElement(descriptor, 0, taskId)
        beginStructure.encodeIntElement(descriptor, 1, value.status)
        // With a format that does not encode defaults, a null statusDesc is left out entirely
        // rather than written as null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || statusDesc != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), statusDesc)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || percentCompleted != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), percentCompleted)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || message != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, String.serializer(), message)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || pointsCost != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), pointsCost)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || accountBalance != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), accountBalance)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || images != null) {
            // The strategy is typed for a non-null list, but the nullable encode call takes images
            // as a nullable value, so a null list can still be written when defaults are encoded.
            beginStructure.encodeNullableSerializableElement(descriptor, 7, childSerializers[7] as SerializationStrategy<List<String>>, images)
        }
        beginStructure.endStructure(descriptor)
    }
}
