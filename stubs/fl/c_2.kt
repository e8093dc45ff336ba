// Stands in for the Shiply remote-config SDK's network part under the RN version's R8 name (fl.c_2); the SDK client stand-in (app.engine.RequestEngine) does its own requests.
package fl

import android.content.Context

class c_2(@JvmField val context: Context)
