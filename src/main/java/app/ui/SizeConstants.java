/*
 * Holds a default size of 200, set in a static initializer after calling OffsetPacking.pack(16,
 * 8).
 */
package app.ui;

import geometry.OffsetPacking;

public abstract class SizeConstants {
    public static final float defaultSize;

    static {
        OffsetPacking.pack(16, 8);
        defaultSize = 200;
    }
}
