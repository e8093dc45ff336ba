// Stands in for material3's Typography under the renamed name app.ui.Typography, built through
// its defaults constructor as R8 left it: only bodyLarge is given (defaults mask 32255).
package app.ui

class Typography(bodyLarge: app.dispatch2.TextStyle, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    @JvmField val real = androidx.compose.material3.Typography(bodyLarge = bodyLarge.real)
}
