// Stands in for kotlinx.coroutines.CoroutineScope (obfuscated).
package lk

typealias a0_2 = kotlinx.coroutines.CoroutineScope
