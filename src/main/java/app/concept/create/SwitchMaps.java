/*
 * Builds two lookup arrays once at class load. The first is sized to CreateMode's constant count,
 * with slots 0 to 2 set to 1 to 3. The second is sized to EntryPoint's constant count, with slot 0
 * set to 1. Each write reads an enum member inside a try that catches NoSuchFieldError, so a
 * missing member leaves its slot at 0.
 */
package app.concept.create;

import ai.audit.EntryPoint;

// Ordinal lookup tables used by switch statements over CreateMode and EntryPoint
public abstract class SwitchMaps {

  public static final int[] $SwitchMap$app$concept$create$CreateMode;
  public static final int[] $SwitchMap$ai$audit$EntryPoint;

  static {
    int[] values = new int[CreateMode.values().length];
    try {
      ji.d_2 entries = CreateMode.entries;
      values[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ji.d_2 entries = CreateMode.entries;
      values[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ji.d_2 entries = CreateMode.entries;
      values[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$concept$create$CreateMode = values;
    int[] entryValues = new int[EntryPoint.values().length];
    try {
      EntryPoint entry = EntryPoint.ONBOARDING;
      entryValues[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$ai$audit$EntryPoint = entryValues;
  }
}
