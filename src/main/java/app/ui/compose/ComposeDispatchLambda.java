/*
 * Composable callback that a recompose scope calls again to redraw one of twelve UI pieces, chosen
 * by a mode that is fixed at construction. Each call casts its first argument to the composer and
 * ignores the second. It then passes the stored modifier and freshly derived changed flags to the
 * selected composable and returns g0_2.a.
 */
package app.ui.compose;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.comment.CommentUtils;

import app.concept2.SelroZaScreen;

import app.feed3.FeedUtils;

import imagegen.ImageGeneratorComposables;

import kj.g0_2;

import app.message.MessageUi;

import app.onboarding.AiEditSheetKt;

import app.persona.SelroZaComposables;

import r1.p_2;

import app.settings.AboutScreenKt;
import app.settings.FeedbackScreenKt;
import app.settings.LicenseFooterKt;

import app.comment.list.ConceptSelectionSheetKt;

import app.callbacks2.TwoArgCallback;

public final class ComposeDispatchLambda implements TwoArgCallback {
   /**
    * Selects the composable that invoke renders. Each value from 0 to 10 picks one target, and any
    * other value falls to OnboardingBackground.
    */
   public final int mode;
   public final p_2 modifier;

   /**
    * The second argument is not stored, so it has no effect on rendering.
    */
   public ComposeDispatchLambda(p_2 modifier, int unusedFlags, int mode) {
      this.mode = mode;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      // The restart scope hands the composer on wrapped.
      t_2 composer = (t_2)composerArg;
      ((Integer)changedArg).intValue();
      // The incoming changed value is unboxed and then discarded, because each branch derives its
      // own flags from a constant.
      int changed;
      // For example, mode 3 renders MessageUi.renderMessageScreen and mode 12 renders
      // OnboardingBackground.
      switch(mode) {
      case 0:
         // Most branches pass the constant 1. Modes 7 and 9 and the default branch pass different
         // constants, so their callees receive other flag patterns.
         changed = RecomposeScopeImplKt.updateChangedFlags(1);
         FeedUtils.SelectedBadge(this.modifier, composer, changed);
         break;
      case 1:
         changed = RecomposeScopeImplKt.updateChangedFlags(1);
         ConceptSelectionSheetKt.SheetDivider(this.modifier, composer, changed);
         break;
      case 2:
         changed = RecomposeScopeImplKt.updateChangedFlags(1);
         ConceptSelectionSheetKt.NoMoreContent(this.modifier, composer, changed);
         break;
      case 3:
         changed = RecomposeScopeImplKt.updateChangedFlags(1);
         MessageUi.renderMessageScreen(this.modifier, composer, changed);
         break;
      case 4:
         changed = RecomposeScopeImplKt.updateChangedFlags(1);
         LicenseFooterKt.drawLicenseFooter(this.modifier, composer, changed);
         break;
      case 5:
         changed = RecomposeScopeImplKt.updateChangedFlags(1);
         AboutScreenKt.drawLogoSection(this.modifier, composer, changed);
         break;
      case 6:
         changed = RecomposeScopeImplKt.updateChangedFlags(1);
         FeedbackScreenKt.drawContactSection(this.modifier, composer, changed);
         break;
      case 7:
         // Mode 7 is the only branch that passes 55.
         changed = RecomposeScopeImplKt.updateChangedFlags(55);
         ImageGeneratorComposables.LoadingIndicator(this.modifier, composer, changed);
         break;
      case 8:
         changed = RecomposeScopeImplKt.updateChangedFlags(1);
         SelroZaComposables.SelroZaPreview(this.modifier, composer, changed);
         break;
      case 9:
         // Mode 9 and the default branch are the two that pass 7.
         changed = RecomposeScopeImplKt.updateChangedFlags(7);
         AiEditSheetKt.TipsSection(this.modifier, composer, changed);
         break;
      case 10:
         changed = RecomposeScopeImplKt.updateChangedFlags(1);
         SelroZaScreen.EmptyState(this.modifier, composer, changed);
         break;
      default:
         changed = RecomposeScopeImplKt.updateChangedFlags(7);
         CommentUtils.OnboardingBackground(this.modifier, composer, changed);
      }

      // Every branch reaches this single return, so the caller gets the same object whichever mode
      // ran.
      return g0_2.a;
   }
}
