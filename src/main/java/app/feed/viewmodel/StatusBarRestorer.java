/*
 * Puts the status bar back to a saved colour and icon style when the Compose effect that created
 * this object is disposed.
 */
package app.feed.viewmodel;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

import statusbar.Api30StatusBarController;
import statusbar.Api35StatusBarController;
import statusbar.LegacyStatusBarController;

public final class StatusBarRestorer implements DisposableEffectResult {
    public final Window window;
    public final int statusBarColor;
    public final View view;
    /**
     * The light-icon setting to reapply on dispose, captured when the restorer was built.
     */
    public final boolean lightStatusBars;

    public StatusBarRestorer(Window window, int statusBarColor, View view, boolean lightStatusBars) {
        this.window = window;
        this.statusBarColor = statusBarColor;
        this.view = view;
        this.lightStatusBars = lightStatusBars;
    }

    @Override
    public final void dispose() {
        int statusBarColor = this.statusBarColor;
        Window window = this.window;
        window.setStatusBarColor(statusBarColor);
        // Picks the controller by API level: 35 and up, 30 to 34, or legacy below that. For
        // example, SDK 33 uses Api30StatusBarController.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35
                ? new Api35StatusBarController(window)
                : sdk >= 30
                        ? new Api30StatusBarController(window)
                        : new LegacyStatusBarController(window))
                .setLightStatusBars(lightStatusBars);
    }
}
