// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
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
 * Maps SearchConceptData to four required elements at indices 0–3: cursor, hasMore, nextPageNo and
 * list. Each member here must use the same index for a given property, and the list's entries are
 * typed only as Any.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SearchConceptDataSerializer : GeneratedSerializer<SearchConceptData> {
  /**
   * The order of declaration fixes the indices that the decode and encode paths use. No element is
   * optional.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.evbevio.selroza.apimodels.SearchConceptData") {
    element("cursor", String.serializer().descriptor)
    element("hasMore", Boolean.serializer().descriptor)
    element("nextPageNo", Int.serializer().descriptor)
    element("list", SearchConceptData.typeSerializers[3]!!.value.descriptor)
  }

  /**
   * Entries must stay in descriptor order. Slot 3 is the same list serializer the descriptor draws
   * on.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    Boolean.serializer(),
    Int.serializer(),
    SearchConceptData.typeSerializers[3]!!.value,
  )

  override fun deserialize(decoder: Decoder): SearchConceptData {
    // Lazily created child serializers of SearchConceptData
    val typeSerializers = SearchConceptData.typeSerializers

    // Bits 0x1, 0x2, 0x4 and 0x8 record that elements 0 through 3 were read.
    var `field$mask0`: Int = 0
    var `field$cursor`: String? = null
    // These placeholders are never used as they stand, because the mask check rejects input that
    // lacks either element.
    var `field$hasMore`: Boolean = false
    var `field$nextPageNo`: Int = 0
    var `field$list`: List<*>? = null

    decoder.decodeStructure(this.descriptor) {
      when {
        // Sequential formats read the four elements straight through, and the mask is set to 0xF
        // without consulting any index.
        decodeSequentially() -> {
          `field$cursor` = decodeStringElement(this@SearchConceptDataSerializer.descriptor, 0)
          `field$hasMore` = decodeBooleanElement(this@SearchConceptDataSerializer.descriptor, 1)
          `field$nextPageNo` = decodeIntElement(this@SearchConceptDataSerializer.descriptor, 2)
          `field$list` = decodeSerializableElement(this@SearchConceptDataSerializer.descriptor, 3, typeSerializers[3]!!.value as DeserializationStrategy<List<*>>, null)
          `field$mask0` = 0xF
        }
        else -> {
          var end = false
          while (!end) {
            // Keys may come in any order. A repeated key sets the same bit again, and the list
            // decoded earlier is handed back to the list serializer.
            when (val index = decodeElementIndex(this@SearchConceptDataSerializer.descriptor)) {
              CompositeDecoder.DECODE_DONE -> {
                end = true
              }
              0 -> {
                `field$cursor` = decodeStringElement(this@SearchConceptDataSerializer.descriptor, 0)
                `field$mask0` = `field$mask0` or 0x1
              }
              1 -> {
                `field$hasMore` = decodeBooleanElement(this@SearchConceptDataSerializer.descriptor, 1)
                `field$mask0` = `field$mask0` or 0x2
              }
              2 -> {
                `field$nextPageNo` = decodeIntElement(this@SearchConceptDataSerializer.descriptor, 2)
                `field$mask0` = `field$mask0` or 0x4
              }
              3 -> {
                `field$list` = decodeSerializableElement(this@SearchConceptDataSerializer.descriptor, 3, typeSerializers[3]!!.value as DeserializationStrategy<List<*>>, `field$list`)
                `field$mask0` = `field$mask0` or 0x8
              }
              else -> throw UnknownFieldException(index)
            }
          }
        }
      }
    }
    // Each of the four elements is required: a missing one leaves its mask bit clear.
    if (`field$mask0` and 0xF != 0xF) kotlinx.serialization.internal.throwMissingFieldException(`field$mask0`, 0xF, descriptor)
    // For example, input missing list sets the mask to 0x7, and 0x7 and 0xF = 7, so the check
    // throws before this constructor runs. The cast to List<Any> is not checked at runtime.
    return SearchConceptData(
      nextPageNo = `field$nextPageNo`,
      cursor = `field$cursor`!!,
      list = `field$list` as List<Any>,
      hasMore = `field$hasMore`,
    )
  }

  /**
   * Writes all four elements every time, in index order, which satisfies the required-field check
   * in deserialize.
   */
  override fun serialize(encoder: Encoder, `value`: SearchConceptData) {
    encoder.encodeStructure(descriptor) {
      // Lazily created child serializers of SearchConceptData
      val typeSerializers = SearchConceptData.typeSerializers
      encodeStringElement(this@SearchConceptDataSerializer.descriptor, 0, `value`.cursor)
      encodeBooleanElement(this@SearchConceptDataSerializer.descriptor, 1, `value`.hasMore)
      encodeIntElement(this@SearchConceptDataSerializer.descriptor, 2, `value`.nextPageNo)
      encodeSerializableElement(this@SearchConceptDataSerializer.descriptor, 3, typeSerializers[3]!!.value as SerializationStrategy<List<*>>, `value`.list)
    }
  }
}
