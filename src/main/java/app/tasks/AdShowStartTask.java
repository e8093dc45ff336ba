/*
 * Holds one ad-show-start model and a selector so the report can run later on whatever thread runs
 * this Runnable. A kind of 0 routes the model to SolarEngineManager; any other kind routes it to
 * SolarEngineSDKAdapter.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAdShowStartModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** Forwards an ad-show-start model to SolarEngineManager or SolarEngineSDKAdapter, selected by {@code kind}. */
public final class AdShowStartTask implements Runnable {
    public final SEAppAdShowStartModel payload;

    public final int kind;

    /**
     * The int argument is only the route selector.
     */
    public AdShowStartTask(final SEAppAdShowStartModel adShowStart, final int i) {
        this.kind = i;
        this.payload = adShowStart;
    }

    @Override
    public final void run() {
        int _k = kind;
        SEAppAdShowStartModel observed = payload;
        switch (_k) {
            case 0:
                SolarEngineManager.a(observed);
                return;
            default:
                SolarEngineSDKAdapter.a(observed);
                return;

        }
    }
}
