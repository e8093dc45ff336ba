// Stands in for the Shiply remote-config SDK's task runner under the RN version's R8 name (fl.a_2); the stand-in client runs its own thread.
package fl

class a_2
