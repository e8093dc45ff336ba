/*
 * Image decoder that routes SVG requests to SvgDecoderImpl. create returns null for input that is
 * not SVG; for SVG it passes along the request source, the options and the settings fixed at
 * construction.
 */
package svg

import decode.DecodeResult
import decode.ImageDecoder
import fetch.ImageRequest
import app.image.request.OptionsHolder

class SvgDecoder2 : ImageDecoder {

    val format: SvgDecoder
    val decodeFn = SvgDecoderImpl.DEFAULT
    val fixSize: Boolean
    val useCache: Boolean

    init {
        format = SvgDecoder.DEFAULT
        fixSize = true
        useCache = true
    }

    override fun create(
        request: ImageRequest,
        options: OptionsHolder
    ): DecodeResult? {
        // Without the SVG mime type, sniff the content for an SVG header and tag.
        if (request.mimeType != "image/svg+xml") {
            val source = request.source.source()
            // Both checks must pass: the header must match at the very first byte, and the tag
            // must appear somewhere in the content.
            if (!source.rangeEquals(0L, SVG_HEADER) || source.indexOf(SVG_TAG) == -1L) return null
        }
        return SvgDecoderImpl(
            sourceHolder = request.source,
            optionsHolder = options,
            format = format,
            decode = decodeFn,
            fixSize = fixSize,
            useCache = useCache
        )
    }
}
