/*
 * Runnable that dispatches on variant. Variant 0 reruns an InsetsListener's layout handler; any
 * other value passes the target to the engine manager as a registration event.
 */
package app.feed7;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SERegisterEventModel;

public final class TrackingRunnable implements Runnable {
    public final int variant;
    public final Object target;

    public TrackingRunnable(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.variant;
        // The target must be the type the variant expects, or the cast in run throws
        // ClassCastException.
        Object obj = this.target;
        switch (i) {
            case 0:
                ((InsetsListener) obj).onGlobalLayout();
                break;
            default:
                SolarEngineManager.getInstance().trackAppRegister((SERegisterEventModel) obj);
                break;
        }
    }
}
