// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package videofeed.apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for CommentLikeInfo with two required elements. It accepts both sequential and
 * index-driven input and always writes both fields.
 */
object CommentLikeInfoSerializer : GeneratedSerializer<CommentLikeInfo> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.evbevio.videofeed.apimodels.CommentLikeInfo", this, 2).apply {
        // The false argument marks each element as required, not optional.
        addElement("likeStatus", false)
        addElement("belikeCount", false)
      }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer,
      LongSerializer)

  public override fun deserialize(decoder: Decoder): CommentLikeInfo {
    val `$dec`: CompositeDecoder = decoder.beginStructure(descriptor)
    var `likeStatus$delegate`: Int = 0
    var `belikeCount$delegate`: Long = 0L
    // $seen is a bitmask of decoded elements: bit 1 is likeStatus and bit 2 is belikeCount. The
    // sequential path reads both, so it starts at 3.
    var `$seen`: Int = 3
    if (`$dec`.decodeSequentially()) {
      `likeStatus$delegate` = `$dec`.decodeIntElement(descriptor, 0)
      `belikeCount$delegate` = `$dec`.decodeLongElement(descriptor, 1)
    } else {
      var `$done`: Boolean = false
      // The mask is reset here so only elements that are actually present set their bits. For
      // example, input with only likeStatus leaves $seen at 1.
      `$seen` = 0
      while (!`$done`) {
        // Elements may arrive in any order, and a repeated index overwrites the earlier value. An
        // index other than 0 or 1 throws UnknownFieldException.
        val `index`: Int = `$dec`.decodeElementIndex(descriptor)
        when (`index`) {
          CompositeDecoder.DECODE_DONE -> `$done` = true
          0 -> `likeStatus$delegate` = `$dec`.decodeIntElement(descriptor, 0).also { `$seen` = `$seen` or 1 }
          1 -> `belikeCount$delegate` = `$dec`.decodeLongElement(descriptor, 1).also { `$seen` = `$seen` or 2 }
          else -> throw UnknownFieldException(`index`)
        }
      }
    }
    `$dec`.endStructure(descriptor)
    // The mask is passed to the constructor along with the values, which stay 0 and 0L when they
    // were not read.
    return CommentLikeInfo(`$seen`, `likeStatus$delegate`, `belikeCount$delegate`)
  }

  public override fun serialize(encoder: Encoder, `value`: CommentLikeInfo) {
    val `likeStatus$delegate`: Int = value.likeStatus
    val `belikeCount$delegate`: Long = value.belikeCount
    val `$output`: CompositeEncoder = encoder.beginStructure(descriptor)
    // Both elements are always written in index order, with no check for default values.
    `$output`.encodeIntElement(descriptor, 0, `likeStatus$delegate`)
    `$output`.encodeLongElement(descriptor, 1, `belikeCount$delegate`)
    `$output`.endStructure(descriptor)
  }
}
