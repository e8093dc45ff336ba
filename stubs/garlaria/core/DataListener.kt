// Stands in for the Shiply SDK's data-change listener (garlaria.core.DataListener) that a client puts on its DataManager; the manager it reports to.
package garlaria.core

class DataListener(@JvmField val manager: GarlaRiaManager)
