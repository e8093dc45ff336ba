// Stands in for coil3's RealInterceptorChain (R8 name q8.i_2; internal, the library builds its own, so
// plain): (initial request, interceptors, index, request, size, event listener, placeholder cached);
// a = proceed.
package q8

class i_2(
    @JvmField val initialRequest: y8.g_2,
    @JvmField val interceptors: List<Any?>,
    @JvmField val index: Int,
    @JvmField val request: y8.g_2,
    @JvmField val size: z8.i_2,
    @JvmField val eventListener: i8.f_2,
    @JvmField val isPlaceholderCached: Boolean,
) {
    suspend fun a(): Any? = throw UnsupportedOperationException("coil's interceptor chain is internal to coil")
}
