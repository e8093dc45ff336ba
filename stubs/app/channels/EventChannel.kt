// Stands in for a kotlinx.coroutines Channel of click events under the renamed name app.channels.EventChannel.
package app.channels

typealias EventChannel = kotlinx.coroutines.channels.Channel<Unit>
