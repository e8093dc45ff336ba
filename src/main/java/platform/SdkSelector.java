/*
 * Chooses the platform implementation once at construction and keeps it as delegate, based on the
 * running SDK level.
 */
package platform;

import android.os.Build;

import compat.Api34Impl;
import compat.LegacyImpl;
import compat.PlatformImpl;

import app.feed3.FeedUtils;

public final class SdkSelector implements SdkProvider {
    public final PlatformImpl delegate;

    public SdkSelector() {
        PlatformImpl platformSdk;
        // SDK 34 and above use Api34Impl; anything lower falls back to LegacyImpl.
        if (Build.VERSION.SDK_INT >= 34) {
            platformSdk = Api34Impl.INSTANCE;
        } else {
            platformSdk = LegacyImpl.INSTANCE;
        }
        this.delegate = platformSdk;
        Integer[] levels = new Integer[]{1, 2, 4, 8, 16, 32, 64, 128};
        // The resulting list is not kept
        FeedUtils.arrayListOfElements(levels);
    }
}
