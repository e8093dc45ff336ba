// Stands in for the carrier login SDK's device info (R8 name k9.a_2); plain: a.f = the inode values
// reported with each event, null until read.
package k9

object a_2 {
    @JvmField
    val a = Info()

    class Info {
        @JvmField
        var f: LongArray? = null
    }
}
