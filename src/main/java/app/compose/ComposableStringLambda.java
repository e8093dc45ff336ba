/*
 * Compose function (composer, changed) that calls one of six composables with a captured string
 * and content, chosen by kind. Kinds 0 to 3 and the default each pass the captured flags, with the
 * low bit set and run through updateChangedFlags. Kind 4 is different: it passes its int as plain
 * data.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import card.CardLayoutKt;
import app.feed.actions.FollowSearchComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.channel.SearchScreenKtKt;
import app.videosearch.SearchPage;
import app.comment.list.ConceptSelectionSheetKt;
import r1.p_2;

public final class ComposableStringLambda implements Function2 {
   public final String tag;
   public final p_2 content;
   public final int changedFlags;
   public final int kind;

   /**
    * This constructor always sets kind 4 and ignores its last argument. Here changedFlags is an
    * ordinary value for CardLayout rather than composition flags.
    */
   public ComposableStringLambda(String tag, int changedFlags, p_2 content, int unused) {
      this.kind = 4;
      this.tag = tag;
      this.changedFlags = changedFlags;
      this.content = content;
   }

   /**
    * The two general constructors differ only in the order of their parameters.
    */
   public ComposableStringLambda(String tag, p_2 content, int changedFlags, int kind) {
      this.kind = kind;
      this.tag = tag;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   public ComposableStringLambda(p_2 content, String tag, int changedFlags, int kind) {
      this.kind = kind;
      this.content = content;
      this.tag = tag;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      // Each callee takes the tag, content, composer and flags in its own order.
      switch(kind) {
      case 0:
         ConceptListUi.ConceptListScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.tag, this.content);
         break;
      case 1:
         ConceptSelectionSheetKt.EmptyMessage(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), androidx.compose.runtime.t_2.wrap(composer), this.tag, this.content);
         break;
      case 2:
         FollowSearchComposablesKt.SearchResultContent(this.content, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 3:
         SearchPage.SearchContent(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.tag, this.content);
         break;
      case 4: {
         // Kind 4 builds its composition flags from 1 alone, because its stored int is used as
         // data.
         int flags = RecomposeScopeImplKt.updateChangedFlags(1);
         CardLayoutKt.CardLayout(this.tag, this.changedFlags, this.content, composer, flags);
         break;
      }
      // Kind 5 and any other unlisted kind reach SearchResults, which also gets a trailing 0.
      default:
         SearchScreenKtKt.SearchResults(this.content, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
      }

      return Unit.INSTANCE;
   }
}
