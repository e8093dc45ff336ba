/*
 * Packs the arguments of one rank-badge call so it can be run later through the two-argument
 * callback interface. invoke treats its first argument as the composer, ignores the second, and
 * forwards the stored item, index, two longs, alpha and modifier to
 * ContributorRankingKt.showRankBadge.
 */
package app.contributor;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;

import kotlin.Unit;

import r1.p_2;

public final class ItemParamsLambda implements TwoArgCallback {

    public final ContributorRankItem content;
    public final int index;
    public final long startTime;
    public final long endTime;
    public final float alpha;
    public final p_2 modifier;
    public final int flags;

    public ItemParamsLambda(ContributorRankItem item, int index, long l1, long l2, float f, p_2 modifier2, int flags) {
        this.content = item;
        this.index = index;
        this.startTime = l1;
        this.endTime = l2;
        this.alpha = f;
        this.modifier = modifier2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t_2 composer = (t_2) obj;
        // Bit 0 is forced on in the stored flags before u_2.M turns them into the mask passed
        // last; for example, stored flags 6 become 7.
        int changed = u_2.M(this.flags | 1);
        long j = this.startTime;
        long j2 = this.endTime;
        ContributorRankingKt.showRankBadge(
                content,
                index,
                j,
                j2,
                alpha,
                modifier,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
