/*
 * A six-argument transform that merges form, avatar, reference and two visibility flags into one
 * CreateInfoUiState. invoke creates a fresh collector for each call, stores the inputs in its
 * fields and runs invokeSuspend at once. invokeSuspend also reads live values from the view model
 * and its step-finish view model. invokeSuspend never suspends, so each call returns the built
 * state directly.
 */
package app.concept.create;

import android.graphics.Bitmap;

import app.concept.editor.FirstStepState;
import app.concept.reference.ConceptReferenceViewModel;
import app.concept.reference.StepFinishViewState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

public final class StateCollector extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {

  public final ImageGenViewModel viewModel;

  public CreateInfoFormState formState;
  public FirstStepState avatarState;
  public StepFinishViewState referenceState;
  public boolean flagD;
  public boolean flagE;

  public StateCollector(ImageGenViewModel viewModel, Continuation continuation) {
    super(6, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object form, Object avatar, Object reference, Object dialogVisible, Object pickerVisible, Object continuation) {
    // Each call gets its own instance, so the input fields set below belong to this one emission
    // only.
    StateCollector collector = new StateCollector(viewModel, (Continuation) continuation);
    collector.formState = (CreateInfoFormState) form;
    collector.avatarState = (FirstStepState) avatar;
    collector.referenceState = (StepFinishViewState) reference;
    // Unboxing the two flags throws NullPointerException if either argument is null.
    collector.flagD = (Boolean) dialogVisible;
    collector.flagE = (Boolean) pickerVisible;
    return collector.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object incomingResult) {
    FirstStepState avatarState;
    StepFinishViewState referenceState;

    CreateInfoFormState formState = this.formState;
    avatarState = this.avatarState;
    referenceState = this.referenceState;
    boolean flagD = this.flagD;
    boolean flagE = this.flagE;

    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    dm.a_2.T(incomingResult);

    ImageGenViewModel vm = viewModel;

    ConceptReferenceViewModel referenceVm = vm.getStepFinishVm();

    boolean hasInitialLoreId = vm.getLoreId() != null;
    // getUiState().getValue() is read at the moment of collection. A later loading change shows up
    // only when this transform runs again.
    boolean isLoading = vm.getUiState().getValue().isLoading();

    Bitmap imageToCrop = avatarState.getImageToCrop();
    Bitmap imageToCrop2 = avatarState.getReferenceImageToCrop();
    boolean isCreatingConcept = avatarState.isCreatingConcept();
    boolean isUploadingAvatar = avatarState.isUploadingAvatar();

    Integer uploadProgressValue;
    boolean isUploadingReference = referenceState.isUploadingReference();

    Integer uploadProgressValue2 = avatarState.getUploadProgress();
    Integer referenceProgress = referenceState.getReferenceUploadProgress();
    // Avatar upload progress takes priority over reference progress, and 0 is used when neither is
    // set. For example, avatar null and reference 40 gives 40. Avatar 10 and reference 40 gives
    // 10. Both null gives 0.
    if (uploadProgressValue2 != null) {
      uploadProgressValue = uploadProgressValue2;
    }
    else {
      uploadProgressValue = referenceProgress != null ? referenceProgress : 0;
    }

    String submissionError = avatarState.getSubmissionError();

    boolean createdConceptPresent = avatarState.getCreatedConceptId() != null;
    Bitmap bitmap;
    // The bitmap to crop is chosen in this order: the avatar crop image, then the reference crop
    // image, then the current value of the reference view model's events, cast to Bitmap.
    if ((bitmap = imageToCrop) == null) {
      if ((bitmap = imageToCrop2) == null) {
        bitmap = (Bitmap) referenceVm.getEvents().getValue();
      }
    }

    // The crop purpose follows the same order as the bitmap: AVATAR for the avatar image,
    // REFERENCE for either reference source, and null when nothing needs cropping.
    CropPurpose cropMode = (imageToCrop != null)
      ? CropPurpose.AVATAR
      : (imageToCrop2 != null)
        ? CropPurpose.REFERENCE
        : (referenceVm.getEvents().getValue() != null)
          ? CropPurpose.REFERENCE
          : null;

    boolean isDescriptionEditing = avatarState.isDescriptionEditing();
    boolean isGenerating = avatarState.isGeneratingRoleDescPrompt();

    // Unboxing throws NullPointerException if the processing state holds null.
    boolean booleanValue = referenceVm.isProcessing().getValue().booleanValue();

    boolean isCustomType = avatarState.isCustomTypeEditorPresented();

    // Arguments are positional and must match the constructor's order. The tenth is always false,
    // and the two flags from invoke go in thirteenth and fourteenth.
    return new CreateInfoUiState(
      formState,
      hasInitialLoreId,
      isLoading,
      isCreatingConcept,
      isUploadingAvatar,
      isUploadingReference,
      uploadProgressValue,
      submissionError,
      createdConceptPresent,
      false,
      bitmap,
      cropMode,
      flagD,
      flagE,
      isDescriptionEditing,
      isGenerating,
      booleanValue,
      isCustomType);
  }
}
