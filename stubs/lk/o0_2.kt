// Stands in for kotlinx.coroutines.DisposableHandle (R8 name lk.o0_2): a handle whose dispose releases
// what it holds (Java code tests for it, so an interface over the real one rather than an alias).
package lk

fun interface o0_2 : kotlinx.coroutines.DisposableHandle
