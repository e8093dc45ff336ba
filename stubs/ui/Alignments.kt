// Stands in for androidx.compose.ui.Alignment.Companion under the renamed name ui.Alignments, as r1.c_2:
// center, centerHorizontally, topStart, centerStart; rowAlignment = Top (a Row's default vertical alignment);
// centerVertically = CenterVertically, start = Start.
package ui

import r1.c_2

object Alignments {
    @JvmField val center: c_2 = c_2.e
    @JvmField val centerHorizontally: c_2 = c_2.n
    @JvmField val topStart: c_2 = c_2.a
    @JvmField val centerStart: c_2 = c_2.d
    @JvmField val rowAlignment: c_2 = c_2.j
    @JvmField val centerVertically: c_2 = c_2.k
    @JvmField val start: c_2 = c_2.m
}
