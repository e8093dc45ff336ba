/*
 * Builds one static effect channel through FlowFactory at class load, passing 0, 64 and the
 * DROP_OLDEST overflow policy.
 */
package app.event;

import app.flow.BufferOverflow;
import app.flow.EffectChannel;
import app.flow.FlowFactory;

public abstract class EventBuffers {
    public static final EffectChannel eventBuffer = FlowFactory.createChannel(
            0, 64, BufferOverflow.DROP_OLDEST
    );
    // Same instance as eventBuffer.
    public static final EffectChannel eventFlow = eventBuffer;
}
