/*
 * Builds, once at class load, an int array sized to ConceptSource's constant count. Slot 0 gets 1
 * and slot 1 gets 2. Each write sits in a try that catches NoSuchFieldError, so a failing write
 * leaves that slot at 0.
 */
package app.concept.create;

import ai.audit.ConceptSource;

// Ordinal lookup table used by switch statements over EntryPoint (ConceptSource)
public abstract class LayoutSwitchMap {

  public static final int[] $SwitchMap$ai$audit$EntryPoint;

  static {
    int[] values = new int[ConceptSource.values().length];
    try {
      ConceptSource entry = ConceptSource.ONBOARDING;
      values[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ConceptSource entry = ConceptSource.ONBOARDING;
      values[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$ai$audit$EntryPoint = values;
  }
}
