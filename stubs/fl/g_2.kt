// Stands in for okhttp3.internal.connection.Exchange.RequestBodySink (R8 name fl.g_2; internal in
// okhttp, so plain): the exchange's sink, forwarding to the socket's.
package fl

import okio.ForwardingSink
import okio.Sink

class g_2(@JvmField val exchange: h_2, delegate: Sink?, @JvmField val contentLength: Long) : ForwardingSink(delegate!!)
