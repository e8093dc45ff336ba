/*
 * Keeps one update-level model and a selector until this task runs. Kind 0 forwards the model to
 * SolarEngineManager; any other kind forwards it to SolarEngineSDKAdapter.
 */
package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppUpdateLevelModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

/** Forwards an update-level model to SolarEngineManager or SolarEngineSDKAdapter, selected by {@code kind}. */
public final class UpdateLevelTask implements Runnable {
    public final SEAppUpdateLevelModel payload;

    public final int kind;

    public UpdateLevelTask(final SEAppUpdateLevelModel updateLevel, final int type) {
        this.kind = type;
        this.payload = updateLevel;
    }

    @Override
    public final void run() {
        int _k = kind;
        SEAppUpdateLevelModel observed = payload;
        switch (_k) {
            case 0:
                SolarEngineManager.a(observed);
                return;
            // Reached for every kind except 0, including negative values.
            default:
                SolarEngineSDKAdapter.a(observed);
                return;

        }
    }
}
