// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import com.evbevio.sharedapi.ConceptReferImage
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps CreateConceptRequest to a ten-element structure in which name, type and avatar (indices 0
 * to 2) are required and the other seven are optional and nullable. serialize, deserialize and
 * childSerializers all depend on the same index order and the same per-field serializers that
 * descriptor declares, so a field added or moved must be changed in all four.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CreateConceptRequestSerializer : GeneratedSerializer<CreateConceptRequest> {
    /**
     * Lazily built list-of-strings serializer for label; the same instance serves encoding, both
     * decode paths and childSerializers.
     */
    private val labelSerializer: KSerializer<List<String>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      ListSerializer(String.serializer())
    }

    /**
     * The true flag marks indices 3 to 9 as optional, so input may omit them; the 10 must match
     * the number of addElement calls.
     */
    override public val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.CreateConceptRequest", this, 10).apply {
      addElement("name", false)
      addElement("type", false)
      addElement("avatar", false)
      addElement("description", true)
      addElement("label", true)
      addElement("typeLabel", true)
      addElement("referImage", true)
      addElement("lore", true)
      addElement("related", true)
      addElement("autoVideo", true)
    }

    override public fun serialize(encoder: Encoder, `value`: CreateConceptRequest) {
      val compositeEncoder = encoder.beginStructure(descriptor)
      // The three required fields are always written, with no null check, since the encode calls
      // take non-null values.
      compositeEncoder.encodeStringElement(descriptor, index = 0, value.name)
      compositeEncoder.encodeIntElement(descriptor, 1, value.type)
      compositeEncoder.encodeStringElement(descriptor, 2, value.avatar)
      // An optional field is written when it is non-null, or as an explicit null when the format
      // asks for defaults (for Json, encodeDefaults = true); otherwise a null field is left out,
      // so description = null with encodeDefaults off yields no description key at all.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.description != null)
          compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.description)
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.label != null)
          compositeEncoder.encodeNullableSerializableElement(descriptor, 4, labelSerializer, value.label)
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.typeLabel != null)
          // typeLabel and lore use ConceptTypeLabel2.serializer() and ConceptLore.serializer(). The same serializers appear in deserialize and childSerializers, so a change
          // must be made in all three places.
          compositeEncoder.encodeNullableSerializableElement(descriptor, 5, ConceptTypeLabel2.serializer(),
              value.typeLabel)
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.referImage != null)
          compositeEncoder.encodeNullableSerializableElement(descriptor, 6, ConceptReferImage.serializer(),
              value.referImage)
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.lore != null)
          compositeEncoder.encodeNullableSerializableElement(descriptor, 7, ConceptLore.serializer(),
              value.lore)
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.related != null)
          // related goes through the ConceptRelatedRequestSerializer object itself rather than a
          // serializer() lookup; both decode paths and childSerializers name the same object.
          compositeEncoder.encodeNullableSerializableElement(descriptor, 8, ConceptRelatedRequestSerializer,
              value.related)
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.autoVideo != null)
          compositeEncoder.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.autoVideo)
      compositeEncoder.endStructure(descriptor)
    }

    override public fun deserialize(decoder: Decoder): CreateConceptRequest {
      var name: String? = null
      var type: Int? = null
      var avatar: String? = null
      var description: String? = null
      var label: List<String>? = null
      var typeLabel: ConceptTypeLabel2? = null
      var referImage: ConceptReferImage? = null
      var lore: ConceptLore? = null
      var related: ConceptRelatedRequest? = null
      var autoVideo: Int? = null
      // Only bits 0 to 2 are tracked, one per required field, so complete input gives 0b111 = 7;
      // optional fields set no bit.
      var bitMask0 = 0
      val compositeDecoder = decoder.beginStructure(descriptor)
      // In the sequential path every element is read by index, so the mask is set to 7 at once and
      // the optional elements are read as nullable values.
      if (compositeDecoder.decodeSequentially()) {
        name = compositeDecoder.decodeStringElement(descriptor, 0)
        type = compositeDecoder.decodeIntElement(descriptor, 1)
        avatar = compositeDecoder.decodeStringElement(descriptor, 2)
        bitMask0 = 7
        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
            String.serializer())
        label = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, labelSerializer)
        typeLabel = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
            ConceptTypeLabel2.serializer())
        referImage = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
            ConceptReferImage.serializer())
        lore = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, ConceptLore.serializer())
        related = compositeDecoder.decodeNullableSerializableElement(descriptor, 8,
            ConceptRelatedRequestSerializer)
        autoVideo = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, Int.serializer())
      } else {
        while (true) {
          // Each index returned selects the field to fill; for indices 3 to 9 the value held so
          // far is passed along as the previous value, and the mask is left unchanged.
          when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
              name = compositeDecoder.decodeStringElement(descriptor, 0)
              bitMask0 = bitMask0 or 0x1
            }
            1 -> {
              type = compositeDecoder.decodeIntElement(descriptor, 1)
              bitMask0 = bitMask0 or 0x2
            }
            2 -> {
              avatar = compositeDecoder.decodeStringElement(descriptor, 2)
              bitMask0 = bitMask0 or 0x4
            }
            3 -> {
              description =
                  compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), description)
            }
            4 -> {
              label =
                  compositeDecoder.decodeNullableSerializableElement(descriptor, 4, labelSerializer, label)
            }
            5 -> {
              typeLabel =
                  compositeDecoder.decodeNullableSerializableElement(descriptor, 5, ConceptTypeLabel2.serializer(), typeLabel)
            }
            6 -> {
              referImage = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
                  ConceptReferImage.serializer(), referImage)
            }
            7 -> {
              lore = compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
                  ConceptLore.serializer(), lore)
            }
            8 -> {
              related = compositeDecoder.decodeNullableSerializableElement(descriptor, 8,
                  ConceptRelatedRequestSerializer, related)
            }
            9 -> {
              autoVideo = compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
                  Int.serializer(), autoVideo)
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }

      // With only name and avatar present the mask is 0b101 = 5; 5 and 7 gives 5, not 7, so the
      // check below throws for the missing type before any !! runs.
      compositeDecoder.endStructure(descriptor)
      // 缺少必填字段时抛出 MissingFieldException
      if ((bitMask0 and 7) != 7) throwMissingFieldException(bitMask0, 7, descriptor)
      // Optional fields that never appeared are still null here and are passed as null explicitly,
      // so constructor defaults do not apply.
      return CreateConceptRequest(
          name = name!!,
          type = type!!,
          avatar = avatar!!,
          description = description,
          label = label,
          typeLabel = typeLabel,
          referImage = referImage,
          lore = lore,
          related = related,
          autoVideo = autoVideo
      )
    }

    /**
     * One serializer per descriptor index, in the same order and with the same nullability as the
     * encode and decode calls; the descriptor calls this to describe its elements.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
            Int.serializer(), String.serializer(), String.serializer().nullable, labelSerializer.nullable,
            ConceptTypeLabel2.serializer().nullable, ConceptReferImage.serializer().nullable,
            ConceptLore.serializer().nullable, ConceptRelatedRequestSerializer.nullable,
            Int.serializer().nullable)
}
