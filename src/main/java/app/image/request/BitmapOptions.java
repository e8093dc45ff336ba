package app.image.request;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import app.cache.BitmapFactoryDefaults;
import app.colorspace.ColorSpaceDefaults;
import app.image.core.BitmapDecoder;
import app.share.ShareService;

/**
 * Option keys read during bitmap decoding; each is built with its starting value.
 */
public abstract class BitmapOptions {
    public static final ShareService bitmapFactoryKey = new ShareService(4, BitmapFactoryDefaults.INSTANCE);
    public static final ShareService configKey = new ShareService(4, ColorSpaceDefaults.DEFAULT);
    public static final ShareService noColorSpaceKey = new ShareService(4, null);
    public static final ShareService enabledFlagKey = new ShareService(4, Boolean.TRUE);
    public static final ShareService nullableKey = new ShareService(4, null);
    public static final ShareService secondEnabledKey = new ShareService(4, Boolean.TRUE);
    public static final ShareService disabledFlagKey = new ShareService(4, Boolean.FALSE);

    public static final Bitmap.Config getConfig(OptionsHolder optionsHolder) {
        // The cast throws ClassCastException if the stored value is not a Bitmap.Config.
        return (Bitmap.Config) BitmapDecoder.get(optionsHolder, configKey);
    }

    public static final ColorSpace getColorSpace(OptionsHolder optionsHolder) {
        // This key is built with null, and a null value passes the cast.
        return (ColorSpace) BitmapDecoder.get(optionsHolder, noColorSpaceKey);
    }
}
