// Stands in for androidx.compose.ui.focus.FocusTargetNode (internal in the 1.7.6 in use, so plain;
// only the R8 lambdas merged into app/concept2/LoreCallbackRef name it): T0 = invalidateFocus,
// S0 = focusState, requestFocus.
package w1

abstract class FocusTarget : r1.o_2() {
    abstract fun T0()

    abstract fun S0(): z_2

    abstract fun requestFocus(): Boolean
}
