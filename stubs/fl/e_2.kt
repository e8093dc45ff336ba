// Stands in for the Shiply remote-config SDK's logger under the RN version's R8 name (fl.e_2); the stand-in client logs through android.util.Log.
package fl

class e_2
