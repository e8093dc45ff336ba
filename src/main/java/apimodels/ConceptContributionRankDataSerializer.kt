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
 * Maps ConceptContributionRankData to four elements at fixed indices 0–3: cursor, hasMore,
 * nextPageNo and list. Decoders report elements and encoders write them by index alone, so the
 * descriptor, childSerializers, deserialize and serialize must all give each property the same
 * index.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ConceptContributionRankDataSerializer : GeneratedSerializer<ConceptContributionRankData> {
  /**
   * The order of declaration here fixes each property's index. No element is marked optional, so a
   * format has no case where an element may be absent.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.evbevio.selroza.apimodels.ConceptContributionRankData") {
    element("cursor", String.serializer().descriptor)
    element("hasMore", Boolean.serializer().descriptor)
    element("nextPageNo", Int.serializer().descriptor)
    // The list element takes its descriptor from the serializer in slot 3 of typeSerializers,
    // which matches the list's own index.
    element("list", ConceptContributionRankData.typeSerializers[3]!!.value.descriptor)
  }

  /**
   * Entries must line up with the descriptor's indices 0–3. Slot 3 reuses the same list serializer
   * that the descriptor took its element descriptor from.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    Boolean.serializer(),
    Int.serializer(),
    ConceptContributionRankData.typeSerializers[3]!!.value,
  )

  override fun deserialize(decoder: Decoder): ConceptContributionRankData {
    // Lazily created child serializers of ConceptContributionRankData
    val typeSerializers = ConceptContributionRankData.typeSerializers

    // Bit i records that element i was read: 0x1 is cursor, 0x2 is hasMore, 0x4 is nextPageNo and
    // 0x8 is list.
    var `field$mask0`: Int = 0
    var `field$cursor`: String? = null
    // These are placeholders. If an element never arrives, the mask check below throws before its
    // placeholder can reach the constructor.
    var `field$hasMore`: Boolean = false
    var `field$nextPageNo`: Int = 0
    var `field$list`: List<*>? = null

    decoder.decodeStructure(this.descriptor) {
      when {
        // When the format promises every element in declaration order, all four are read directly.
        // The mask is then set to 0xF at once, and the index loop is skipped.
        decodeSequentially() -> {
          `field$cursor` = decodeStringElement(this@ConceptContributionRankDataSerializer.descriptor, 0)
          `field$hasMore` = decodeBooleanElement(this@ConceptContributionRankDataSerializer.descriptor, 1)
          `field$nextPageNo` = decodeIntElement(this@ConceptContributionRankDataSerializer.descriptor, 2)
          `field$list` = decodeSerializableElement(this@ConceptContributionRankDataSerializer.descriptor, 3, typeSerializers[3]!!.value as DeserializationStrategy<List<*>>, null)
          `field$mask0` = 0xF
        }
        else -> {
          var end = false
          while (!end) {
            // Elements may arrive in any order, and each index fills one local and sets its bit. A
            // repeated key sets the same bit again, so it cannot fail the check. For the list, the
            // earlier value is passed back to the list serializer as the previous value.
            when (val index = decodeElementIndex(this@ConceptContributionRankDataSerializer.descriptor)) {
              CompositeDecoder.DECODE_DONE -> {
                end = true
              }
              0 -> {
                `field$cursor` = decodeStringElement(this@ConceptContributionRankDataSerializer.descriptor, 0)
                `field$mask0` = `field$mask0` or 0x1
              }
              1 -> {
                `field$hasMore` = decodeBooleanElement(this@ConceptContributionRankDataSerializer.descriptor, 1)
                `field$mask0` = `field$mask0` or 0x2
              }
              2 -> {
                `field$nextPageNo` = decodeIntElement(this@ConceptContributionRankDataSerializer.descriptor, 2)
                `field$mask0` = `field$mask0` or 0x4
              }
              3 -> {
                `field$list` = decodeSerializableElement(this@ConceptContributionRankDataSerializer.descriptor, 3, typeSerializers[3]!!.value as DeserializationStrategy<List<*>>, `field$list`)
                `field$mask0` = `field$mask0` or 0x8
              }
              else -> throw UnknownFieldException(index)
            }
          }
        }
      }
    }
    // Every field is required: a field absent from the input leaves its mask bit clear.
    if (`field$mask0` and 15 != 15) kotlinx.serialization.internal.throwMissingFieldException(`field$mask0`, 15, descriptor)
    // Only input with all four bits set gets here. For example, input without hasMore yields
    // 0x1|0x4|0x8 = 0xD, and 0xD and 15 = 13, so the check above throws. The cast to
    // List<ConceptContributionRankItem> is unchecked because of erasure, so element types are not
    // verified at this point.
    @Suppress("UNCHECKED_CAST")
    return ConceptContributionRankData(
      nextPageNo = `field$nextPageNo`,
      cursor = `field$cursor`!!,
      list = `field$list` as List<ConceptContributionRankItem>,
      hasMore = `field$hasMore`,
    )
  }

  /**
   * Writes all four elements unconditionally in index order, so the output always carries every
   * field that deserialize requires.
   */
  override fun serialize(encoder: Encoder, `value`: ConceptContributionRankData) {
    encoder.encodeStructure(descriptor) {
      // Lazily created child serializers of ConceptContributionRankData
      val typeSerializers = ConceptContributionRankData.typeSerializers
      encodeStringElement(this@ConceptContributionRankDataSerializer.descriptor, 0, `value`.cursor)
      encodeBooleanElement(this@ConceptContributionRankDataSerializer.descriptor, 1, `value`.hasMore)
      encodeIntElement(this@ConceptContributionRankDataSerializer.descriptor, 2, `value`.nextPageNo)
      encodeSerializableElement(this@ConceptContributionRankDataSerializer.descriptor, 3, typeSerializers[3]!!.value as SerializationStrategy<List<*>>, `value`.list)
    }
  }
}
