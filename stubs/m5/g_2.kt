// Stands in for a media3 exoplayer load control (R8 name m5.g_2; its state is private there, so
// plain): p = the loading states by player (m5.f_2).
package m5

class g_2 {
    @JvmField
    val p = HashMap<Any?, f_2>()
}
