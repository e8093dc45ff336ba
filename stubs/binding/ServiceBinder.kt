// Stands in for an OAID SDK's service-binding step (renamed binding.ServiceBinder): asInterface turns the
// bound binder into the service, callService asks it for the id.
package binding

import android.os.IBinder

interface ServiceBinder {
    fun asInterface(binder: IBinder?): Any?

    fun callService(service: Any?): Any?
}
