package app.tasks;

import com.reyun.solar.engine.SolarEngineManager;

import h5.i0_2;

import m5.b0_2;
import m5.w_2;
import m5.x_2;

/** Applies a boolean value either through SolarEngineManager or to the player state, selected by {@code kind}. */
public final class SetFlagTask implements Runnable {
    public final int kind;

    public final Object target;

    public final boolean flag;

    /**
     * Arguments are stored out of order: connection becomes target and value becomes kind.
     */
    public SetFlagTask(final Object connection, final int value, final boolean enabled) {
        this.kind = value;
        this.target = connection;
        this.flag = enabled;
    }

    @Override
    public final void run() {
        int _k = kind;
        boolean observed = flag;
        Object _c = target;
        // Kind 0 needs a String target; every other kind needs an ai.c_2 whose b is an x_2, or the
        // cast throws.
        switch (_k) {
            case 0:
                SolarEngineManager.a((String) _c, observed);
                return;
            default: {
                x_2 holder = (x_2) ((ai.c_2) _c).b;
                String ignored = i0_2.a;
                b0_2 player = holder.a;
                // Only notify listeners when the value actually changes.
                if (player.Y != observed) {
                    player.Y = observed;
                    player.m.e(23, new w_2(observed));
                }
                return;
            }

        }
    }
}
