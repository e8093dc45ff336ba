// The serialization library's generated-serializer classes are internal; this file uses them directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package videofeed.apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * 下载信息数据
 */
object FeedDownloadDataSerializer : GeneratedSerializer<FeedDownloadData> {
    override val descriptor: SerialDescriptor

    init {
        // The descriptor has a single required element, `downloadUrl`, at index 0.
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.evbevio.videofeed.apimodels.FeedDownloadData",
            this,
            1
        )
        serialDesc.addElement("downloadUrl", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): FeedDownloadData {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var downloadUrl: String? = null
        // Bit 1 is set once `downloadUrl` is read. A payload without that key leaves 0, and the
        // check after `endStructure` throws.
        var seen = 0
        var reading = true
        if (dec.decodeSequentially()) {
            downloadUrl = dec.decodeStringElement(desc, 0)
            seen = 1
        } else {
            while (reading) {
                val idx = dec.decodeElementIndex(desc)
                if (idx != -1) {
                    // Any index other than 0 throws `UnknownFieldException`. Whether unknown keys
                    // reach this point at all depends on the decoder's format settings.
                    val newIdx = when (idx) {
                        0 -> {
                            downloadUrl = dec.decodeStringElement(desc, 0)
                            1
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                    seen = seen or newIdx
                } else {
                    reading = false
                }
            }
        }
        dec.endStructure(desc)
        // downloadUrl is required
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, desc)
        // `downloadUrl` is non-null here because a missing value has already thrown.
        return FeedDownloadData(downloadUrl = downloadUrl!!)
    }

    override fun serialize(encoder: Encoder, value: FeedDownloadData) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        val downloadUrl = value.downloadUrl
        // Only the one string element is written.
        enc.encodeStringElement(desc, 0, downloadUrl)
        enc.endStructure(desc)
    }
}
