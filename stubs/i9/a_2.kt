// Stands in for the carrier login SDK's token request (R8 name i9.a_2); plain: b is the result it
// fills in (the SDK's latest, i9.d_2).
package i9

class a_2 {
    @JvmField
    val b: d_2 = d_2.a()
}
