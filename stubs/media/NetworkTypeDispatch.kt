// Stands in for media3 NetworkTypeObserver's per-listener update (renamed media.NetworkTypeDispatch;
// private there, so plain): the weakly held listener and the real observer it reads the type from.
package media

import androidx.media3.common.util.NetworkTypeObserver
import java.lang.ref.WeakReference

class NetworkTypeDispatch(@JvmField val listenerRef: WeakReference<*>, @JvmField val monitor: NetworkTypeObserver)
