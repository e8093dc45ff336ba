// Stands in for a foundation gesture event received from a channel (R8 name app.ui.gesture.g1_2;
// internal there, so plain).
package app.ui.gesture

open class g1_2
