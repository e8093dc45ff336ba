/*
 * Wraps an upstream flow so that collecting it applies one of four transforms chosen by kind, then
 * returns Unit or the suspension marker. Kinds 0 and 1 filter a nested MappedFlow through a
 * FilteringCollector tied to a concept or user manager, kind 2 combines two flows, and other kinds
 * use a KeyedCollector.
 */
package app.data.flow;

import java.io.Serializable;

import base.Unit;

import transforms.CombineFunction;

import flows.CombineTransform;
import flows.Flow;
import flows.FlowCollector;

import coroutines.Continuation;

import combining.FlowMarker;

import intrinsics.CoroutineSingletons;

import app.ui.content2.KeyedCollector;

public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Object argument;
    public final Serializable key;

    /**
     * argument and key are loosely typed; the types they must have depend on kind, as the casts in
     * collect show.
     */
    public MappedFlow(Flow upstream, Object argument, Serializable key, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.argument = argument;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        Object argument = this.argument;
        Serializable key = this.key;
        Flow upstream = this.upstream;
        // kind selects how the upstream flow is transformed
        switch (kind) {
            // Kinds 0 and 1 require upstream to be a MappedFlow, otherwise the cast throws
            // ClassCastException.
            case 0:
                Object collected0 = ((MappedFlow) upstream).collect(new FilteringCollector(collector, (BlockedConceptManager) argument, (String) key, 0), continuation);
                return collected0 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected0 : unit;
            case 1:
                Object collected1 = ((MappedFlow) upstream).collect(new FilteringCollector(collector, (BlockedUserManager) argument, (String) key, 1), continuation);
                return collected1 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected1 : unit;
            case 2:
                // Here argument must be the second flow and key the CombineFunction that merges
                // the two.
                Object collected2 = FlowMarker.combineInternal(continuation, collector,
                        new CombineTransform((CombineFunction) key, (Continuation) null),
                        new Flow[]{upstream, (Flow) argument});
                return collected2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected2 : unit;
            default:
                // Reached by kind 3 and by any kind outside 0 to 2; KeyedCollector receives key
                // before argument.
                Object collected3 = upstream.collect(new KeyedCollector(collector, (String) key, (String) argument, 7), continuation);
                return collected3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected3 : unit;
        }
    }

    /**
     * Takes key before argument, the reverse of the other constructor, and fixes kind at 3.
     */
    public MappedFlow(Flow upstream, String key, String argument) {
        this.kind = 3;
        this.upstream = upstream;
        this.key = key;
        this.argument = argument;
    }
}
