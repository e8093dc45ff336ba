/*
 * Stateless singleton whose invoke builds a new AppColors around AppColors.defaultColor on every
 * call; LocalDefaults passes it to d0_2.
 */
package app.ui;

import app.callbacks2.ZeroArgCallback;
import graphics.AppColors;

public final class ZeroOffsetFactory implements ZeroArgCallback {
    public static final ZeroOffsetFactory INSTANCE;

    static {
        INSTANCE = new ZeroOffsetFactory();
    }

    @Override
    public final Object invoke() {
        long value = AppColors.defaultColor;
        AppColors appColors = new AppColors(value);
        return appColors;
    }
}
