// Stands in for an R8 comparator group of media3 (R8 name a7.d_2); kind 7 is WebvttSubtitle's order of
// cues without a line: by start time (WebvttCueInfo, i7.c_2.b).
package a7

class d_2(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        7 -> java.lang.Long.compare((o1 as i7.c_2).b, (o2 as i7.c_2).b)
        else -> throw IllegalStateException("kind $kind")
    }
}
