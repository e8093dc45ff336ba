/*
 * Turns a small integer kind, fixed at construction, into one action on an ImageGenViewModel. One
 * class can then serve many UI buttons. Most kinds send one or two singleton events through
 * handleEvent. Kind 5 instead builds a LoreCoroutineBlock for ConceptType.CHARACTER and passes it
 * to lk.d0_2.x on the entity editor. Every call returns Unit.
 */
package app.concept.create;

import app.concept.editor.ConceptEditViewModel;
import app.concept.editor.LoreCoroutineBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {

  public final int kind;
  public final ImageGenViewModel viewModel;

  public ActionDispatcher(ImageGenViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke() {
    // Kinds 0 to 11 each pick one action. Any other value, such as 12 or -1, falls to default,
    // which sends ResetRequested just like kind 8.
    switch (kind) {
      case 0:
        viewModel.handleEvent(ConfirmTypeName.INSTANCE);
        break;
      case 1:
        viewModel.handleEvent(ShowPreviewRequested.INSTANCE);
        break;
      case 2:
        viewModel.handleEvent(CancelCustomTypeAction.INSTANCE);
        break;
      case 3:
        viewModel.handleEvent(DialogOpened.INSTANCE);
        break;
      case 4:
        viewModel.handleEvent(PickerOpened.INSTANCE);
        break;
      case 5: {
        ConceptEditViewModel editor = viewModel.getEntityEditor();
        ConceptType type = ConceptType.CHARACTER;
        // getClass() throws NullPointerException when getEntityEditor returned null, so that
        // failure shows up here, before the coroutine block is built.
        editor.getClass();
        lk.d0_2.x(androidx.lifecycle.j0_2.g(editor), null,
          new LoreCoroutineBlock(type, editor, null, 0), 3);
        break;
      }
      case 6:
        // The view model receives DialogClosed before AvatarUrlRequested. Kind 10 keeps the same
        // order, sending PickerClosed before ReferenceUrlRequested.
        viewModel.handleEvent(DialogClosed.INSTANCE);
        viewModel.handleEvent(AvatarUrlRequested.INSTANCE);
        break;
      case 7:
        viewModel.handleEvent(SubmitRequested.INSTANCE);
        break;
      case 8:
        viewModel.handleEvent(ResetRequested.INSTANCE);
        break;
      case 9:
        viewModel.handleEvent(DialogClosed.INSTANCE);
        break;
      case 10:
        viewModel.handleEvent(PickerClosed.INSTANCE);
        viewModel.handleEvent(ReferenceUrlRequested.INSTANCE);
        break;
      case 11:
        viewModel.handleEvent(PickerClosed.INSTANCE);
        break;
      default:
        viewModel.handleEvent(ResetRequested.INSTANCE);
        break;
    }
    return Unit.INSTANCE;
  }
}
