// Stands in for R8-outlined Compose code under the renamed name app.hash.HashHelper: applyHash =
// Updater.set(compositeKeyHash) followed by the node init block, as s3.a_2.m (also named
// updateCompositeKeyHash); currentScope and resolveViewModel = an inlined koinInject (its Koin scope,
// then the remembered scope.get), as s3.a_2.k and e.
package app.hash

import androidx.compose.runtime.t_2

object HashHelper {
    @JvmStatic
    fun applyHash(hash: Int, composer: t_2, setKeyHash: Function2<*, *, *>, initComposer: t_2, init: Function1<*, *>) =
        s3.a_2.m(hash, composer, setKeyHash, initComposer, init)

    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: t_2, setKeyHash: Function2<*, *, *>, initComposer: t_2, init: Function1<*, *>) =
        s3.a_2.m(hash, composer, setKeyHash, initComposer, init)

    @JvmStatic
    fun currentScope(composer: t_2, injectKey: Int, rememberComposer: t_2, rememberKey: Int): org.koin.core.scope.Scope =
        s3.a_2.k(composer, injectKey, rememberComposer, rememberKey)

    @JvmStatic
    fun resolveViewModel(clazz: Class<*>, scope: org.koin.core.scope.Scope, qualifier: org.koin.core.qualifier.Qualifier?,
        parameters: (() -> org.koin.core.parameter.ParametersHolder)?, composer: t_2): Any =
        s3.a_2.e(clazz, scope, qualifier, parameters, composer)
}
