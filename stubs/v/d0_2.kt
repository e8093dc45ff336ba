// Stands in for foundation's clickable node (R8 name v.d0_2; internal there, so plain): M = its
// onClick.
package v

open class d0_2 {
    @JvmField
    var M: zj.a_2<*>? = null
}
