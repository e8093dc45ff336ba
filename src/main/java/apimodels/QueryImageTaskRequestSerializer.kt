// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes QueryImageTaskRequest as a two-element structure of required strings, userId then
 * taskId, and decodes it back, failing when either is absent.
 */
@OptIn(InternalSerializationApi::class)
public object QueryImageTaskRequestSerializer : GeneratedSerializer<QueryImageTaskRequest> {
    override public val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.QueryImageTaskRequest", this, 2).apply {
      addElement("userId", false)
      addElement("taskId", false)
    }

    /**
     * Both strings are written in index order with no null check, as the encode calls take
     * non-null values.
     */
    override public fun serialize(encoder: Encoder, `value`: QueryImageTaskRequest) {
      val compositeEncoder = encoder.beginStructure(descriptor)
      compositeEncoder.encodeStringElement(descriptor, index = 0, value.userId)
      compositeEncoder.encodeStringElement(descriptor, 1, value.taskId)
      compositeEncoder.endStructure(descriptor)
    }

    override public fun deserialize(decoder: Decoder): QueryImageTaskRequest {
      var userId: String? = null
      var taskId: String? = null
      // Bit 0 marks userId and bit 1 marks taskId; both read gives 0b11 = 3.
      var bitMask0 = 0
      val compositeDecoder = decoder.beginStructure(descriptor)
      // Sequential formats deliver both values in order, so the mask is set to 3 without per-field
      // tracking.
      if (compositeDecoder.decodeSequentially()) {
        userId = compositeDecoder.decodeStringElement(descriptor, 0)
        taskId = compositeDecoder.decodeStringElement(descriptor, 1)
        bitMask0 = 3
      } else {
        while (true) {
          // Keys may arrive in either order; any index other than 0 or 1 is rejected.
          when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
              userId = compositeDecoder.decodeStringElement(descriptor, 0)
              bitMask0 = bitMask0 or 0x1
            }
            1 -> {
              taskId = compositeDecoder.decodeStringElement(descriptor, 1)
              bitMask0 = bitMask0 or 0x2
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }

      // If only taskId arrives the mask is 0b10 = 2; 2 and 3 gives 2, not 3, so the check below
      // throws and the !! casts are never reached.
      compositeDecoder.endStructure(descriptor)
      // 缺少必填字段时抛出 MissingFieldException
      if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)
      return QueryImageTaskRequest(
          userId = userId!!,
          taskId = taskId!!,)
    }

    /**
     * Must list one serializer per descriptor index, in the same order.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
            String.serializer())
}
