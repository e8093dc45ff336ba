// Stands in for okio.internal.ResourceFileSystem (R8 name tl.g_2; internal and final in okio, so plain):
// c = its class loader, d = the system file system, f = ROOT.
package tl

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

class g_2(@JvmField val c: ClassLoader, @JvmField val d: FileSystem) {
    companion object {
        @JvmField val f: Path = "/".toPath()
    }
}
