/*
 * Draws one of two fixed text messages through a1.h6_2.b, choosing between them by isVideo. When
 * composer.S rejects the change bits, nothing is drawn and composer.V is called instead.
 */
package app.concept2;

import androidx.compose.runtime.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteWarningContent implements Function2 {
    public final boolean isVideo;

    public DeleteWarningContent(boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        t_2 composer = (t_2) o;
        int changed = (Integer) o1;
        // The second flag is false only when the low two bits of changed are 2, for example
        // changed 2 or 6.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            a1.h6_2.b(
                    this.isVideo ? "\u8be5\u6b21\u5143\u4e0b\u5b58\u5728\u89c6\u9891\uff0c\u6ce8\u9500\u540e\u5c06\u4e0d\u53ef\u6062\u590d\u3002"
                            : "\u786e\u8ba4\u8981\u6ce8\u9500\u8be5\u6b21\u5143\u5417\uff1f",
                    null,
                    y1.p_2.b(0.85F, y1.p_2.e),
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
