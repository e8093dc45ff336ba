/*
 * Captured-argument callback for three different composable calls, chosen by kind: 0 calls
 * FeedUtils.KeywordBar, 1 calls MediaPickerKt.showSearchPanel, and 2 calls
 * ConsentDialogsKt.consentDialogHost. The String/OneArgCallback/Modifier2 constructor takes kind
 * from its caller, while the constructor taking three ZeroArgCallbacks always sets kind 2. invoke
 * casts the stored fields back to the types the chosen branch expects and reads only its first
 * argument.
 */
package app.concept3;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.OneArgCallback;
import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.feed3.FeedUtils;
import app.media.picker.MediaPickerKt;
import app.privacy.ConsentDialogsKt;

import lang.Function;
import kotlin.Unit;

import layout.Modifier2;

public final class SwitchComposable implements TwoArgCallback {
  /**
   * Declared as Object and Function because the two constructors store different types here; kind
   * tells invoke which casts apply.
   */
  public final Object label;
  public final Function callback;
  public final boolean enabled;
  public final Object modifier;
  public final int changedFlags;
  public final int kind;

  /**
   * Must be given kind 0 or 1, since any other value reaches the default branch, whose cast of the
   * String label to ZeroArgCallback throws ClassCastException.
   */
  public SwitchComposable(
      String label,
      OneArgCallback callback,
      boolean enabled,
      Modifier2 modifier,
      int changedFlags,
      int kind
  ) {
    this.kind = kind;
    this.label = label;
    this.callback = callback;
    this.enabled = enabled;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }

  public SwitchComposable(
      boolean enabled,
      ZeroArgCallback label,
      ZeroArgCallback callback,
      ZeroArgCallback modifier,
      int changedFlags
  ) {
    this.kind = 2;
    this.enabled = enabled;
    this.label = label;
    this.callback = callback;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }

  @Override public Object invoke(Object o1, Object o2) {
    t_2 composer;
    int changed;
    switch (kind) {
      case 0: {
        String label = (String) this.label;
        OneArgCallback callback = (OneArgCallback) this.callback;
        boolean enabled = this.enabled;
        Modifier2 modifier = (Modifier2) this.modifier;
        int changedFlags = this.changedFlags;

        composer = (t_2) o1;

        // changedFlags with bit 0 set goes through u_2.M; for example, 8 becomes 9.
        changed = u_2.M(changedFlags | 1);

        // KeywordBar takes the flags and t_2 first, then label, modifier, callback and enabled;
        // the consent branch instead puts enabled first and the t_2 and flags last.
        FeedUtils.KeywordBar(changed, composer, label, modifier, callback, enabled);
        break;
      }
      case 1: {
        String label = (String) this.label;
        OneArgCallback callback = (OneArgCallback) this.callback;
        boolean enabled = this.enabled;
        Modifier2 modifier = (Modifier2) this.modifier;
        int changedFlags = this.changedFlags;

        composer = (t_2) o1;

        changed = u_2.M(changedFlags | 1);

        MediaPickerKt.showSearchPanel(changed, composer, label, modifier, callback, enabled);
        break;
      }
      default: {
        // Here the names label, callback and modifier hold ZeroArgCallbacks, passed in constructor
        // order to consentDialogHost.
        ZeroArgCallback label = (ZeroArgCallback) this.label;
        ZeroArgCallback callback = (ZeroArgCallback) this.callback;
        boolean enabled = this.enabled;
        ZeroArgCallback modifier = (ZeroArgCallback) this.modifier;
        int changedFlags = this.changedFlags;

        composer = (t_2) o1;

        changed = u_2.M(changedFlags | 1);

        ConsentDialogsKt.consentDialogHost(enabled, label, callback, modifier, composer, changed);
      }
    }
    return Unit.INSTANCE;
  }
}
