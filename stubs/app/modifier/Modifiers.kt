// Stands in for androidx.compose.ui under the renamed package app.modifier: Alignments = Alignment.Companion
// (as r1.c_2), ComposedModifiers.materialize = materializeModifier (as r1.a_2.c), ModifierCompanion.instance
// = the empty Modifier, EmptyModifier.INSTANCE too (Modifier.Companion as app/ui/ComposeContentLambda.java
// types it); bottom = BottomCenter, centerStart = CenterStart (a BiasAlignment), start = Start.
package app.modifier

import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import r1.a_2
import r1.c_2
import r1.p_2

object Alignments {
    @JvmField val center: c_2 = c_2.e
    @JvmField val centerVertically: c_2 = c_2.k
    @JvmField val topStart: c_2 = c_2.a
    @JvmField val bottom: c_2 = c_2.h
    @JvmField val start: c_2 = c_2.m
    @JvmField val centerStart: androidx.compose.ui.BiasAlignment = Alignment.CenterStart as androidx.compose.ui.BiasAlignment
}

object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: t_2, modifier: Modifier): p_2 = a_2.c(composer, modifier)
}

object ModifierCompanion {
    @JvmField val instance: p_2 = p_2.of(Modifier)
}

object EmptyModifier : p_2, Modifier by Modifier
