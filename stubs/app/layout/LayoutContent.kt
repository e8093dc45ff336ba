// Stands in for foundation's LazyLayout internals under renamed names: LayoutContent is the interval content
// and LayoutState the state that TaskDispatcher 1 builds an item provider over; plain.
package app.layout

class LayoutContent

class LayoutState
