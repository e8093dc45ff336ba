// Stands in for Coil's network response (R8 name u8.q_2; plain): e = its body, d = its headers
// (a = the content type).
package u8

class q_2(@JvmField val e: x8.d_2?, @JvmField val d: Headers) {
    class Headers(private val contentType: String?) {
        fun a(): String? = contentType
    }
}
