// Stands in for the compose-runtime helpers R8 outlined under the renamed name app.outline.ComposeOutlines:
// rememberSource = remember { MutableInteractionSource() } once the slot is empty (as helpers.HashHelper),
// setCompositeKey (also applyCompositeHash) = Updater.set(hash, SetCompositeKeyHash) then the node init block (as u_2.x and u_2.F);
// currentScope and resolve = an inlined koinInject (its Koin scope, then the remembered scope.get), as s3.a_2.k and e.
package app.outline

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.interaction.ScopeHolder

object ComposeOutlines {
    @JvmStatic
    fun rememberSource(composer: t_2): ScopeHolder = ScopeHolder().also { composer.l0(it) }

    @JvmStatic
    fun setCompositeKey(hash: Int, composer: t_2, setter: Function2<*, *, *>, initComposer: t_2, init: Function1<*, *>) {
        u_2.x(composer, hash, setter)
        u_2.F(initComposer, init)
    }

    @JvmStatic
    fun applyCompositeHash(hash: Int, composer: t_2, setter: Function2<*, *, *>, initComposer: t_2, init: Function1<*, *>) =
        setCompositeKey(hash, composer, setter, initComposer, init)

    @JvmStatic
    fun currentScope(composer: t_2, injectKey: Int, rememberComposer: t_2, rememberKey: Int): org.koin.core.scope.Scope =
        s3.a_2.k(composer, injectKey, rememberComposer, rememberKey)

    @JvmStatic
    fun resolve(clazz: Class<*>, scope: org.koin.core.scope.Scope, qualifier: org.koin.core.qualifier.Qualifier?,
        parameters: (() -> org.koin.core.parameter.ParametersHolder)?, composer: t_2): Any =
        s3.a_2.e(clazz, scope, qualifier, parameters, composer)
}
