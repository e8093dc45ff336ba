// Stands in for kotlin.coroutines.CoroutineContext (obfuscated oj.i_2).
package oj

typealias i_2 = kotlin.coroutines.CoroutineContext
