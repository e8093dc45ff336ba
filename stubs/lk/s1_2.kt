// Stands in for kotlinx.coroutines.Job (obfuscated).
package lk

typealias s1_2 = kotlinx.coroutines.Job
