// Stands in for androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo (R8 name h.d_2):
// a = the object (the picker's images and videos).
package h

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

object d_2 {
    @JvmField val a: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
}
