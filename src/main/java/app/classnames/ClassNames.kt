/*
 * Caches each ReflectiveMember's Java class name in a process-wide concurrent map and resolves
 * through getJavaClass only when the member is not yet cached.
 */
package app.classnames

import app.concept.ui.getJavaClass
import reflect.meta.ReflectiveMember
import java.util.concurrent.ConcurrentHashMap

// 缓存已解析的类名，避免重复反射
@JvmField
val nameCache = ConcurrentHashMap<ReflectiveMember, String>()

fun ReflectiveMember.getClassName(): String {
    return nameCache.getOrPut(this) {
        this.getJavaClass().name
    }
}
