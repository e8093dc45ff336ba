// Stands in for the Shiply remote-config SDK's storage under the RN version's R8 name (fl.d_2; d_2.a_2 = its factory); the stand-in client keeps its values in memory.
package fl

class d_2 {
    class a_2
}
