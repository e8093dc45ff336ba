// Stands in for material-ripple's rippleAlpha getter type (() -> RippleAlpha) under the renamed name app.ui.ActionCallback.
package app.ui

typealias ActionCallback = () -> Any?
