// Stands in for foundation's PressGestureScopeImpl (R8 name x.o1_2; internal, so plain): the press
// scope detectTapGestures builds over the pointer scope (the real call below builds its own).
package x

class o1_2(@JvmField val a: androidx.compose.ui.input.pointer.PointerInputScope)
