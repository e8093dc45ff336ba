// Stands in for androidx.compose.foundation.relocation.BringIntoViewRequester (R8 name h0.c_2), holding
// the real one: a = bringIntoView(rect).
package h0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

@OptIn(ExperimentalFoundationApi::class)
class c_2(@JvmField val real: BringIntoViewRequester) {
    suspend fun a(rect: x1.c_2) {
        real.bringIntoView(Rect(rect.a, rect.b, rect.c, rect.d))
    }
}
