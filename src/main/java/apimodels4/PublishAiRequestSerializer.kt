/*
 * Converts PublishAiRequest to and from a five-element structure where only taskId is required,
 * using internal kotlinx serialization helpers that the file-level suppressions and opt-in make
 * reachable. The descriptor fixes each element's index and optionality, and childSerializers,
 * deserialize and serialize all address elements by those indices. Decoding records the elements
 * it has seen in a bit mask and rejects input that lacks taskId. Encoding skips null optional
 * elements unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package apimodels4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object PublishAiRequestSerializer: GeneratedSerializer<PublishAiRequest> {

  /**
   * The serial name and element count must agree with the addElement calls below, whose order sets
   * indices 0 to 4.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.evbevio.publish.apimodels.PublishAiRequest", this, 5
  ).apply {
    addElement("taskId", false)
    addElement("desc", true)
    addElement("related", true)
    addElement("claimType", true)
    addElement("youngClaimType", true)
  }

  /**
   * Must follow descriptor index order; the optional elements use nullable serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
    PublishRelated.serializer().nullable,
    Int.serializer().nullable,
    Int.serializer().nullable
  )

  override fun deserialize(decoder: Decoder): PublishAiRequest{
    val dec =  decoder.beginStructure(descriptor)
    // Bit mask of the elements that were read
    var mask = 0
    var taskId: String? = null
    var desc: String? = null
    var related: PublishRelated? = null
    var claimType: Int? = null
    var youngClaimType: Int? = null
    // Sequential decoding supplies every element in index order, so all five are read and the mask
    // becomes 31, with every bit set.
    if (dec.decodeSequentially()) {
      taskId = dec.decodeStringElement(descriptor, 0)
      desc = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
      related = dec.decodeNullableSerializableElement(descriptor, 2, PublishRelated.serializer(), null)
      claimType = dec.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
      youngClaimType = dec.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), null)
      mask = 31
    } else {
      // Otherwise elements come by index in any order and may be absent; each case sets its own
      // bit, from 1 for taskId to 0x10 for youngClaimType.
      while (true){
        when(val index = dec.decodeElementIndex(descriptor)){
          CompositeDecoder.DECODE_DONE-> break
          0-> {
            taskId = dec.decodeStringElement(descriptor, 0)
            mask = mask or 1
          }
          1-> {
            desc = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), desc)
            mask = mask or 2
          }
          2-> {
            related = dec.decodeNullableSerializableElement(descriptor, 2, PublishRelated.serializer(), related)
            mask = mask or 4
          }
          3-> {
            claimType = dec.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), claimType)
            mask = mask or 8
          }
          4-> {
            youngClaimType = dec.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), youngClaimType)
            mask = mask or 0x10
          }
          else-> throw UnknownFieldException(index)
        }
      }
    }
    dec.endStructure(descriptor)
    // Example: input with only desc and related leaves mask 6, whose lowest bit is clear, so a
    // missing-field exception naming taskId is thrown.
    if ((mask and 1) != 1) {
      throwMissingFieldException(mask, 1, descriptor)
    }
    // The check above ensures taskId was assigned before the non-null assertion.
    return PublishAiRequest(taskId!!, desc, related, claimType, youngClaimType)
  }

  override fun serialize(encoder: Encoder, value: PublishAiRequest) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeStringElement(descriptor, 0, value.taskId)
    // Optional elements are written when non-null, or when the encoder asks to encode defaults,
    // and in that case possibly as an explicit null.
    if (enc.shouldEncodeElementDefault(descriptor,1) || value.desc !=null){
      enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.desc)
    }
    if(enc.shouldEncodeElementDefault(descriptor,2) || value.related !=null){
      enc.encodeNullableSerializableElement(descriptor, 2, PublishRelated.serializer(), value.related)
    }
    if(enc.shouldEncodeElementDefault(descriptor,3) || value.claimType != null){
      enc.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.claimType)
    }
    if(enc.shouldEncodeElementDefault(descriptor,4) || value.youngClaimType != null){
      enc.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.youngClaimType)
    }
    enc.endStructure(descriptor)
  }
}
