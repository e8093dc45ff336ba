/*
 * A callback that first closes either the dialog (kind 0) or the picker (any other kind) through
 * the view model. It then passes an AvatarUploader to lk.d0_2.x on the captured scope. The
 * uploader gets the same media source, context and view model, plus a mode that matches the
 * branch.
 */
package app.concept.create;

import android.content.Context;

import app.media2.MediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {

  public final int kind;
  public final ImageGenViewModel viewModel;
  public final CoroutineScope scope;
  public final MediaSource avatarLoader;
  public final Context context;

  public LaunchAction(ImageGenViewModel viewModel, CoroutineScope scope, MediaSource avatarLoader, Context context, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
    this.scope = scope;
    this.avatarLoader = avatarLoader;
    this.context = context;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0: {
        // The close event reaches the view model before the uploader is built and handed off.
        viewModel.handleEvent(DialogClosed.INSTANCE);
        lk.d0_2.x(scope, null,
          new AvatarUploader(avatarLoader, context, viewModel, null, 0), 3);
        break;
      }
      default: {
        viewModel.handleEvent(PickerClosed.INSTANCE);
        // Any kind other than 0 lands here and gives the uploader mode 1, so kind 5 behaves the
        // same as kind 1.
        lk.d0_2.x(scope, null,
          new AvatarUploader(avatarLoader, context, viewModel, null, 1), 3);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
