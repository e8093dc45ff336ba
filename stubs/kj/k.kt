// Stands in for kotlin.Pair (R8 name kj.k).
package kj

typealias k<A, B> = Pair<A, B>
