// Stands in for the OAID SDK's vendor id provider interface (renamed app.ids.IdSupplier).
package app.ids

import android.content.Context
import app.identity.OaidInfo

interface IdSupplier {
    fun getOaid(context: Context): OaidInfo?

    fun isSupported(context: Context): Boolean
}
