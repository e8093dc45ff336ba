// Stands in for androidx.compose.runtime.ProduceStateScope (R8 name m1_2).
package androidx.compose.runtime

typealias m1_2<T> = ProduceStateScope<T>
