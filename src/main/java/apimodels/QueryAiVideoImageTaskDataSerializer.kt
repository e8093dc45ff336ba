// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package apimodels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Six elements: taskId and status are required. statusDesc, percentCompleted, message and images
 * are optional and nullable, so they may be absent on input, and they are left out of the output
 * when null unless defaults are encoded.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QueryAiVideoImageTaskDataSerializer : GeneratedSerializer<QueryAiVideoImageTaskData> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.evbevio.selroza.apimodels.QueryAiVideoImageTaskData") {
    element("taskId", String.serializer().descriptor)
    element("status", Int.serializer().descriptor)
    // isOptional lets this element be missing without error. The mask check in deserialize only
    // demands bits 0x1 and 0x2.
    element("statusDesc", String.serializer().nullable.descriptor, isOptional = true)
    element("percentCompleted", Double.serializer().nullable.descriptor, isOptional = true)
    element("message", String.serializer().nullable.descriptor, isOptional = true)
    // The serializer in slot 5 is cast to KSerializer<Any> because the nullable wrapper needs a
    // non-null type argument.
    element("images", (QueryAiVideoImageTaskData.typeSerializers[5]!!.value as KSerializer<Any>).nullable.descriptor, isOptional = true)
  }

  /**
   * Entries mirror the descriptor's indices 0–5, including the nullable wrappers on the four
   * optional elements.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    Int.serializer(),
    String.serializer().nullable,
    Double.serializer().nullable,
    String.serializer().nullable,
    (QueryAiVideoImageTaskData.typeSerializers[5]!!.value as KSerializer<Any>).nullable,
  )

  override fun deserialize(decoder: Decoder): QueryAiVideoImageTaskData {
    // Lazily created child serializers of QueryAiVideoImageTaskData
    val typeSerializers = QueryAiVideoImageTaskData.typeSerializers

    // Bits 0x1 through 0x20 mark elements 0 through 5 as read.
    var `field$mask0`: Int = 0
    var `field$taskId`: String? = null
    // 0 is a placeholder. status is required, so the mask check throws before the placeholder
    // could reach the constructor.
    var `field$status`: Int = 0
    // The optional locals start as null, and null becomes the property's value when their element
    // never appears.
    var `field$statusDesc`: String? = null
    var `field$percentCompleted`: Double? = null
    var `field$message`: String? = null
    var `field$images`: List<*>? = null

    decoder.decodeStructure(this.descriptor) {
      when {
        // Sequential mode reads all six elements in order. The optional ones go through the
        // nullable decode so that an explicit null is accepted, and 0x3F marks all six as present.
        decodeSequentially() -> {
          `field$taskId` = decodeStringElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 0)
          `field$status` = decodeIntElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 1)
          `field$statusDesc` = decodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 2, String.serializer(), null)
          `field$percentCompleted` = decodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 3, Double.serializer(), null)
          `field$message` = decodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 4, String.serializer(), null)
          `field$images` = decodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 5, typeSerializers[5]!!.value as DeserializationStrategy<List<*>?>, null)
          `field$mask0` = 0x3F
        }
        else -> {
          var end = false
          while (!end) {
            // On the unordered path, each index decodes into its local and sets its bit. The
            // local's earlier value is passed back in case the same element appears again.
            when (val index = decodeElementIndex(this@QueryAiVideoImageTaskDataSerializer.descriptor)) {
              CompositeDecoder.DECODE_DONE -> {
                end = true
              }
              0 -> {
                `field$taskId` = decodeStringElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 0)
                `field$mask0` = `field$mask0` or 0x1
              }
              1 -> {
                `field$status` = decodeIntElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 1)
                `field$mask0` = `field$mask0` or 0x2
              }
              2 -> {
                `field$statusDesc` = decodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 2, String.serializer(), `field$statusDesc`)
                `field$mask0` = `field$mask0` or 0x4
              }
              3 -> {
                `field$percentCompleted` = decodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 3, Double.serializer(), `field$percentCompleted`)
                `field$mask0` = `field$mask0` or 0x8
              }
              4 -> {
                `field$message` = decodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 4, String.serializer(), `field$message`)
                `field$mask0` = `field$mask0` or 0x10
              }
              5 -> {
                `field$images` = decodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 5, typeSerializers[5]!!.value as DeserializationStrategy<List<*>?>, `field$images`)
                `field$mask0` = `field$mask0` or 0x20
              }
              else -> throw UnknownFieldException(index)
            }
          }
        }
      }
    }
    // Optional fields that never arrived are still null here; taskId and status (bits 1 and 2)
    // are required.
    if (`field$mask0` and 3 != 3) kotlinx.serialization.internal.throwMissingFieldException(`field$mask0`, 3, descriptor)
    // For example, input with only taskId and images sets the mask to 0x21, and 0x21 and 3 = 1, so
    // the check above throws for the missing status. With both low bits set, construction goes
    // ahead and any unread optionals stay null. The cast of images to List<String>? is unchecked
    // because of erasure.
    @Suppress("UNCHECKED_CAST")
    return QueryAiVideoImageTaskData(
      taskId = `field$taskId`!!,
      status = `field$status`,
      statusDesc = `field$statusDesc`,
      percentCompleted = `field$percentCompleted`,
      message = `field$message`,
      images = `field$images` as List<String>?,
    )
  }

  /**
   * taskId and status are always written. Each optional element is written only under the
   * condition checked before its encode call.
   */
  override fun serialize(encoder: Encoder, `value`: QueryAiVideoImageTaskData) {
    encoder.encodeStructure(descriptor) {
      // Lazily created child serializers of QueryAiVideoImageTaskData
      val typeSerializers = QueryAiVideoImageTaskData.typeSerializers
      encodeStringElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 0, `value`.taskId)
      encodeIntElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 1, `value`.status)
      // Optional elements are written only when set or when defaults are to be encoded
      if (shouldEncodeElementDefault(this@QueryAiVideoImageTaskDataSerializer.descriptor, 2) || `value`.statusDesc != null) {
        encodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 2, String.serializer(), `value`.statusDesc)
      }
      // For example, if percentCompleted is null and the format does not encode defaults, the
      // element is skipped entirely. Decoding that output leaves the property null, so the round
      // trip matches.
      if (shouldEncodeElementDefault(this@QueryAiVideoImageTaskDataSerializer.descriptor, 3) || `value`.percentCompleted != null) {
        encodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 3, Double.serializer(), `value`.percentCompleted)
      }
      if (shouldEncodeElementDefault(this@QueryAiVideoImageTaskDataSerializer.descriptor, 4) || `value`.message != null) {
        encodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 4, String.serializer(), `value`.message)
      }
      if (shouldEncodeElementDefault(this@QueryAiVideoImageTaskDataSerializer.descriptor, 5) || `value`.images != null) {
        // If the format encodes defaults and images is null, an explicit null is written. The
        // non-null list serializer is enough here because the nullable encode call writes the null
        // itself.
        encodeNullableSerializableElement(this@QueryAiVideoImageTaskDataSerializer.descriptor, 5, typeSerializers[5]!!.value as SerializationStrategy<List<*>>, `value`.images)
      }
    }
  }
}
