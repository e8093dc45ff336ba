/*
 * Stores one start-play model and a selector until this Runnable executes. Kind 0 passes the model
 * to SolarEngineManager; any other kind passes it to SolarEngineSDKAdapter.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppStartPlayModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** Forwards a start-play model to SolarEngineManager or SolarEngineSDKAdapter, selected by {@code kind}. */
public final class StartPlayTask implements Runnable {
    public final SEAppStartPlayModel payload;

    public final int kind;

    public StartPlayTask(final SEAppStartPlayModel seAppStartPlayModel, final int type) {
        this.kind = type;
        this.payload = seAppStartPlayModel;
    }

    @Override
    public final void run() {
        int _k = kind;
        SEAppStartPlayModel observed = payload;
        switch (_k) {
            case 0:
                SolarEngineManager.a(observed);
                return;
            // Every non-zero kind, whatever its sign, goes to the adapter.
            default:
                SolarEngineSDKAdapter.a(observed);
                return;

        }
    }
}
