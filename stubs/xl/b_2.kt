// Stands in for koin-compose's currentKoinScope() (R8 name xl.b_2): a = the scope of the
// composition's Koin context, in its compiled form.
package xl

import androidx.compose.runtime.t_2
import composebridge.Compiled

object b_2 {
    @JvmStatic
    fun a(composer: t_2): org.koin.core.scope.Scope = Compiled.currentKoinScope(composer.real).also { composer.sync() }
}
