// Stands in for the Shiply SDK's config value (garlaria.task.CachedValue): its key.
package garlaria.task

class CachedValue(@JvmField val key: String)
