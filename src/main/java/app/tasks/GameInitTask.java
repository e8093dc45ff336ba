/*
 * Stores game init info and a selector so the report can be made later on the thread that runs
 * this task. Kind 0 reports through SolarEngineManager; any other value reports through
 * SolarEngineSDKAdapter.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** Forwards game init info to SolarEngineManager or SolarEngineSDKAdapter, selected by {@code kind}. */
public final class GameInitTask implements Runnable {
    public final SEAppGameInitInfoModel model;

    public final int kind;

    public GameInitTask(final SEAppGameInitInfoModel gameInitInfo, final int i) {
        this.kind = i;
        this.model = gameInitInfo;
    }

    @Override
    public final void run() {
        int _k = kind;
        SEAppGameInitInfoModel observed = model;
        switch (_k) {
            case 0:
                SolarEngineManager.a(observed);
                return;
            // Every kind except 0 falls through to the adapter.
            default:
                SolarEngineSDKAdapter.a(observed);
                return;

        }
    }
}
