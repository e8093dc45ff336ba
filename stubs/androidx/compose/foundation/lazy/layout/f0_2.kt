// Stands in for foundation's LazyLayout measure policy (R8 name androidx.compose.foundation.lazy.layout.f0_2):
// a(measure scope, constraints) gives the measure result.
package androidx.compose.foundation.lazy.layout

fun interface f0_2 {
    fun a(scope: g0_2, constraints: Long): Any?
}
