/*
 * Holds one ad-show-end model and a selector until some executor runs this Runnable. When it runs,
 * kind 0 sends the model to SolarEngineManager and every other kind sends it to
 * SolarEngineSDKAdapter.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** Forwards an ad-show-end model to SolarEngineManager or SolarEngineSDKAdapter, selected by {@code kind}. */
public final class AdShowEndTask implements Runnable {
    public final SEAppAdShowEndModel payload;

    public final int kind;

    public AdShowEndTask(final SEAppAdShowEndModel adShowEnd, final int type) {
        this.kind = type;
        this.payload = adShowEnd;
    }

    @Override
    public final void run() {
        int _k = kind;
        SEAppAdShowEndModel observed = payload;
        switch (_k) {
            case 0:
                SolarEngineManager.a(observed);
                return;
            // Any kind other than 0, including negative values, ends up here.
            default:
                SolarEngineSDKAdapter.a(observed);
                return;

        }
    }
}
