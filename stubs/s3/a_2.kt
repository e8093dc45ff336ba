// Stands in for R8-outlined code (R8 name s3.a_2): m = Updater.set(compositeKeyHash,
// SetCompositeKeyHash) followed by the node init block, as u_2.x and u_2.F; r = Handler.post of a
// function, d = the resume of a Nothing call, s = prefix + value; k = the start of an inlined koinInject
// (its two replace groups around currentKoinScope), e = its remembered scope.get, l = a remembered
// MutableInteractionSource.
package s3

import android.os.Handler
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2

object a_2 {
    /** The resume of a call that never returns: rethrows a failure, else the Nothing-value error. */
    @JvmStatic
    fun d(result: Any?): Throwable {
        dm.a_2.T(result)
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        return KotlinNothingValueException()
    }

    /** String concatenation: prefix + value. */
    @JvmStatic
    fun s(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun m(hash: Int, composer: t_2, setKeyHash: Function2<*, *, *>, initComposer: t_2, init: Function1<*, *>) {
        u_2.x(composer, hash, setKeyHash)
        u_2.F(initComposer, init)
    }

    @JvmStatic
    fun r(block: () -> Any?, handler: Handler) {
        handler.post { block() }
    }

    @JvmStatic
    fun k(composer: t_2, injectKey: Int, rememberComposer: t_2, rememberKey: Int): org.koin.core.scope.Scope {
        composer.b0(injectKey)
        val scope = composebridge.Compiled.currentKoinScope(composer.real)
        composer.sync()
        rememberComposer.b0(rememberKey)
        return scope
    }

    @JvmStatic
    fun e(clazz: Class<*>, scope: org.koin.core.scope.Scope, qualifier: org.koin.core.qualifier.Qualifier?,
        parameters: (() -> org.koin.core.parameter.ParametersHolder)?, composer: t_2): Any {
        val value: Any = scope.get(clazz.kotlin, qualifier, parameters)
        composer.l0(value)
        return value
    }

    @JvmStatic
    fun l(composer: t_2): androidx.compose.foundation.interaction.MutableInteractionSource {
        val source = androidx.compose.foundation.interaction.MutableInteractionSource()
        composer.l0(source)
        return source
    }
}
