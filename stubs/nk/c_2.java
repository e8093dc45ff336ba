// Stands in for kotlinx.coroutines.channels.BufferOverflow (obfuscated); Java callers read its
// constants, which are the real enum's.
package nk;

import kotlinx.coroutines.channels.BufferOverflow;

public final class c_2 {
    public static final BufferOverflow SUSPEND = BufferOverflow.SUSPEND;
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;
    public static final BufferOverflow DROP_LATEST = BufferOverflow.DROP_LATEST;

    private c_2() {
    }
}
