/*
 * Callback that runs ConceptComposablesKt.renderGradientBackground with the two captured colors
 * and the received composer. Whatever Integer arrives as the second argument, the last argument
 * passed is always u_2.M(1).
 */
package app.media2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;

import app.ui.concept.ConceptComposablesKt;

import kotlin.Unit;

public final class StateLambda implements TwoArgCallback {
  public final long $startColor;
  public final long $endColor;

  public StateLambda(long startColor, long endColor, int changed) {
    this.$startColor = startColor;
    this.$endColor = endColor;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    t_2 $composer = (t_2) composer;
    ((Integer) changed).getClass();
    ConceptComposablesKt.renderGradientBackground($startColor, $endColor, $composer, u_2.M(1));
    return Unit.INSTANCE;
  }
}
