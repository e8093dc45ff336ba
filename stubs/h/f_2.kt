// Stands in for androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly (R8 name h.f_2):
// a = the object (the picker's videos).
package h

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

object f_2 {
    @JvmField val a: PickVisualMedia.VisualMediaType = PickVisualMedia.VideoOnly
}
