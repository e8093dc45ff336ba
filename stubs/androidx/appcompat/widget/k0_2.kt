// Stands in for androidx.core.content.res.ResourcesCompat.FontCallback as appcompat's text helper
// subclasses it (R8 name androidx.appcompat.widget.k0_2): i(reason) = callbackFailAsync(reason, main).
package androidx.appcompat.widget

import androidx.core.content.res.ResourcesCompat

abstract class k0_2 : ResourcesCompat.FontCallback() {
    fun i(reason: Int) = callbackFailAsync(reason, null)
}
