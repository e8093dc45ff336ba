package app.rightly

import android.util.Log
import app.animation.Logger2
import app.util2.GenericHolder
import garlaria.core.GarlaRiaSetting

/**
 * The Rightly privacy-monitor bridge's helpers: its tag store (set by the monitor when present),
 * the key of a setting's tags, and a static call on the bridge class by reflection.
 */
object RDSdkInternalUtils {
    @JvmField
    var tagStore: GenericHolder? = null

    @JvmStatic
    fun tagKey(cfg: GarlaRiaSetting): String = "rightly_tags_" + cfg.instanceId

    @JvmStatic
    fun invokeStatic(clazz: Class<*>, name: String, types: Array<Class<*>>, args: Array<Any?>, logger: Logger2?): Any? =
        try {
            clazz.getMethod(name, *types).invoke(null, *args)
        } catch (e: Exception) {
            if (logger != null) Log.e("GarlaRia_RightlyHelper", "invokeStatic $name failed", e)
            null
        }
}
