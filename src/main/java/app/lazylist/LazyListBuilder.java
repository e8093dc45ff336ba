/*
 * Collects lazy-list item descriptors. The constructor creates the item store and then hands
 * itself to a builder callback, which adds items. addItem$default wraps a single composable into a
 * descriptor with an optional key factory and fixed type and content-type factories, and passes it
 * to itemsState. k exposes that store.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.layout.d1_2;
import androidx.compose.foundation.lazy.layout.l_2;

import app.callbacks2.OneArgCallback;

import common.OpenSdkLog;

import composable.ComposableCache;

import app.dispatch2.BranchFunction;

import items.ContentHolder;

import app.ui.SwitchLambda;

public final class LazyListBuilder extends l_2 {

   public final d1_2 itemsState;
   public final OpenSdkLog intervals;

   public LazyListBuilder(OneArgCallback builder) {
      super();
      this.itemsState = new d1_2();
      this.intervals = new OpenSdkLog(18, this.itemsState);
      // Runs last, so itemsState and intervals already exist when the callback adds items.
      builder.invoke(this);
   }

   @Override
   public final d1_2 k() {
      return this.itemsState;
   }

   public static void addItem$default(LazyListBuilder builder, String str, ComposableCache content, int mask) {
      // Bit 0 set in mask means the key was omitted; the key is then treated as null and no key
      // factory is built.
      if ((mask & 1) != 0) {
         str = null;
      }

      SwitchLambda keyFactory = str == null ? null : new SwitchLambda(14, str);
      BranchFunction typeFactory = new BranchFunction(5);
      SwitchLambda contentTypeFactory = new SwitchLambda(23, LazyListContentType.DEFAULT);
      ContentHolder holder = new ContentHolder(content, 1);

      builder.addItemBlock(1, keyFactory, typeFactory, contentTypeFactory,
              new ComposableCache(holder, 1062451479, true));
   }

   public final void addItemBlock(int i, OneArgCallback key, OneArgCallback type, SwitchLambda contentType, ComposableCache content) {
      LazyListItemDescriptor descriptor =
              new LazyListItemDescriptor(key, type, contentType, content);

      // Hands i and the descriptor to itemsState.a; addItem$default always passes 1.
      itemsState.a(i, descriptor);
   }
}
