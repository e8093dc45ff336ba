// Stands in for React Native's bridge values (com.facebook.react.bridge: ReadableMap, ReadableArray, WritableMap, WritableArray, ReadableType, Arguments), as plain maps and lists (the JavaOnlyMap/JavaOnlyArray kind).
package com.facebook.react.bridge

enum class ReadableType { Null, Boolean, Number, String, Map, Array }

interface ReadableMapKeySetIterator {
    fun hasNextKey(): Boolean
    fun nextKey(): String
}

interface ReadableMap {
    fun hasKey(name: String): Boolean
    fun isNull(name: String): Boolean
    fun getBoolean(name: String): Boolean
    fun getDouble(name: String): Double
    fun getInt(name: String): Int
    fun getString(name: String): String?
    fun getMap(name: String): ReadableMap?
    fun getArray(name: String): ReadableArray?
    fun getType(name: String): ReadableType
    fun keySetIterator(): ReadableMapKeySetIterator
    fun toHashMap(): HashMap<String, Any?>
}

/**
 * Unlike React Native's ReadableArray, this interface declares no getInt or getArray.
 */
interface ReadableArray {
    fun size(): Int
    fun isNull(index: Int): Boolean
    fun getBoolean(index: Int): Boolean
    fun getDouble(index: Int): Double
    fun getString(index: Int): String?
    fun getMap(index: Int): ReadableMap?
    fun getType(index: Int): ReadableType
    fun toArrayList(): ArrayList<Any?>
}

/**
 * Unlike React Native's WritableMap, this interface declares no putArray.
 */
interface WritableMap : ReadableMap {
    fun putNull(key: String)
    fun putBoolean(key: String, value: Boolean)
    fun putDouble(key: String, value: Double)
    fun putInt(key: String, value: Int)
    fun putString(key: String, value: String?)
    fun putMap(key: String, value: ReadableMap?)
}

/**
 * Only pushMap is declared here, while React Native's WritableArray also has pushNull,
 * pushBoolean, pushDouble, pushInt, pushString and pushArray.
 */
interface WritableArray : ReadableArray {
    fun pushMap(map: ReadableMap?)
}

/** The type JS sees a value as: numbers are doubles, maps and lists nest. */
internal fun typeOf(value: Any?): ReadableType = when (value) {
    null -> ReadableType.Null
    is Boolean -> ReadableType.Boolean
    is Number -> ReadableType.Number
    is String -> ReadableType.String
    is ReadableMap, is Map<*, *> -> ReadableType.Map
    is ReadableArray, is List<*> -> ReadableType.Array
    else -> throw IllegalArgumentException("not a JS value: ${value.javaClass.name}")
}

/** A JS value as the JS side holds it: maps and arrays become plain Kotlin maps and lists. */
internal fun toPlain(value: Any?): Any? = when (value) {
    is ReadableMap -> value.toHashMap()
    is ReadableArray -> value.toArrayList()
    else -> value
}

/** A JS value as the bridge hands it to native code: a map becomes a ReadableMap, a list a ReadableArray, a number a Double. */
internal fun fromPlain(value: Any?): Any? = when (value) {
    is ReadableMap, is ReadableArray -> value
    is Map<*, *> -> JavaOnlyMap(value.entries.associate { (k, v) -> k as String to fromPlain(v) })
    is List<*> -> JavaOnlyArray(value.map { fromPlain(it) })
    is Number -> value.toDouble()
    else -> value
}

class JavaOnlyMap(entries: Map<String, Any?> = emptyMap()) : WritableMap {
    private val values = LinkedHashMap<String, Any?>(entries)

    override fun hasKey(name: String) = values.containsKey(name)
    override fun isNull(name: String) = values[name] == null
    override fun getBoolean(name: String) = values[name] as Boolean
    override fun getDouble(name: String) = (values[name] as Number).toDouble()
    override fun getInt(name: String) = (values[name] as Number).toInt()
    override fun getString(name: String) = values[name] as String?
    override fun getMap(name: String) = values[name] as ReadableMap?
    override fun getArray(name: String) = values[name] as ReadableArray?
    override fun getType(name: String) = typeOf(values[name])
    override fun keySetIterator(): ReadableMapKeySetIterator = object : ReadableMapKeySetIterator {
        private val keys = values.keys.toList().iterator()
        override fun hasNextKey() = keys.hasNext()
        override fun nextKey() = keys.next()
    }
    override fun toHashMap(): HashMap<String, Any?> = HashMap(values.mapValues { toPlain(it.value) })

    override fun putNull(key: String) { values[key] = null }
    override fun putBoolean(key: String, value: Boolean) { values[key] = value }
    override fun putDouble(key: String, value: Double) { values[key] = value }
    override fun putInt(key: String, value: Int) { values[key] = value.toDouble() }
    override fun putString(key: String, value: String?) { values[key] = value }
    override fun putMap(key: String, value: ReadableMap?) { values[key] = value }

    override fun toString() = toHashMap().toString()
}

class JavaOnlyArray(items: List<Any?> = emptyList()) : WritableArray {
    private val values = ArrayList<Any?>(items)

    override fun size() = values.size
    override fun isNull(index: Int) = values[index] == null
    override fun getBoolean(index: Int) = values[index] as Boolean
    override fun getDouble(index: Int) = (values[index] as Number).toDouble()
    override fun getString(index: Int) = values[index] as String?
    override fun getMap(index: Int) = values[index] as ReadableMap?
    override fun getType(index: Int) = typeOf(values[index])
    override fun toArrayList(): ArrayList<Any?> = ArrayList(values.map { toPlain(it) })

    override fun pushMap(map: ReadableMap?) { values.add(map) }

    override fun toString() = toArrayList().toString()
}

object Arguments {
    /**
     * This stub gives a JavaOnlyMap, while React Native's Arguments.createMap gives a
     * WritableNativeMap backed by native code.
     */
    @JvmStatic fun createMap(): WritableMap = JavaOnlyMap()
    /**
     * This stub gives a JavaOnlyArray, while React Native's Arguments.createArray gives a
     * WritableNativeArray.
     */
    @JvmStatic fun createArray(): WritableArray = JavaOnlyArray()
}
