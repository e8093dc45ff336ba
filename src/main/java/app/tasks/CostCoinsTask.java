/*
 * Defers delivery of one cost-coins model until this Runnable is executed. A kind of 0 hands it to
 * SolarEngineManager; every other kind hands it to SolarEngineSDKAdapter.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** Forwards a cost-coins model to SolarEngineManager or SolarEngineSDKAdapter, selected by {@code kind}. */
public final class CostCoinsTask implements Runnable {
    public final SEAppCostCoinsModel payload;

    public final int kind;

    public CostCoinsTask(final SEAppCostCoinsModel costCoins, final int i) {
        this.kind = i;
        this.payload = costCoins;
    }

    @Override
    public final void run() {
        int _k = kind;
        SEAppCostCoinsModel observed = payload;
        switch (_k) {
            case 0:
                SolarEngineManager.a(observed);
                return;
            // Non-zero kinds, including negative ones, all take this branch.
            default:
                SolarEngineSDKAdapter.a(observed);
                return;

        }
    }
}
