// Stands in for okio.Path.Companion (R8 name ll.c_2): w = String.toPath(). Made with a kind, it is the
// remote-config SDK's handler that RemoteConfigInitializer hands to its holder (17, 18); plain.
package ll

import okio.Path
import okio.Path.Companion.toPath

class c_2() {
    @JvmField var kind: Int = 0

    constructor(kind: Int) : this() {
        this.kind = kind
    }

    companion object {
        /** The carrier login SDK's report session, merged under this name: g = session id (blank until
         * the first report makes one), k = session number. */
        @JvmField
        var g: String = ""

        @JvmField
        var k: Int = 0

        @JvmStatic
        fun w(path: String): Path = path.toPath()
    }
}
