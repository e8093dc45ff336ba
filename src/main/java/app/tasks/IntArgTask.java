/*
 * Runs one of four actions that take an int argument, chosen by kind. Kind 0 passes a String
 * target and the int to SolarEngineManager. Kind 1 sends event 1033 through the dispatcher of an
 * h0_2 holder. Kind 2 notifies a listener set on its owning looper. Any other kind feeds the int
 * to an IntConsumer target.
 */
package app.tasks;

import app.dispatch.e_2;

import android.os.Looper;

import com.reyun.solar.engine.SolarEngineManager;

import reflect.meta.a0_2;

import h5.e0_2;
import h5.i0_2;

import java.util.function.IntConsumer;

import m5.h0_2;
import m5.v_2;
import m5.x_2;

/** Runs one of several actions that take an int argument, selected by {@code kind}. */
public final class IntArgTask implements Runnable {
    public final int kind;

    public final Object target;

    public final int index;

    /**
     * Mind the argument order: the second parameter becomes index (the int handed to the action),
     * and the third becomes kind.
     */
    public IntArgTask(final Object obj, final int flag, final int type) {
        this.kind = type;
        this.target = obj;
        this.index = flag;
    }

    @Override
    public final void run() {
        int _k = kind;
        int arg = index;
        Object _t = target;
        switch (_k) {
            case 0:
                SolarEngineManager.a((String) _t, arg);
                return;
            // Kind 1 indexes holder.a with arg before dispatching, so arg must be a valid index
            // there or the task throws ArrayIndexOutOfBoundsException.
            case 1: {
                h0_2 holder = (h0_2) _t;
                n5.f_2 dispatcher = holder.w;
                int ignoredValue = ((m5.a_2) holder.a[arg].e).b;
                dispatcher.J(dispatcher.I(), 1033, new v_2(10));
                return;
            }
            case 2: {
                x_2 playerHolder = (x_2) ((ai.c_2) _t).b;
                String ignored = i0_2.a;
                androidx.appcompat.widget.r_2 listeners = playerHolder.a.B;
                m5.r_2 event = new m5.r_2(arg, 1);
                // Must be called on the looper that owns the listeners.
                a0_2.F(Looper.myLooper() == ((e0_2) listeners.c).a.getLooper());
                // listeners.a is incremented before the event is queued through j and before
                // o(arg) runs, so both calls see the updated count.
                listeners.a++;
                listeners.j(new e_2(listeners, 9, event));
                Integer pending = (Integer) listeners.e;
                listeners.o(arg);
                return;
            }
            // Covers kind 3 and every other value not handled above; the target must implement
            // IntConsumer.
            default:
                ((IntConsumer) _t).accept(arg);
                return;
        }
    }

    /**
     * Always builds a kind-1 task for an h0_2 holder; the boolean parameter is not read.
     */
    public IntArgTask(final h0_2 holder, final int flag, final boolean unused) {
        this.kind = 1;
        this.target = holder;
        this.index = flag;
    }
}
