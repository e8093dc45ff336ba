/*
 * Supplies value converted to pixels with the captured density on each call and returns it as a
 * boxed float; both kinds perform the same toPx conversion, so kind does not change the result.
 */
package app.ui;

import app.callbacks2.ZeroArgCallback;
import units.Density;

public final class DensityFloatProvider implements ZeroArgCallback {
    public final int kind;
    public final Density density;
    public final float value;

    public DensityFloatProvider(Density density, float value, int kind) {
        this.kind = kind;
        this.density = density;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        float px;
        switch (this.kind) {
            case 0:
                px = this.density.toPx(this.value);
                break;
            default:
                px = this.density.toPx(this.value);
                break;
        }
        return px;
    }
}
