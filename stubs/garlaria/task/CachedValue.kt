// Stands in for the Shiply SDK's config value (garlaria.task.CachedValue): its key and the value the config server sent, read as a string or (a switch) as a boolean.
package garlaria.task

class CachedValue(@JvmField val key: String, @JvmField val value: String? = null) {
    val boolValue: Boolean? get() = value?.lowercase()?.toBooleanStrictOrNull()
}
