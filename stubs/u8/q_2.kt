// Stands in for Coil's network response (R8 name u8.q_2; plain): e = its body, d = its headers
// (a() = the content type, a = all headers by lowercase name); a, b, c = the status code and the
// request and response times, as its disk-cache form holds them.
package u8

class q_2(@JvmField val e: x8.d_2?, @JvmField val d: Headers) {
    @JvmField var a: Int = 0
    @JvmField var b: Long = 0
    @JvmField var c: Long = 0

    constructor(a: Int, b: Long, c: Long, d: Headers, e: x8.d_2?, @Suppress("UNUSED_PARAMETER") delegate: Any?) : this(e, d) {
        this.a = a
        this.b = b
        this.c = c
    }

    class Headers(private val contentType: String?) {
        @JvmField var a: Map<String, List<String>> = emptyMap()

        constructor(a: Map<String, List<String>>) : this(a["content-type"]?.lastOrNull()?.trim()) {
            this.a = a
        }

        fun a(): String? = contentType
    }
}
