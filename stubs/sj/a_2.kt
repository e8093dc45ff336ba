// Stands in for the stdlib's ReflectThrowable (R8 name sj.a_2; internal there): a = Throwable.addSuppressed.
package sj

import java.lang.reflect.Method

object a_2 {
    @JvmField
    val a: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
}
