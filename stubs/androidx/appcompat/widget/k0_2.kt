// Stands in for androidx.core.content.res.ResourcesCompat.FontCallback as appcompat's text helper
// subclasses it (R8 name androidx.appcompat.widget.k0_2): i(reason) = callbackFailAsync(reason, main); B/Q = the
// following and preceding word boundary of a word iterator R8 merged in (none here: -1).
package androidx.appcompat.widget

import androidx.core.content.res.ResourcesCompat

abstract class k0_2 : ResourcesCompat.FontCallback() {
    fun i(reason: Int) = callbackFailAsync(reason, null)

    open fun B(offset: Int): Int = -1

    open fun Q(offset: Int): Int = -1
}
