// Stands in for a lazy layout's measured item (R8 name e0.n_2; internal to foundation, so plain):
// o = its size packed as width (high 32 bits) and height (low 32 bits).
package e0

interface n_2 {
    val o: Long
}
