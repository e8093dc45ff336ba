// Stands in for androidx.compose.ui.text.font.FontWeight's companion (R8 name f3.k), its weights
// in declaration order: d = W400 (Normal), e = W500 (Medium), f = W600 (SemiBold).
package f3

import androidx.compose.ui.text.font.FontWeight

class k private constructor() {
    companion object {
        @JvmField val d: FontWeight = FontWeight.W400
        @JvmField val e: FontWeight = FontWeight.W500
        @JvmField val f: FontWeight = FontWeight.W600
    }
}
