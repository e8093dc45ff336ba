// Stands in for compose ui's TextInputServiceAndroid (renamed textinput.TextInputSession; internal
// there, so plain): its input method bridge, view, queued commands and the posted flush.
package textinput

import androidx.compose.runtime.collection.mutableVectorOf
import vectors.ItemVector

class TextInputSession(@JvmField val view: Any?, @JvmField val bridge: Any?) {
    @JvmField
    val commands: Any = ItemVector(mutableVectorOf())

    @JvmField
    var pendingFlush: Runnable? = null
}
