/*
 * Global-layout listener. On each layout pass it reads the root window insets of one view and
 * writes the larger of the keyboard and navigation-bar bottom insets, in pixels, into a shared
 * Compose int state.
 */
package app.feed7;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableIntState;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;


import androidx.core.graphics.Insets;

public final class InsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MutableIntState insetState;
    public final View view;

    public InsetsListener(View view, MutableIntState insetState) {
        this.view = view;
        this.insetState = insetState;
    }

    @Override
    public final void onGlobalLayout() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this.view);
        // Stays 0 when the view has no root insets, such as before it is attached, so both values
        // fall back to zero.
        int i = 0;
        Insets imeInsets;
        // Type 8 is the keyboard, type 2 the navigation bar; the larger bottom inset wins.
        int imeBottom = (insets == null || (imeInsets = insets.getInsets(8)) == null) ? 0 : imeInsets.bottom;
        if (insets != null) {
            Insets navigationInsets = insets.getInsets(2);
            if (navigationInsets != null) {
                i = navigationInsets.bottom;
            }
        }
        // Example: keyboard 800 and navigation bar 120 gives 800; with the keyboard closed, 0 and
        // 120 gives 120.
        this.insetState.setIntValue(Integer.max(imeBottom, i));
    }
}
