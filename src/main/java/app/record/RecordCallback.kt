package app.record

import garlaria.core.GarlaRiaSetting
import listener.ResponseListener
import request.RequestError

/**
 * The send callback of one stored timing report (kind 16): once sent, the record saved under [key]
 * in the setting's data store is dropped; on failure it stays for a later send.
 */
class RecordCallback(private val cfg: GarlaRiaSetting?, @Suppress("unused") private val kind: Int, private val key: String) : ResponseListener {
    override fun onSuccess(body: String) {
        cfg?.dataStore?.remove(key)
    }

    override fun onError(error: RequestError) {}
}
