// Stands in for an R8 group of library statics (R8 name a.a_2); plain: z = datastore's wrapping of an
// IOException met while reading or writing a file (newer than the datastore 1.1.2 on the class path);
// F = coil's FileSystem.createFile (an empty file unless it exists); V = activity-compose's
// rememberLauncherForActivityResult, its launcher as d.m_2; J(minWidth, maxWidth, minHeight, maxHeight) =
// compose-ui's Constraints, packed.
package a

import java.io.File
import java.io.IOException

object a_2 {
    @JvmStatic
    fun z(file: File, cause: IOException): IOException = IOException("Failed to access " + file.absolutePath, cause)

    @JvmStatic
    fun F(fileSystem: okio.FileSystem, file: okio.Path) {
        if (!fileSystem.exists(file)) fileSystem.sink(file).close()
    }

    @JvmStatic
    fun V(contract: androidx.activity.result.contract.ActivityResultContract<*, *>, onResult: Any, composer: androidx.compose.runtime.t_2, changed: Int): d.m_2 =
        d.m_2(composebridge.callCompiled(Class.forName("androidx.activity.compose.ActivityResultRegistryKt"), "rememberLauncherForActivityResult",
            contract, onResult, composer, changed) as androidx.activity.result.ActivityResultLauncher<*>)

    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun J(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        androidx.compose.ui.unit.Constraints(minWidth, maxWidth, minHeight, maxHeight).value
}
