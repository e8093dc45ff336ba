/*
 * Defers one get-coins model until the Runnable executes. Kind 0 routes it to SolarEngineManager;
 * all other kinds route it to SolarEngineSDKAdapter.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** Forwards a get-coins model to SolarEngineManager or SolarEngineSDKAdapter, selected by {@code kind}. */
public final class GetCoinsTask implements Runnable {
    public final SEAppGetCoinsModel model;

    public final int kind;

    public GetCoinsTask(final SEAppGetCoinsModel getCoins, final int i) {
        this.kind = i;
        this.model = getCoins;
    }

    @Override
    public final void run() {
        int _k = kind;
        SEAppGetCoinsModel observed = model;
        switch (_k) {
            case 0:
                SolarEngineManager.a(observed);
                return;
            // A negative kind also lands here, not only kind 1.
            default:
                SolarEngineSDKAdapter.a(observed);
                return;

        }
    }
}
