/*
 * A Flow that collects the flow held inside a ReadOnlyStateFlow through a MappingCollector wrapped
 * around the downstream collector. Mode 0 builds the MappingCollector with variant 1, and any
 * other mode uses variant 3.
 */
package app.draft;

import kotlin.Unit;
import coroutines.Continuation;
import flow.Flow;
import flow.FlowCollector;
import flow.ReadOnlyStateFlow;
import app.home.ui.MappingCollector;
import intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    // selects the mapping applied to the upstream values
    public final int mode;
    public final ReadOnlyStateFlow state;

    public MappedFlow(ReadOnlyStateFlow readOnlyStateFlow, int mode) {
        this.mode = mode;
        this.state = readOnlyStateFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(collector, 1);
                Object object = this.state.flow.collect(mappingCollector, continuation);
                // A suspended collect returns the COROUTINE_SUSPENDED marker unchanged, so the
                // caller suspends too. Any other outcome means collection finished, and that is
                // reported as Unit.
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = Unit.INSTANCE;
                }
                return object;
            default:
                MappingCollector mappingCollector2 = new MappingCollector(collector, 3);
                Object object2 = this.state.flow.collect(mappingCollector2, continuation);
                if (object2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object2 = Unit.INSTANCE;
                }
                return object2;
        }
    }
}
