// Stands in for androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly (R8 name h.e_2):
// a = the object (the picker's images).
package h

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

object e_2 {
    @JvmField val a: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageOnly
}
