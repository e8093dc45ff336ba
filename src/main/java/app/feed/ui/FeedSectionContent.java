/*
 * Pairs a title string with a ZeroArgCallback and draws them with one of nine composables chosen
 * by caseIndex. Cases 0 to 7 each forward both values to a different composable from other
 * screens. The default case shows an action button only when the title is non-empty. The
 * two-argument constructor always selects that default case, while the four-argument one takes the
 * index from its caller.
 */
package app.feed.ui;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.contributor.ContributorRankingKt;
import app.legal.LegalContent;
import app.profile2.ProfileFormKt;
import app.profile2.ProfileScreenKt;
import app.settings.SettingsComposables2;
import app.theme.TagEditorComposables;
import app.ui.ActionButton;

public final class FeedSectionContent implements TwoArgCallback {
    public final int caseIndex;
    public final String title;
    public final ZeroArgCallback action;

    public FeedSectionContent(String title, ZeroArgCallback action) {
        // Index 8 has no explicit case, so objects built with this constructor always reach the
        // default branch.
        this.caseIndex = 8;
        this.title = title;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.t_2 $this$AppActionTagHeader = (androidx.compose.runtime.t_2)p1;
                int i = ((Number)p2).intValue();
                WorkListScreens.drawLabeledSection(this.title, this.action, $this$AppActionTagHeader, androidx.compose.runtime.u_2.M(1));
                return kj.g0_2.a;

            case 1:
                androidx.compose.runtime.t_2 $this$ListItem = (androidx.compose.runtime.t_2)p1;
                int i2 = ((Number)p2).intValue();
                // Most cases pass u_2.M(1) as the last argument; this one passes u_2.M(7), and
                // case 4 passes u_2.M(49).
                LegalContent.legalItem(this.title, this.action, $this$ListItem, androidx.compose.runtime.u_2.M(7));
                return kj.g0_2.a;

            case 2:
                androidx.compose.runtime.t_2 $this$AppBanner = (androidx.compose.runtime.t_2)p1;
                ((Number)p2).intValue();
                ProfileScreenKt.sectionWithAction(this.title, this.action, $this$AppBanner, androidx.compose.runtime.u_2.M(1));
                return kj.g0_2.a;

            case 3:
                androidx.compose.runtime.t_2 $this$ProfilePageHeader = (androidx.compose.runtime.t_2)p1;
                ((Number)p2).intValue();
                ProfileFormKt.headerWithAction(this.title, this.action, $this$ProfilePageHeader, androidx.compose.runtime.u_2.M(1));
                return kj.g0_2.a;

            case 4:
                androidx.compose.runtime.t_2 $this$CenteredModal = (androidx.compose.runtime.t_2)p1;
                ((Number)p2).intValue();
                ProfileFormKt.panelWithAction(this.title, this.action, $this$CenteredModal, androidx.compose.runtime.u_2.M(49));
                return kj.g0_2.a;

            case 5:
                androidx.compose.runtime.t_2 $this$IconButtonSm = (androidx.compose.runtime.t_2)p1;
                ((Number)p2).intValue();
                ContributorRankingKt.entryWithAction(this.title, this.action, $this$IconButtonSm, androidx.compose.runtime.u_2.M(1));
                return kj.g0_2.a;

            case 6:
                androidx.compose.runtime.t_2 $this$AppToast = (androidx.compose.runtime.t_2)p1;
                ((Number)p2).intValue();
                SettingsComposables2.noticeWithAction(this.title, this.action, $this$AppToast, androidx.compose.runtime.u_2.M(1));
                return kj.g0_2.a;

            case 7:
                androidx.compose.runtime.t_2 $this$AppCard = (androidx.compose.runtime.t_2)p1;
                ((Number)p2).intValue();
                TagEditorComposables.cardWithAction(this.title, this.action, $this$AppCard, androidx.compose.runtime.u_2.M(1));
                return kj.g0_2.a;

            default:
                androidx.compose.runtime.t_2 $this$SplashIntroScreen = (androidx.compose.runtime.t_2)p1;
                int i3 = (Integer)p2;
                if ($this$SplashIntroScreen.S(i3 & 1, (i3 & 3) != 2)) {
                    String s = this.title;
                    // A null title throws NullPointerException here. An empty title skips the
                    // button but still opens and closes a b0 group, so both branches keep the same
                    // group structure.
                    boolean hasTitle = s.length() > 0;
                    if (hasTitle) {
                        $this$SplashIntroScreen.b0(-1940678852);
                        // Passes TagEditorComposables.tagMenuLambda along with the action and the
                        // constants 1572864 and 62. The title is used only for the emptiness check
                        // and is not passed on.
                        ActionButton.show(this.action, null, false, null, null, TagEditorComposables.tagMenuLambda, $this$SplashIntroScreen, 1572864, 62);
                        $this$SplashIntroScreen.p(false);
                    } else {
                        $this$SplashIntroScreen.b0(-1940391513);
                        $this$SplashIntroScreen.p(false);
                    }
                } else {
                    $this$SplashIntroScreen.V();
                }
                return kj.g0_2.a;
        }
    }

    public FeedSectionContent(String title, ZeroArgCallback action, int flags, int caseIndex) {
        // Values 0 to 7 pick a specific case; 8 and any other value land in the default branch.
        this.caseIndex = caseIndex;
        this.title = title;
        this.action = action;
    }
}
