/*
 * Holds fixed onboarding choices: its state flow starts with a UiState2 of two ChoiceCard entries.
 * Their ids are choice_upload and choice_prompt, mapped to AlbumUpload and PromptGenerate.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;

public final class GuideChoiceViewModel extends ViewModel {
    public final boolean firstRun;
    public final boolean skippable;
    public final String route;
    public final ok.k0_2 uiState;

    public GuideChoiceViewModel() {
        // Defaults are route onboarding, firstRun false and skippable true.
        this("onboarding", false, true);
    }

    public GuideChoiceViewModel(String route, boolean firstRun, boolean skippable) {
        this.firstRun = firstRun;
        this.skippable = skippable;
        this.route = route;
        this.uiState = new ok.k0_2(ok.l_2.c(new UiState2(lj.m_2.Z(new ChoiceCard[]{
                new ChoiceCard("从相册上传", "choice_upload", ChoiceAction.AlbumUpload),
                new ChoiceCard("通过描述生成形象", "choice_prompt", ChoiceAction.PromptGenerate)
        }))));
    }
}
