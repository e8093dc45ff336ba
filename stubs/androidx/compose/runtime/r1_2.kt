// Stands in for androidx.compose.runtime.Recomposer.State (R8 name r1_2).
package androidx.compose.runtime

typealias r1_2 = Recomposer.State
