// Stands in for foundation's ComposableSingletons of the text context-menu dropdown (R8 name
// p0.i_2; foundation 1.8+, none in the 1.7.6 in use, so plain): a = the default menu body (session,
// data provider, anchor), which shows the provider's data in the dropdown p0.k.
package p0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.t_2

object i_2 {
    @JvmField
    val a = l1.e_2(composableLambdaInstance(-1, false) { session: Any?, provider: Any?, _: Any?, composer: Composer, _: Int ->
        k.a(session as n0.g_2, (provider as r0.d_2).N(), t_2.wrap(composer), 0)
    })
}
