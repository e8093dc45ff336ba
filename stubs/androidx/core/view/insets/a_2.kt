// Stands in for a core view-insets helper that a runnable detaches (R8 name
// androidx.core.view.insets.a_2; newer than the core 1.13.1 on the class path, so plain): a = its view.
package androidx.core.view.insets

import android.view.View

class a_2(@JvmField val a: View)
