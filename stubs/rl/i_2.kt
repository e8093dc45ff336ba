// Stands in for okhttp3.internal.ws.WebSocketWriter (R8 name rl.i_2).
package rl

typealias i_2 = okhttp3.internal.ws.WebSocketWriter
