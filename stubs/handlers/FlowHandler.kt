// Stands in for kotlinx.coroutines.flow.FlowCollector under the renamed name handlers.FlowHandler.
package handlers

typealias FlowHandler = kotlinx.coroutines.flow.FlowCollector<Any?>
