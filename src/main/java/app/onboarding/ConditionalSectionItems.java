/*
 * Restart lambda that keeps the list, five selection sets, two selection callbacks, the done
 * callback and the modifier so AiEditSheetKt.ConditionalSectionItems can be called again with the
 * same inputs; invoke takes the Composer from its first argument and ignores the second.
 */
package app.onboarding;

import java.util.List;
import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.Modifier2;

/**
 * Restart lambda that re-invokes {@link AiEditSheetKt#ConditionalSectionItems}
 * with the captured arguments.
 */
public final class ConditionalSectionItems implements Function2 {
  public ConditionalSectionItems(List items, Set selectedA, Set selectedB, Set selectedC, Set selectedD, Set selectedE, Function1 onSelectA, Function1 onSelectB, Function0 onDone, Modifier2 modifier, int something) {
    this.items = items;
    this.selectedA = selectedA;
    this.selectedB = selectedB;
    this.selectedC = selectedC;
    this.selectedD = selectedD;
    this.selectedE = selectedE;
    this.onSelectA = onSelectA;
    this.onSelectB = onSelectB;
    this.onDone = onDone;
    this.modifier = modifier;
  }

  public final List items;
  public final Set selectedA;
  public final Set selectedB;
  public final Set selectedC;
  public final Set selectedD;
  public final Set selectedE;
  public final Function1 onSelectA;
  public final Function1 onSelectB;
  public final Function0 onDone;
  public final Modifier2 modifier;

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    // The changed flags come from a fixed constant rather than from anything captured, so every
    // restart passes the same value; the lowest bit set in it follows the Compose convention that
    // forces recomposition.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1 | 805306368);
    AiEditSheetKt.ConditionalSectionItems(items, selectedA, selectedB, selectedC, selectedD, selectedE, onSelectA, onSelectB, onDone, modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
