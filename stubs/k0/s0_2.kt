// Stands in for foundation's LegacyTextFieldState (R8 name k0.s0_2; internal, so plain): a = its text
// delegate, whose b, g, h are the style, density and font family resolver.
package k0

class s0_2(@JvmField val a: Delegate) {
    class Delegate(@JvmField val b: Any?, @JvmField val g: Any?, @JvmField val h: Any?)
}
