// Stands in for the Shiply remote-config SDK's dependency injector under the RN version's R8 name (cl.a_2): the network, storage, task and log parts it is handed (the stand-in client does its own I/O).
package cl

class a_2(@JvmField val net: Any, @JvmField val storage: Any, @JvmField val task: Any, @JvmField val log: Any)
