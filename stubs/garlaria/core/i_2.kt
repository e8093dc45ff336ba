// Stands in for the Shiply remote-config SDK's setting (R8 name garlaria.core.i_2), built from g_2.
package garlaria.core

class i_2(@JvmField val builder: g_2)
