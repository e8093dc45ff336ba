// Stands in for androidx.compose.ui.Alignment.Companion (R8 name r1.c_2): a = TopStart. Java code
// names c_2 as the type of these constants, so each one is a c_2 that hands on to the real one.
package r1

import androidx.compose.ui.Alignment

class c_2 private constructor(@JvmField val real: Alignment) : Alignment by real {
    companion object {
        @JvmField val a = c_2(Alignment.TopStart)
    }
}
