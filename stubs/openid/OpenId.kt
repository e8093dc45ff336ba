// Stands in for an OAID SDK's OpenID AIDL pieces under the renamed package openid (the service interface, its
// proxy over the bound binder, the stub's transaction code); plain.
package openid

import android.os.IBinder
import android.os.IInterface

interface OpenIdService : IInterface

class OpenIdProxy : OpenIdService {
    lateinit var remote: IBinder

    override fun asBinder(): IBinder = remote
}

object OpenIdStub {
    @JvmField
    val transactionCode = 1
}
