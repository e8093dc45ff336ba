// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package videofeed.apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for RecTrace, whose two elements are nullable strings marked optional. Either element
 * may be absent on input.
 */
object RecTraceSerializer : GeneratedSerializer<RecTrace> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.evbevio.videofeed.apimodels.RecTrace", this, 2).apply {
        addElement("requestId", true)
        addElement("experimentId", true)
      }

  /**
   * StringSerializer is wrapped as nullable to match the two String? properties.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable,
      StringSerializer.nullable)

  public override fun deserialize(decoder: Decoder): RecTrace {
    val `$dec`: CompositeDecoder = decoder.beginStructure(descriptor)
    // Both values start as null, which is what an absent element yields. There is no seen mask,
    // because neither element is required.
    var `requestId$delegate`: String? = null
    var `experimentId$delegate`: String? = null
    if (`$dec`.decodeSequentially()) {
      // The current value is passed as the previousValue argument of
      // decodeNullableSerializableElement.
      `requestId$delegate` =
          `$dec`.decodeNullableSerializableElement(descriptor, 0, StringSerializer, `requestId$delegate`)
      `experimentId$delegate` =
          `$dec`.decodeNullableSerializableElement(descriptor, 1, StringSerializer, `experimentId$delegate`)
    } else {
      var `$done`: Boolean = false
      while (!`$done`) {
        // Keyed decoding loop: a repeated index replaces the earlier value, and an index outside
        // 0..1 throws UnknownFieldException.
        val `index`: Int = `$dec`.decodeElementIndex(descriptor)
        when (`index`) {
          CompositeDecoder.DECODE_DONE -> `$done` = true
          0 -> `requestId$delegate` =
              `$dec`.decodeNullableSerializableElement(descriptor, 0, StringSerializer, `requestId$delegate`)
          1 -> `experimentId$delegate` =
              `$dec`.decodeNullableSerializableElement(descriptor, 1, StringSerializer, `experimentId$delegate`)
          else -> throw UnknownFieldException(`index`)
        }
      }
    }
    `$dec`.endStructure(descriptor)
    // Named arguments pass the decoded values, with null for any element that was not present.
    return RecTrace(
      requestId = `requestId$delegate`,
      experimentId = `experimentId$delegate`,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: RecTrace) {
    val `requestId$delegate`: String? = value.requestId
    val `experimentId$delegate`: String? = value.experimentId
    val `$output`: CompositeEncoder = encoder.beginStructure(descriptor)
    // An element is written only if the format asks for defaults or its value is non-null. For
    // example, requestId = null is skipped when defaults are not requested, while "abc" is always
    // written.
    if (`$output`.shouldEncodeElementDefault(descriptor, 0) || `requestId$delegate` != null) {
      `$output`.encodeNullableSerializableElement(descriptor, 0, StringSerializer,
          `requestId$delegate`)
    }
    // The same rule applies to experimentId, independently of whether requestId was written.
    if (`$output`.shouldEncodeElementDefault(descriptor, 1) || `experimentId$delegate` != null) {
      `$output`.encodeNullableSerializableElement(descriptor, 1, StringSerializer,
          `experimentId$delegate`)
    }
    // The object is closed after the optional writes, so the output may hold zero, one or two
    // fields.
    `$output`.endStructure(descriptor)
  }
}
