// Stands in for the OAID SDK's AIDL stub helpers as R8 renamed their interface (app.codec.ReportCodec):
// asInterface(binder) and getId(interface).
package app.codec

import android.os.IBinder

interface ReportCodec {
    fun asInterface(v0: IBinder?): Any?

    fun getId(v0: Any?): Any?
}
