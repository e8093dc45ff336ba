// Stands in for coil3's RealImageLoader (R8 name i8.q_2; internal there, so plain): a = its options,
// whose e is the memory cache, made lazily.
package i8

class q_2(@JvmField val a: Options) {
    class Options(@JvmField val e: Lazy<m8.f_2?>)
}
