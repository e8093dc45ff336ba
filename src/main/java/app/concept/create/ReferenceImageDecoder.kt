/*
 * Handles a reference image given as a Uri, with variant choosing between decoding it into a
 * Bitmap and checking it against upload limits. run returns either a Bitmap or null, or an error
 * message or null.
 */
package app.concept.create

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * variant 0 decodes a file uri into a bitmap (null on failure); any other
 * variant validates the reference image and returns an error message, or null
 * when the image is acceptable.
 */
class ReferenceImageDecoder(private val uri: Uri, private val variant: Int) {
    suspend fun run(): Any? { return when(variant) {
        // Only "file" uris are decoded; any other scheme, or any exception, yields null.
        0 -> try { when (uri.scheme) {

            "file" -> BitmapFactory.decodeFile(File(uri.path!!).absolutePath)

            else -> null
        }

        } catch (e: Exception) { null }

        else -> try {
            val f =
                File(uri.path ?: return "无法读取参考图")
            if (f.extension.lowercase() !in listOf("jpg", "jpeg", "png")) return "仅支持 JPEG、PNG 格式的图片"
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes.
            if (f.length() > 10 * 1024 * 1024) return "参考图大小不能超过 10MB"
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inJustDecodeBounds = true
            // This reads only the dimensions, without allocating pixels; an undecodable file
            // leaves both at -1 and lands in the low-resolution case.
            BitmapFactory.decodeFile(uri.path, bitmapOptions)
            val imageWidth = bitmapOptions.outWidth
            val imageHeight = bitmapOptions.outHeight
            when {
                imageWidth <= 14 || imageHeight <= 14 -> return "参考图分辨率过低，请选择更清晰的图片"
                imageWidth > 6000 || imageHeight > 6000 -> return "参考图最大分辨率为 6000×6000 像素"
                else -> {
                    val ratio = imageWidth.toFloat() / imageHeight
                    // The ratio is width over height, e.g. 1000×4000 gives 0.25 and is rejected.
                    if (ratio < 0.33333334f || ratio > 3.0f) return "参考图宽高比需介于 1:3 和 3:1 之间"
                }
            }
            null
        } catch (validationError: Exception) {
            "参考图校验失败: ${validationError.message}"
        }
    }
    }
}
