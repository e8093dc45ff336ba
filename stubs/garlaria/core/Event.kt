// Stands in for the Shiply SDK's load listener entry (garlaria.core.Event): what a DataManager tells once its data is loaded; kind 0 carries the client (GarlaRiaManager), any other kind a RequestDispatcher.
package garlaria.core

class Event(@JvmField val kind: Int, @JvmField val payload: Any?)
