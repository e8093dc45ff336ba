// Stands in for an R8 outline of android.os.ext.SdkExtensions (R8 name f4.t1_2): y() = the R
// extension version, which tells whether the system photo picker is there below API 33.
package f4

import android.os.Build
import android.os.ext.SdkExtensions

object t1_2 {
    @JvmStatic
    fun y(): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0
}
