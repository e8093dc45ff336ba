// Stands in for a compose-ui text style value class (R8 name m3.d_2; its one caller, app.share5.ServiceFactory, does not tell which): a = its packed value.
package m3

class d_2(@JvmField val a: Int)
