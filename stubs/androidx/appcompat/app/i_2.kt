// Stands in for an R8 group of Handlers (R8 name androidx.appcompat.app.i_2) as the QQ Open SDK's image
// steps use them: i_2(looper, callback) hands a compressed image's paths (what 0) to stat.CompressCallback;
// kind 4 hands an image loader's saved path (what 0, else a failure code) to its SaveCallback.
package androidx.appcompat.app

import android.os.Handler
import android.os.Looper
import android.os.Message
import sdkutil.ImageLoader
import stat.CompressCallback

class i_2 : Handler {
    private val kind: Int
    private val target: Any

    constructor(looper: Looper, callback: CompressCallback) : super(looper) {
        kind = 0
        target = callback
    }

    constructor(loader: ImageLoader, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        target = loader
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(msg: Message) {
        if (kind == 4) {
            (target as ImageLoader).callback?.onSaved(msg.what, msg.obj as String?)
        } else {
            (target as CompressCallback).onResult(msg.what, msg.obj as ArrayList<String>?)
        }
    }
}
