/*
 * Holds one string, codec, used as a join separator and as a token to match, plus an int kind that
 * this class reads only in toString. appendJoined, step and apply each use codec on their own, so
 * no call order is needed. The companion turns two bytes of a Dolby Vision config into a codec
 * string, or returns null for profiles it does not handle.
 */
package app.codec

import android.text.TextUtils
import app.media.BitReader
import app.request.RequestError
import app.text.MatchResult
import app.text.MatchStep
import java.io.IOException
import java.util.Objects

class CodecInfo(val codec: String, val kind: Int) : SplitStrategy<CharSequence>, MatchStep {
    constructor(codec: String) : this(codec, 0)

    /**
     * The separator goes only between items, so one item adds no codec and an empty iterator adds
     * nothing; toCharSequence throws on a null item.
     */
    fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                builder.append(toCharSequence(iterator.next()))
                while (iterator.hasNext()) {
                    builder.append(codec)
                    builder.append(toCharSequence(iterator.next()))
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * On a match of text[start, end) with codec, keeps the two low bits of match.flags and sets
     * the bit of value 4 (flags 9 becomes 1 or 4 = 5), then returns false; otherwise returns true
     * and leaves flags unchanged.
     */
    override fun step(text: CharSequence, start: Int, end: Int, match: MatchResult): Boolean {
        return if (TextUtils.equals(text.subSequence(start, end), codec)) {
            val gid = match.flags
            match.flags = gid and 3 or 4
            false
        } else true
    }

    override fun apply(request: RequestError, sequence: CharSequence): Iterator<CharSequence> {
        return ServiceException(this, request, sequence, 1)
    }

    override val result: Any
        get() = this

    override fun toString(): String {
        // Only kind 4 prints as <codec>; every other kind uses the default Any.toString.
        if (kind != 4) {
            return super.toString()
        }
        val sb = StringBuilder("<")
        sb.append(codec)
        sb.append('>')
        return sb.toString()
    }

    companion object {
        /**
         * Creates a CodecInfo from Dolby Vision config.
         *
         * @param config Dolby Vision config data
         *
         * @return CodecInfo or null if the profile is not supported
         */
        @JvmStatic
        fun fromDolbyVisionConfig(config: BitReader): CodecInfo? {
            config.skipBits(2)
            val profile = config.readUnsignedByte()
            val curLevelInfo: Int = profile shr 1
            val lastByte: Int = config.readUnsignedByte()
            // The low bit of the first byte becomes bit 5, joined with the top five bits of the
            // second byte. For example, bytes 0x11 and 0x30 give profile 8 and level 32 or 6 = 38,
            // so the result is dvhe.08.38.
            val levelId = (profile and 0x01 shl 5
                    or (lastByte shr 3 and 0x1F))

            val codecPrefix: String = when (curLevelInfo) {
                4, 5, 7, 8 -> "dvhe"
                9 -> "dvav"
                10 -> "dav1"
                else -> return null
            }
            val builder = StringBuilder(codecPrefix)
            builder.append(if (curLevelInfo < 10) ".0" else ".").append(curLevelInfo)
                .append(if (levelId < 10) ".0" else ".").append(levelId)
            return CodecInfo(builder.toString(), 2)
        }

        @JvmStatic
        fun toCharSequence(value: Any?): CharSequence {
            Objects.requireNonNull(value)
            if (value is CharSequence) {
                return value
            }
            return value.toString()
        }
    }
}
