/*
 * Stores the arguments of MediaUtils.SearchResultList and repeats that call when invoked as a
 * two-argument callback, casting the first argument to t_2. Each branch copies the fields into
 * locals before making the call. Both switch branches do the same work, so the stored kind never
 * changes the outcome.
 */
package app.concept3;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.media.MediaUtils;

import kotlin.Unit;

import layout.Modifier2;

public final class LabelColorComposable implements TwoArgCallback {
  public final String label;
  public final OneArgCallback onClick;
  public final long primaryColor;
  public final long secondaryColor;
  public final long tertiaryColor;
  public final Modifier2 modifier;
  public final int changedFlags;
  /**
   * Selects a switch branch in invoke; kind 0 and every other value take identical paths.
   */
  public final int kind;

  public LabelColorComposable(
      String label,
      OneArgCallback onClick,
      long primaryColor,
      long secondaryColor,
      long tertiaryColor,
      Modifier2 modifier,
      int changedFlags,
      int kind
  ) {
    this.kind = kind;
    this.label = label;
    this.onClick = onClick;
    this.primaryColor = primaryColor;
    this.secondaryColor = secondaryColor;
    this.tertiaryColor = tertiaryColor;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object o1, Object o2) {
    t_2 composer;
    int changed;
    switch (kind) {
      case 0: {
        String label = this.label;
        OneArgCallback onClick = this.onClick;
        long primaryColor = this.primaryColor;
        long secondaryColor = this.secondaryColor;
        long tertiaryColor = this.tertiaryColor;
        Modifier2 modifier = this.modifier;
        int changedFlags = this.changedFlags;
        composer = (t_2) o1;
        //noinspection UnusedAssignment
        changed = (int) o2;

        // The flags actually passed come from changedFlags with bit 0 set; for example, 4 becomes
        // 5.
        changed = u_2.M(changedFlags | 1);

        MediaUtils.SearchResultList(label, onClick, primaryColor, secondaryColor, tertiaryColor, modifier, composer, changed);
        break;
      }

      default: {
        String label = this.label;
        OneArgCallback onClick = this.onClick;
        long primaryColor = this.primaryColor;
        long secondaryColor = this.secondaryColor;
        long tertiaryColor = this.tertiaryColor;
        Modifier2 modifier = this.modifier;
        int changedFlags = this.changedFlags;
        composer = (t_2) o1;
        //noinspection UnusedAssignment
        changed = (int) o2;

        // Same derivation as in kind 0: changedFlags | 1, then u_2.M.
        changed = u_2.M(changedFlags | 1);

        MediaUtils.SearchResultList(label, onClick, primaryColor, secondaryColor, tertiaryColor, modifier, composer, changed);
      }
    }
    return Unit.INSTANCE;
  }
}
