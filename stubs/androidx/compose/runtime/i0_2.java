// Stands in for androidx.compose.runtime.DisposableEffectResult (R8 name i0_2): what a DisposableEffect body returns.
package androidx.compose.runtime;

public interface i0_2 extends DisposableEffectResult {
}
