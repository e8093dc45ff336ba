/*
 * Implements IntrinsicSizing by forwarding each of the four intrinsic measurements to whichever
 * IntrinsicSizing is currently held in a Compose MutableState. Because the delegate is read
 * through snapshot state, code that reads these measurements is tracked and can run again when the
 * held value is replaced.
 */
package app.ui.content2;

import androidx.compose.runtime.ComposeStateKt;
import androidx.compose.runtime.MutableState;
import b0.IntrinsicSizing;
import n3.Density;
import n3.LayoutDirection;

public final class DelegatingIntrinsics implements IntrinsicSizing {
    /**
     * Starts as the constructor argument; assigning a new value redirects all four queries at
     * once.
     */
    public final MutableState delegate;

    public DelegatingIntrinsics(IntrinsicSizing intrinsicSizing) {
        this.delegate = ComposeStateKt.mutableStateOf(intrinsicSizing);
    }

    @Override // b0.IntrinsicSizing
    public final int minIntrinsicWidth(Density density, LayoutDirection layoutDirection) {
        return ((IntrinsicSizing) this.delegate.getValue()).minIntrinsicWidth(density, layoutDirection);
    }

    @Override // b0.IntrinsicSizing
    public final int maxIntrinsicWidth(Density density, LayoutDirection layoutDirection) {
        return ((IntrinsicSizing) this.delegate.getValue()).maxIntrinsicWidth(density, layoutDirection);
    }

    @Override // b0.IntrinsicSizing
    public final int minIntrinsicHeight(Density density) {
        return ((IntrinsicSizing) this.delegate.getValue()).minIntrinsicHeight(density);
    }

    @Override // b0.IntrinsicSizing
    public final int maxIntrinsicHeight(Density density) {
        return ((IntrinsicSizing) this.delegate.getValue()).maxIntrinsicHeight(density);
    }
}
