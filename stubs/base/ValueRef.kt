// Stands in for androidx.compose.runtime.State (renamed base.ValueRef).
package base

typealias ValueRef = androidx.compose.runtime.State<*>
