// Stands in for foundation's text input modifier node adapter (R8 name t0.a_2; internal, so plain).
package t0

class a_2(@JvmField val node: n_2)
