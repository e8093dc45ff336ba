package app.concept.create;

import android.graphics.Bitmap;

import app.concept.editor.FirstStepState;
import app.concept.reference.ConceptReferenceViewModel;
import app.concept.reference.StepFinishViewState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

/**
 * Combines form, avatar and reference state plus two flags into one CreateInfoUiState. The fields
 * are set before invokeSuspend runs, and nothing here suspends.
 */
public final class StateCollector extends SuspendLambda implements Function6 {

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

    ConceptReferenceViewModel referenceVm = vm.stepFinishVm;

    boolean hasInitialLoreId = vm.initialLoreId != null;
    boolean isLoading = ((CreateInfoUiState) vm.uiState.getValue()).isLoading;

    Bitmap imageToCrop = avatarState.imageToCrop;
    Bitmap imageToCrop2 = avatarState.referenceImageToCrop;
    boolean isCreatingConcept = avatarState.isCreatingConcept;
    boolean isUploadingAvatar = avatarState.isUploadingAvatar;

    Integer uploadProgressValue;
    boolean isUploadingReference = referenceState.isUploadingReference;

    Integer uploadProgressValue2 = avatarState.uploadProgress;
    Integer referenceProgress = referenceState.referenceUploadProgress;
    // Avatar progress wins over reference progress; with neither present the progress is 0, never
    // null.
    if (uploadProgressValue2 != null) {
      uploadProgressValue = uploadProgressValue2;
    }
    else {
      uploadProgressValue = referenceProgress != null ? referenceProgress : 0;
    }

    String submissionError = avatarState.submissionError;

    boolean createdConceptPresent = avatarState.createdConceptId != null;
    Bitmap bitmap;
    // The bitmap to crop is chosen in this order: avatar image, reference image, then the value
    // held by the reference view model's eventFlow.
    if ((bitmap = imageToCrop) == null) {
      if ((bitmap = imageToCrop2) == null) {
        ok.k0_2 page = (ok.k0_2) referenceVm.eventFlow;
        bitmap = (Bitmap) page.a.getValue();
      }
    }

    // cropMode follows the same order and is null when none of the three sources held a value.
    CropPurpose cropMode = (imageToCrop != null)
      ? CropPurpose.AVATAR
      : (imageToCrop2 != null)
        ? CropPurpose.REFERENCE
        : (((ok.k0_2) referenceVm.eventFlow).a.getValue() != null)
          ? CropPurpose.REFERENCE
          : null;

    boolean isDescriptionEditing = avatarState.isDescriptionEditing;
    boolean isGenerating = avatarState.isGeneratingRoleDescPrompt;

    // A null value here throws on unboxing.
    boolean booleanValue = ((Boolean) ((ok.k0_2) referenceVm.favoriteManager).a.getValue()).booleanValue();

    boolean isCustomType = avatarState.isCustomTypeEditorPresented;

    // Arguments are positional, so keep them in the order of the CreateInfoUiState constructor.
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
