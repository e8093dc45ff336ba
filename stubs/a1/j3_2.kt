// Stands in for an R8 lambda group (R8 name a1.j3_2) whose kind 2 is the Recomposer's snapshot apply
// observer (it records the changed states for the recomposer it holds). Plain.
package a1

class j3_2(@JvmField val kind: Int, @JvmField val target: Any?)
