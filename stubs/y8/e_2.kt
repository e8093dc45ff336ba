// Stands in for coil3.request.ImageRequest.Defaults (R8 name y8.e_2): o = DEFAULT.
package y8

import coil3.request.ImageRequest

object e_2 {
    @JvmField
    val o: ImageRequest.Defaults = ImageRequest.Defaults.DEFAULT
}
