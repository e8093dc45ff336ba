// Stands in for a library's vsync callback that posts itself on its choreographer (renamed
// app.dispatch.VsyncCallbackPoster); plain: the subclass gives onVsync.
package app.dispatch

import android.view.Choreographer

abstract class VsyncCallbackPoster(@JvmField val choreographer: Choreographer) : Choreographer.VsyncCallback
