// Stands in for an R8 lambda group (R8 name a7.i_2) whose kind 22 is the handle
// Snapshot.registerApplyObserver returns for the Recomposer's observer: g = dispose. Plain.
package a7

class i_2(@JvmField val kind: Int, @JvmField val target: Any?) {
    fun g() {}
}
