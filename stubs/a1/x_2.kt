// Stands in for an R8 lambda group of foundation's text selection (R8 name a1.x_2); only kind 27 is
// written: the text field's default menu items (cut, copy, paste, select all) added to a builder
// (foundation 1.8+ builder, see m0.a_2), each running the real TextFieldSelectionManager call.
package a1

import android.content.Context
import m0.a_2
import n0.h_2
import v0.o0_2

class x_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind != 27) throw UnsupportedOperationException("a1.x_2 kind $kind is not written")
        val manager = first as o0_2
        val context = third as Context
        val builder = arg as a_2
        val selection = manager.v.a
        val collapsed = b3.q0_2.f(selection) == b3.q0_2.e(selection)
        fun item(label: Int, run: () -> Unit) = builder.a.a(h_2(label, context.getString(label)) { run() })
        if (manager.l() && !collapsed) item(android.R.string.cut, manager::cut)
        if (!collapsed) item(android.R.string.copy, manager::copy)
        if (manager.l()) item(android.R.string.paste, manager::paste)
        item(android.R.string.selectAll, manager::selectAll)
        return Unit
    }
}
