/*
 * Function2 that stores the full argument list of ChannelReader.renderContent, from modifier and
 * FeedUiState through the tracker, FeedViewModel, nested content and x_2 colors. It calls
 * renderContent again with whatever composer invoke receives. Beyond forwarding, it only derives
 * the change mask.
 */
package app.feed6;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.channel.ChannelReader;
import app.comment3.FeedViewModel;
import app.feeddata.ContentCache;
import app.feeddata.DataSource;
import app.post.detail.CommentList;

import app.editor.x_2;

import feed2.Tracker;

import kj.Unit;

import r1.p_2;

import app.animation.e2_2;

import app.callbacks2.Function2;

public final class FeedScreenContent implements Function2 {
   public final p_2 modifier;
   public final FeedUiState state;
   public final CommentList repository;
   public final DataSource dataSource;
   public final ContentCache cache;
   public final e2_2 listState;
   public final Tracker tracker;
   public final FeedViewModel strings;
   /**
    * Passed through untouched; this class never invokes it itself.
    */
   public final Function2 content;
   public final x_2 colors;
   public final int changed;

   public FeedScreenContent(p_2 modifier, FeedUiState state, CommentList repository, DataSource dataSource, ContentCache cache, e2_2 listState, Tracker tracker, FeedViewModel strings, Function2 content, x_2 colors, int changed) {
      this.modifier = modifier;
      this.state = state;
      this.repository = repository;
      this.dataSource = dataSource;
      this.cache = cache;
      this.listState = listState;
      this.tracker = tracker;
      this.strings = strings;
      this.content = content;
      this.colors = colors;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      t_2 composer = (t_2)composerObj;
      ((Number)changedObj).intValue();
      // The low bit is set on the captured mask, so 6 becomes 7 before u_2.M.
      int updatedChanged = u_2.M(this.changed | 1);
      ChannelReader.renderContent(this.modifier, this.state, this.repository, this.dataSource, this.cache, this.listState, this.tracker, this.strings, this.content, this.colors, composer, updatedChanged);
      return Unit.a;
   }
}
