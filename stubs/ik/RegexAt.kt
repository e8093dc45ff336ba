// Stands in for kotlin.text's regex match internals as R8 merged them into okhttp's matchAtPolyfill: a
// RegexAt's b(start, input) = regex.matchAt(input, start); the match (MatcherMatchResult) caches its group
// values in d (as ik.h_2), a() = range, c = groups, whose b(index) = get(index) and a group's a = value.
package ik

class RegexAt(@JvmField val real: Regex) {
    fun b(start: Int, input: String): Match? = real.matchAt(input, start)?.let(::Match)

    class Match(@JvmField val real: MatchResult) {
        @JvmField var d: List<String>? = null
        @JvmField val c = Groups(real.groups)

        fun a(): IntRange = real.range
    }

    class Groups(private val real: MatchGroupCollection) {
        fun b(index: Int): Group? = real[index]?.let { Group(it.value) }
    }

    class Group(@JvmField val a: String)
}
