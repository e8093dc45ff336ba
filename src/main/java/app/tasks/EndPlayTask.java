/*
 * Keeps an end-play model and a selector until this Runnable runs. It then passes the model to
 * SolarEngineManager when kind is 0, and to SolarEngineSDKAdapter for any other kind.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** Forwards an end-play model to SolarEngineManager or SolarEngineSDKAdapter, selected by {@code kind}. */
public final class EndPlayTask implements Runnable {
    public final SEAppEndPlayModel payload;

    public final int kind;

    /**
     * The type argument becomes kind and decides which receiver gets the model.
     */
    public EndPlayTask(final SEAppEndPlayModel seAppEndPlayModel, final int type) {
        this.kind = type;
        this.payload = seAppEndPlayModel;
    }

    @Override
    public final void run() {
        int _k = kind;
        SEAppEndPlayModel observed = payload;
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
