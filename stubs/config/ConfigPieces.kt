// Stands in for a library's config source and its resolver under the renamed package config; plain.
package config

class ConfigSource

object ConfigUtil {
    @JvmStatic
    fun resolve(source: ConfigSource): Any? = source
}
