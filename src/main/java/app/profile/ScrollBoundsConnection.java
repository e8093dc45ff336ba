/*
 * Keeps offsetState between minus maxOffsetState and 0 by taking vertical scroll deltas. J moves
 * it up on negative deltas and s0 moves it back toward 0 on positive ones. Each returns the
 * consumed amount packed with x in the high 32 bits and y in the low 32 bits.
 */
package app.profile;

import androidx.compose.runtime.o2_2;
import androidx.compose.runtime.q2_2;

/**
 * ScrollBoundsConnection - 滚动边界连接
 *
 * 负责顶部区域随滚动偏移的逻辑：
 * - J: 向上滚动时，如果顶部区域还没移到最大偏移，先由它消费滚动距离
 * - s0: 向下滚动时，如果顶部区域已经上移，先把它移回原位
 */

public final class ScrollBoundsConnection implements j2.a_2 {
    public final q2_2 maxOffsetState;      // 最大上移距离，偏移量不低于它的相反数
    public final o2_2 offsetState;  // 滚动偏移量：负数表示向上滑出

    public ScrollBoundsConnection(o2_2 offsetState, q2_2 maxOffsetState) {
        this.offsetState = offsetState;
        this.maxOffsetState = maxOffsetState;
    }

    @Override
    public final long J(int source, long available) {
        // Only the low 32 bits, the y component, are read; x is ignored.
        float delta = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
        // 向上滑动 (delta < 0)，检查是否超过边界
        if (delta < 0f) {
            float offset = offsetState.g();
            // offsetState.g() > -maxOffsetState.g() 表示还没滑到底
            if (offset > -maxOffsetState.g()) {
                // 计算当前位置距离底部多远
                float remaining = -maxOffsetState.g() - offsetState.g();
                // 消费这段距离
                float consumed = Math.max(delta, remaining);
                // Example: with max 100, offset -80 and delta -50, remaining is -20 and consumed
                // is max(-50, -20) = -20, so the offset becomes -100 and -20 is returned as y.
                offsetState.h(consumed + offsetState.g());
                long consumedX = (long) Float.floatToRawIntBits(0.0f) << 32;
                long consumedY = Float.floatToRawIntBits(consumed) & 0xFFFFFFFFL;
                return consumedX | consumedY;
            }
        }
        return 0L;
    }

    @Override
    public final long s0(long consumed, long available, int source) {
        float delta = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
        // 向下滑动 (delta > 0)，并且之前已经向上拖过（offsetState.g() < 0）
        if (delta > 0f && offsetState.g() < 0f) {
            // 最多消费 -offsetState.g() 的距离，让顶部区域回到原位
            float restored = Math.min(delta, -offsetState.g());
            // Example: with offset -30 and delta 50, restored is 30, so the offset returns to 0
            // and 30 of the 50 is reported as consumed.
            offsetState.h(offsetState.g() + restored);

            long consumedX = (long) Float.floatToRawIntBits(0.0f) << 32;
            long consumedY = Float.floatToRawIntBits(restored) & 0xFFFFFFFFL;
            return consumedX | consumedY;
        }
        return 0L;
    }
}
