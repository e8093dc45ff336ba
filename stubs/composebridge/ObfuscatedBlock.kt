// Not a stand-in: adapts a body written against the obfuscated composer (t_2) to the real
// runtime, which calls composable lambdas with its own Composer.
package composebridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2

class ObfuscatedBlock(@JvmField val block: Any) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? = call(block, t_2.wrap(composer), changed)

    override fun equals(other: Any?): Boolean = other is ObfuscatedBlock && other.block == block

    override fun hashCode(): Int = block.hashCode()

    /** The same for a body with a receiver (e.g. RowScope): (receiver, composer, changed). */
    class WithReceiver(@JvmField val block: Any) : (Any?, Composer, Int) -> Any? {
        override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? = call(block, p1, t_2.wrap(composer), changed)

        override fun equals(other: Any?): Boolean = other is WithReceiver && other.block == block

        override fun hashCode(): Int = block.hashCode()
    }

    /** The same for a body with two leading arguments (a NavHost route: scope, back-stack entry). */
    class WithTwoArgs(@JvmField val block: Any) : (Any?, Any?, Composer, Int) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? =
            call(block, p1, p2, t_2.wrap(composer), changed)

        override fun equals(other: Any?): Boolean = other is WithTwoArgs && other.block == block

        override fun hashCode(): Int = block.hashCode()
    }

    companion object {
        /** The adapter of the arity [block] has (the real runtime checks it when it calls). */
        @JvmStatic
        fun of(block: Any): Any = when {
            block is Function2<*, *, *> -> ObfuscatedBlock(block)
            block is Function3<*, *, *, *> -> WithReceiver(block)
            block is Function4<*, *, *, *, *> -> WithTwoArgs(block)
            block.javaClass.methods.any { it.name == "invoke" && it.parameterCount == 3 } -> WithReceiver(block)
            else -> ObfuscatedBlock(block)
        }

        /** Calls [block] (a FunctionN or a class with a matching invoke) with [args]. */
        @JvmStatic
        fun call(block: Any, vararg args: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            return when {
                args.size == 2 && block is Function2<*, *, *> -> (block as (Any?, Any?) -> Any?)(args[0], args[1])
                args.size == 3 && block is Function3<*, *, *, *> -> (block as (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2])
                args.size == 4 && block is Function4<*, *, *, *, *> -> (block as (Any?, Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2], args[3])
                else -> block.javaClass.getMethod("invoke", *Array(args.size) { Any::class.java }).invoke(block, *args)
            }
        }
    }
}

/** Runs [content] in the composition of [composer], e.g. from a compiled-form override. */
fun composeIn(composer: Composer, changed: Int, content: @androidx.compose.runtime.Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(t_2.unwrap(composer), changed)
    t_2.wrap(composer)
}

/**
 * Calls the compiled form of a real function whose JVM name is mangled (inline-class
 * parameters), such as material3's `Surface-T9BRK9s`, with the caller's own arguments, changed
 * flags and defaults mask; a t_2 among [args] is handed on as the real composer.
 */
fun callCompiled(owner: Class<*>, name: String, vararg args: Any?): Any? {
    val real = Array(args.size) { i -> args[i].let { if (it is t_2) it.real else it } }
    val method = owner.methods.first { m ->
        m.name == name && m.parameterCount == args.size &&
            m.parameterTypes.indices.all { i -> real[i] == null || m.parameterTypes[i].kotlin.javaObjectType.isInstance(real[i]) }
    }
    val result = method.invoke(null, *real)
    args.forEach { (it as? t_2)?.sync() }
    return result
}
