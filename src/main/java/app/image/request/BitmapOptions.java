/*
 * Gives static names to Coil's Android request keys and adds two getters that look up the bitmap
 * config and the color space in an OptionsHolder through BitmapDecoder.option.
 */
package app.image.request;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import androidx.lifecycle.Lifecycle;
import coil3.Extras;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.Transition;
import image.BitmapDecoder;

/**
 * Option keys read during bitmap decoding: Coil's own request keys (ImageRequests_androidKt), so
 * what a request sets through Coil's builder is what the decoder reads.
 */
public abstract class BitmapOptions {
    /**
     * Key for the request's Transition.Factory.
     */
    public static final Extras.Key<Transition.Factory> bitmapFactoryKey = ImageRequests_androidKt.getTransitionFactory(Extras.Key.Companion);
    /**
     * Key for the Bitmap.Config that getConfig reads.
     */
    public static final Extras.Key<Bitmap.Config> configKey = ImageRequests_androidKt.getBitmapConfig(Extras.Key.Companion);
    /**
     * Key for the ColorSpace to decode into, read by getColorSpace.
     */
    public static final Extras.Key<ColorSpace> noColorSpaceKey = ImageRequests_androidKt.getColorSpace(Extras.Key.Companion);
    /**
     * Key for Coil's premultiplied-alpha flag.
     */
    public static final Extras.Key<Boolean> enabledFlagKey = ImageRequests_androidKt.getPremultipliedAlpha(Extras.Key.Companion);
    /**
     * Key for the Lifecycle attached to a request.
     */
    public static final Extras.Key<Lifecycle> nullableKey = ImageRequests_androidKt.getLifecycle(Extras.Key.Companion);
    /**
     * Key for Coil's allow-conversion-to-bitmap flag.
     */
    public static final Extras.Key<Boolean> secondEnabledKey = ImageRequests_androidKt.getAllowConversionToBitmap(Extras.Key.Companion);
    /**
     * Key for Coil's allow-RGB-565 flag.
     */
    public static final Extras.Key<Boolean> disabledFlagKey = ImageRequests_androidKt.getAllowRgb565(Extras.Key.Companion);

    public static final Bitmap.Config getConfig(OptionsHolder optionsHolder) {
        return BitmapDecoder.option(optionsHolder, configKey);
    }

    public static final ColorSpace getColorSpace(OptionsHolder optionsHolder) {
        return BitmapDecoder.option(optionsHolder, noColorSpaceKey);
    }
}
