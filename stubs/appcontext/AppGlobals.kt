// Stands in for the QQ Open SDK's global context holder (renamed appcontext.AppGlobals): the application context, its package name.
package appcontext

import android.content.Context

object AppGlobals {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    fun getPackageName(): String? = context?.packageName
}
