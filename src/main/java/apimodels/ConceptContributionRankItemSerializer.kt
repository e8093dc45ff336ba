/*
 * Converts ConceptContributionRankItem to and from a structure of four required elements: userId,
 * nickname, avatar and contributionValue, at indices 0 to 3. The descriptor fixes these names and
 * indices, and serialize, deserialize and childSerializers all follow that order. Decoding reads
 * the elements either in sequence or by index. It records each element it reads in a bitmask and
 * rejects input that lacks any element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ConceptContributionRankItemSerializer :
    GeneratedSerializer<ConceptContributionRankItem> {
    /**
     * Each index given here must match the index passed to the decode and encode calls below. The
     * false flag marks every element as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.evbevio.selroza.apimodels.ConceptContributionRankItem", this, 4).apply {
            addElement("userId", false)
            addElement("nickname", false)
            addElement("avatar", false)
            addElement("contributionValue", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        LongSerializer
    )

    override fun deserialize(decoder: Decoder): ConceptContributionRankItem {
        val dec = decoder.beginStructure(descriptor)
        // i is a bitmask of elements read: 0x01 for index 0 up to 0x08 for index 3, so 0x0f means
        // all four were read.
        var i = 0
        var t0: String? = null
        var t1: String? = null
        var t2: String? = null
        var bm = 0L
        // In sequential mode the elements arrive in index order without index lookups, so all four
        // bits are set at once.
        if (dec.decodeSequentially()) {
            t0 = dec.decodeStringElement(descriptor, 0)
            t1 = dec.decodeStringElement(descriptor, 1)
            t2 = dec.decodeStringElement(descriptor, 2)
            bm = dec.decodeLongElement(descriptor, 3)
            i = 0x0f
        } else {
            loop@while(true) {
                // Each index sets its own bit. A repeated key overwrites the earlier value and
                // sets the same bit again.
                when(val idx = dec.decodeElementIndex(descriptor)) {
                    0 -> { t0 = dec.decodeStringElement(descriptor, 0); i = i or 0x01 }
                    1 -> { t1 = dec.decodeStringElement(descriptor, 1); i = i or 0x02 }
                    2 -> { t2 = dec.decodeStringElement(descriptor, 2); i = i or 0x04 }
                    3 -> { bm = dec.decodeLongElement(descriptor, 3); i = i or 0x08 }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        dec.endStructure(descriptor)
        // every element is required
        if (0x0f != (i and 0x0f)) {
            // Example: if only userId and contributionValue were read, i is 0x09, so nickname and
            // avatar are reported missing.
            throwMissingFieldException(i, 0x0f, descriptor)
        }
        return ConceptContributionRankItem(t0!!,t1!!,t2!!,bm)
    }

    override fun serialize(
        encoder: Encoder,
        value: ConceptContributionRankItem
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.userId)
        composite.encodeStringElement(descriptor, 1, value.nickname)
        composite.encodeStringElement(descriptor, 2, value.avatar)
        composite.encodeLongElement(descriptor, 3, value.contributionValue)
        composite.endStructure(descriptor)
    }
}
