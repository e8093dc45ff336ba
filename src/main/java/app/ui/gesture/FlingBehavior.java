/*
 * Fling contract whose two flags default to true. OverscrollHelper takes its edge path when edges
 * exist and either flag is true.
 */
package app.ui.gesture;

import androidx.compose.foundation.MutatePriority;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface FlingBehavior {
    float consumeFling(float velocity);

    boolean isActive();

    default boolean isEnabled() {
        return true;
    }

    default boolean shouldUseFling() {
        return true;
    }

    Object performFling(MutatePriority mode, Function2 block, Continuation continuation);
}
