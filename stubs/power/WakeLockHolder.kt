// Stands in for media3's WakeLockManager (renamed power.WakeLockHolder; package-private there, so
// plain): its wake lock.
package power

class WakeLockHolder {
    @JvmField
    var wakeLock: Any? = null
}
