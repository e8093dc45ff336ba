// Stands in for an R8 click holder of material3 (R8 name androidx.compose.material3.b_2): field a is the
// () -> Unit it calls (app.ui.TaskRunner kind 0).
package androidx.compose.material3

class b_2(@JvmField val a: () -> Unit)
