// Stands in for foundation's InputMethodManagerImpl (R8 name t0.l_2; internal to the library, which
// builds its own, so this is plain): b = the view whose context gives the InputMethodManager.
package t0

import android.view.View

class l_2(@JvmField val b: View)
