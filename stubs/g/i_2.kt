// Stands in for androidx.activity.result.PickVisualMediaRequest (R8 name g.i_2), whose fields R8
// opened up: a = the media type, b = max items, c = the default tab. The activity 1.9.3 in use
// takes only the media type (max items and tabs came later); real() is that request.
package g

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class i_2 {
    @JvmField var a: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
    @JvmField var b: Int = Int.MAX_VALUE
    @JvmField var c: Any? = null

    fun real(): PickVisualMediaRequest = PickVisualMediaRequest(a)
}
