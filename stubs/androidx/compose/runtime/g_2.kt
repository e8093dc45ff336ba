// Stands in for androidx.compose.runtime.MonotonicFrameClock (R8 name g_2).
package androidx.compose.runtime

typealias g_2 = MonotonicFrameClock
