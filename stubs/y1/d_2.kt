// Stands in for androidx.compose.ui.graphics.AndroidImageBitmap (R8 name y1.d_2; internal there),
// wrapping the real one (Bitmap.asImageBitmap()); a = the bitmap.
package y1

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class d_2(@JvmField val a: Bitmap) : ImageBitmap by a.asImageBitmap()
