// Stands in for the runtime's R8 top-level helpers as app.ui.lambdas.SwitchLambda imports them from
// androidx.compose.runtime: F, J, x (the node setters) and M (updateChangedFlags), as u_2 holds them.
package androidx.compose.runtime

fun J(composer: t_2, value: Any?, setter: Function2<*, *, *>) = u_2.J(composer, value, setter)

fun x(composer: t_2, hash: Int, setter: Function2<*, *, *>) = u_2.x(composer, hash, setter)

fun F(composer: t_2, block: Function1<*, *>) = u_2.F(composer, block)

fun M(flags: Int): Int = u_2.M(flags)
