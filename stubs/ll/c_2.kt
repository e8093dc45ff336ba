// Stands in for okio.Path.Companion (R8 name ll.c_2): w = String.toPath().
package ll

import okio.Path
import okio.Path.Companion.toPath

class c_2 {
    companion object {
        @JvmStatic
        fun w(path: String): Path = path.toPath()
    }
}
