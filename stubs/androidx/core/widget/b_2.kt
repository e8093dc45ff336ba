// Stands in for an R8 group of runnables (R8 name androidx.core.widget.b_2); kind 7 = the QQ Open SDK's image
// loader's download, plain: with no download here it reports the image unsaved (what 1), so the share goes on
// without it.
package androidx.core.widget

import sdkutil.ImageLoader

class b_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val loader = target as ImageLoader
        loader.handler?.sendEmptyMessage(1)
    }
}
