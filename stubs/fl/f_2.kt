// Stands in for okhttp3.internal.connection.Exchange.ResponseBodySource (R8 name fl.f_2; internal in
// okhttp, so plain): the exchange's source, forwarding to the socket's.
package fl

import okio.ForwardingSource
import okio.Source

class f_2(@JvmField val exchange: h_2, delegate: Source?, @JvmField val contentLength: Long) : ForwardingSource(delegate!!)
