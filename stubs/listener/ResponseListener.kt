// Stands in for the Shiply SDK's network callback (renamed listener.ResponseListener).
package listener

import request.RequestError

interface ResponseListener {
    fun onSuccess(body: String)

    fun onError(error: RequestError)
}
