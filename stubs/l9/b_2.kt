// Stands in for the carrier login SDK's config loader (R8 name l9.b_2); plain: e = when its config
// callback ran, -1 until then.
package l9

object b_2 {
    @JvmField
    @Volatile
    var e: Long = -1L
}
