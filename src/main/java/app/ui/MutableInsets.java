/*
 * Implements PaddingValues over a state object created by u_2.D; each of the four getters casts
 * the held value back to PaddingValues and delegates to it.
 */
package app.ui;

import androidx.compose.runtime.t2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.z0_2;
import app.layout.PaddingValues;
import app.layout.PaddingValuesImpl;
import app.unit.LayoutDirection;

// Padding values backed by observable state; each call reads the current value.
public final class MutableInsets
implements PaddingValues {
    public final z0_2 insets;

    public MutableInsets() {
        float zero = 0;
        PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(zero, zero, zero, zero);
        // Starts at zero on every side, so until another value is stored all four getters return
        // 0.
        this.insets = u_2.D(paddingValuesImpl);
    }

    @Override
    public final float bottom() {
        return ((PaddingValues) ((t2) this.insets).getValue()).bottom();
    }

    @Override
    public final float left(LayoutDirection layoutDirection) {
        // The layout direction is handed unchanged to the held value, which decides how left and
        // right resolve.
        return ((PaddingValues) ((t2) this.insets).getValue()).left(layoutDirection);
    }

    @Override
    public final float top() {
        return ((PaddingValues) ((t2) this.insets).getValue()).top();
    }

    @Override
    public final float right(LayoutDirection layoutDirection) {
        return ((PaddingValues) ((t2) this.insets).getValue()).right(layoutDirection);
    }
}
