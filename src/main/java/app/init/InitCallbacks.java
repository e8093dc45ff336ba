/*
 * Runs startup tasks grouped by InitStage. The static block gives every InitStage entry one empty
 * task list and one false completion flag, so later lookups find both for each stage.
 * registerCallback appends a StartupTask to the AfterAgree list only, and runCallbacks,
 * synchronized on the class, runs a stage's tasks in list order and then marks the stage done.
 */
package app.init;

import android.app.Application;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public abstract class InitCallbacks {
    public static final ConcurrentHashMap callbacks = new ConcurrentHashMap();
    public static final ConcurrentHashMap states;

    static {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        states = concurrentHashMap;

        // One callback list and one completion flag per stage
        final Iterator<InitStage> iterator = InitStage.getEntries().iterator();
        while (iterator.hasNext()) {
            final InitStage stage = iterator.next();
            callbacks.put(stage, new CopyOnWriteArrayList());
            concurrentHashMap.put(stage, new AtomicBoolean(false));
        }
    }

    public static synchronized void runCallbacks(Application application, InitStage stage) {
        AtomicBoolean atomicBoolean = (AtomicBoolean) states.get(stage);
        // Once a stage is marked done, later calls return at once, so tasks registered after that
        // are never run by this method.
        if (atomicBoolean == null || !atomicBoolean.get()) {
            final CopyOnWriteArrayList list = (CopyOnWriteArrayList) callbacks.get(stage);
            if (list == null) {
                return;
            }
            // Each task runs at most once; a failed task is re-armed before rethrowing
            for (Object obj : list) {
                StartupTask startupTask = (StartupTask) obj;
                if (startupTask.executed.compareAndSet(false, true)) {
                    try {
                        startupTask.task.invoke(application);
                    } catch (Exception e) {
                        // The stage stays unmarked, so the next call retries this task and skips
                        // the earlier ones that already ran; tasks after it wait until then.
                        startupTask.executed.set(false);
                        throw e;
                    }
                }
            }
            AtomicBoolean atomicBoolean2 = (AtomicBoolean) states.get(stage);
            if (atomicBoolean2 == null) {
                return;
            } else {
                atomicBoolean2.set(true);
            }
        } else {
            return;
        }
    }

    public static void registerCallback(String str, Function1 oneArgCallback) {
        final CopyOnWriteArrayList list = (CopyOnWriteArrayList) callbacks.get(InitStage.AfterAgree);
        if (list != null) {
            list.add(new StartupTask(str, oneArgCallback));
        }
    }
}
