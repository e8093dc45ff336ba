// Stands in for an R8 string helper (R8 name f5.f_2; M and n are kotlin.collections' listOf and arrayListOf) applied to the client event payload; what it
// does is not in the tree, so L passes the payload on unchanged.
package f5

object f_2 {
    /** When the carrier login SDK was set up (reported with each event); 0 until then. */
    @JvmField
    @Volatile
    var c: Long = 0L

    @JvmStatic
    fun L(payload: String): String = payload

    /** M = listOf (the list a pager state's Saver saves). */
    @JvmStatic
    fun M(vararg elements: Any?): List<Any?> = listOf(*elements)

    /** n = arrayListOf (the list a text Saver saves). */
    @JvmStatic
    fun n(vararg elements: Any?): ArrayList<Any?> = arrayListOf(*elements)
}
