// Stands in for coil3's RealImageLoader (R8 name i8.q_2; internal, so plain): c = its options, whose a
// is the interceptor list.
package i8

class q_2(@JvmField val c: Options) {
    class Options(@JvmField val a: List<Any?>)
}
