// Stands in for coil3's RealImageLoader (R8 name i8.q_2; internal, so plain): a = its options, whose e
// is the memory cache, made lazily; c = its components, whose a is the interceptor list.
package i8

class q_2(@JvmField val a: Options, @JvmField val c: Components) {
    class Options(@JvmField val e: Lazy<m8.f_2?>)

    class Components(@JvmField val a: List<Any?>)
}
