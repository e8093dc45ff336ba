// Stands in for androidx.compose.runtime's ReusableRememberObserver marker (R8 name e2_2); plain.
package androidx.compose.runtime

interface e2_2
