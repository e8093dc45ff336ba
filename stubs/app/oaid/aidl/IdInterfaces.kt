// Stands in for the vendor id services' AIDL interfaces and proxies of the OAID SDK (renamed
// app.oaid.aidl): each proxy holds the remote binder it transacts on.
package app.oaid.aidl

import android.os.IBinder

interface AsusIdInterface

class AsusIdProxy : AsusIdInterface {
    @JvmField var remote: IBinder? = null
}

interface BunIdInterface

class BunIdProxy : BunIdInterface {
    @JvmField var remote: IBinder? = null
}

interface UodisIdInterface

class UodisIdProxy : UodisIdInterface {
    @JvmField var remote: IBinder? = null
}

interface ZuiIdInterface

class ZuiIdProxy : ZuiIdInterface {
    @JvmField var remote: IBinder? = null
}

interface SamsungIdInterface

class SamsungIdProxy : SamsungIdInterface {
    @JvmField var remote: IBinder? = null
}
