/*
 * Keeps a shared offset between zero and minus limit. J moves it down by a negative velocity until
 * it reaches -limit, and s0 moves it back toward zero on a positive velocity. Both read the low 32
 * bits of their packed argument as a float and return the consumed amount in the low half, with
 * zero in the high half.
 */
package app.concept2;

import androidx.compose.runtime.o2_2;
import androidx.compose.runtime.q2_2;

public final class ScrollConnection implements j2.a_2 {
    public final o2_2 offset;
    public final q2_2 limit;

    public ScrollConnection(o2_2 offset, q2_2 limit) {
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final long J(int source, long velocityPacked) {
        float velocity = Float.intBitsToFloat((int) (velocityPacked & 4294967295L));
        if (velocity < 0.0f) {
            o2_2 offset = this.offset;
            float current = offset.g();
            q2_2 limit = this.limit;
            if (current > -limit.g()) {
                // Clamps so the offset never passes -limit. With offset -30, limit 100 and
                // velocity -90, delta is max(-90, -70) = -70, landing exactly on -100.
                float delta = Math.max(velocity, -limit.g() - offset.g());
                offset.h(offset.g() + delta);
                // Consumed amount packed as x in the high bits and y in the low bits.
                return (((long) Float.floatToRawIntBits(0.0f)) << 32)
                        | (Float.floatToRawIntBits(delta) & 4294967295L);
            }
        }
        return 0L;
    }

    @Override
    public final long s0(long available, long velocityPacked, int source) {
        float velocity = Float.intBitsToFloat((int) (velocityPacked & 4294967295L));
        if (velocity > 0.0f) {
            o2_2 offset = this.offset;
            if (offset.g() < 0.0f) {
                // Consumes only what is needed to return to zero: offset -20 with velocity 50
                // gives delta 20 and offset 0.
                float delta = Math.min(velocity, -offset.g());
                offset.h(offset.g() + delta);
                long zeroBits = Float.floatToRawIntBits(0.0f);
                return (Float.floatToRawIntBits(delta) & 4294967295L) | (zeroBits << 32);
            }
        }
        return 0L;
    }
}
