// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

/**
 * Converts ConceptListPageData to and from a four-field structure: serialize writes the fields in
 * index order, deserialize reads them in any order and records which ones arrived in a bit mask,
 * and descriptor ties each name to its index for both directions.
 */
@OptIn(InternalSerializationApi::class)
public object ConceptListPageDataSerializer : GeneratedSerializer<ConceptListPageData> {
    /**
     * Built on first use and then shared; with PUBLICATION mode, threads that race on the first
     * access may each build one, but all of them end up using the single published instance.
     */
    private val listSerializer: KSerializer<List<JsonElement>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
      ListSerializer(JsonElement.serializer())
    }

    /**
     * The 4 must equal the number of addElement calls; false marks each element as required, so
     * input must supply all four.
     */
    override public val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.ConceptListPageData", this, 4).apply {
      addElement("nextPageNo", false)
      addElement("cursor", false)
      addElement("hasMore", false)
      addElement("list", false)
    }

    override public fun serialize(encoder: Encoder, `value`: ConceptListPageData) {
      val compositeEncoder = encoder.beginStructure(descriptor)
      compositeEncoder.encodeIntElement(descriptor, index = 0, value.nextPageNo)
      compositeEncoder.encodeStringElement(descriptor, 1, value.cursor)
      compositeEncoder.encodeBooleanElement(descriptor, 2, value.hasMore)
      compositeEncoder.encodeSerializableElement(descriptor, 3, listSerializer, value.list)
      compositeEncoder.endStructure(descriptor)
    }

    override public fun deserialize(decoder: Decoder): ConceptListPageData {
      var nextPageNo: Int? = null
      var cursor: String? = null
      var hasMore: Boolean? = null
      var list: List<JsonElement>? = null
      // Bit i is set once element i has been read, so all four present gives 0b1111, which is 15.
      var bitMask0 = 0
      val compositeDecoder = decoder.beginStructure(descriptor)
      // Formats returning true promise every element in declared order, so the fields are read by
      // fixed index and the mask is set to 15 outright.
      if (compositeDecoder.decodeSequentially()) {
        nextPageNo = compositeDecoder.decodeIntElement(descriptor, 0)
        cursor = compositeDecoder.decodeStringElement(descriptor, 1)
        hasMore = compositeDecoder.decodeBooleanElement(descriptor, 2)
        list = compositeDecoder.decodeSerializableElement(descriptor, 3, listSerializer)
        bitMask0 = 15
      } else {
        while (true) {
          when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
              nextPageNo = compositeDecoder.decodeIntElement(descriptor, 0)
              bitMask0 = bitMask0 or 0x1
            }
            1 -> {
              cursor = compositeDecoder.decodeStringElement(descriptor, 1)
              bitMask0 = bitMask0 or 0x2
            }
            2 -> {
              hasMore = compositeDecoder.decodeBooleanElement(descriptor, 2)
              bitMask0 = bitMask0 or 0x4
            }
            3 -> {
              list = compositeDecoder.decodeSerializableElement(descriptor, 3, listSerializer, list)
              bitMask0 = bitMask0 or 0x8
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }

      // If hasMore is absent the mask is 0b1011 = 11; 11 and 15 gives 11, not 15, so the check
      // below throws and the constructor is never reached.
      compositeDecoder.endStructure(descriptor)
      // 缺少必填字段时抛出 MissingFieldException
      if ((bitMask0 and 15) != 15) throwMissingFieldException(bitMask0, 15, descriptor)
      // The !! casts cannot fail here because the mask check proved each field was assigned;
      // toMutableList copies the decoded list into a new MutableList.
      return ConceptListPageData(
          nextPageNo = nextPageNo!!,
          cursor = cursor!!,
          hasMore = hasMore!!,
          list = list!!.toMutableList()
      )
    }

    /**
     * The descriptor, built with this object, calls this to describe its elements, so the
     * serializers must follow the descriptor's index order.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(),
            String.serializer(), Boolean.serializer(), listSerializer)
}
