package image.gif;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import app.callbacks2.ZeroArgCallback;

/**
 * GIF Animation Listener.
 *
 * Forwards the start and end of a drawable's animation to optional callbacks.
 */
public final class AnimationListener extends Animatable2.AnimationCallback {
  /**
   * Either callback may be null, and the matching event is then ignored. The drawable is never
   * passed on.
   */
  public final ZeroArgCallback onStart;
  public final ZeroArgCallback onEnd;

  public AnimationListener(
      ZeroArgCallback onStart,
      ZeroArgCallback onEnd
  ) {
    this.onStart = onStart;
    this.onEnd = onEnd;
  }

  @Override
  public void onAnimationStart(Drawable drawable) {
    if (onStart != null) onStart.invoke();
  }

  @Override
  public void onAnimationEnd(Drawable drawable) {
    if (onEnd != null) onEnd.invoke();
  }
}
