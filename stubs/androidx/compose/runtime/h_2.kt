// Stands in for the class of Composer.Empty (R8 name h_2); see o_2.
package androidx.compose.runtime

class h_2 internal constructor() {
    override fun toString() = "Empty"
}
