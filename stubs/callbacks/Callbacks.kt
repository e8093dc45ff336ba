// Stands in for kotlin's function types under the renamed names callbacks.Callback0/1/2 (no-, one- and
// two-argument callbacks, as the compiled code casts its captured values to them).
package callbacks

typealias Callback0 = () -> Any?
typealias Callback1 = (Any?) -> Any?
typealias Callback2 = (Any?, Any?) -> Any?
