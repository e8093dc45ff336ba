/*
 * Function0 that answers one question about the view model's list state, chosen by kind. Some
 * kinds ask whether the last visible item is near the end of total, some return a count, an index
 * or a scroll position, and the default asks whether the list is at the top. Booleans and ints
 * come back boxed. Kind 9 can return null.
 */
package app.compose;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.editor.AccountViewModel;
import scroll.EditorItem;
import scroll.EditorUiState;

public final class ListStateQuery implements Function0 {
   public final AccountViewModel state;
   public final int kind;

   public ListStateQuery(AccountViewModel state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int value;
      switch(this.kind) {
      case 0: {
         // True when the last visible item is within 7 of the end.
         AccountViewModel state = this.state;
         EditorItem last = (EditorItem)CollectionsKt.lastOrNull((List)state.getUiState().items);
         boolean nearEnd = false;
         int lastIndex = last != null ? last.index : 0;
         int total = state.getUiState().total;
         if (total > 0) {
            total -= 7;
            if (lastIndex >= total) {
               nearEnd = true;
            }
         }

         return nearEnd;
      }
      case 1:
         // Total item count, boxed on return.
         value = this.state.getUiState().total;
         break;
      case 2: {
         EditorUiState uiState = this.state.getUiState();
         // This uses a threshold of 4 and treats an empty list as -1, so it gives false. With
         // total 10, index 6 gives true and 5 gives false.
         EditorItem last = (EditorItem)CollectionsKt.lastOrNull((List)uiState.items);
         int lastIndex;
         if (last != null) {
            lastIndex = last.index;
         } else {
            lastIndex = -1;
         }

         int total = uiState.total;
         boolean nearEnd;
         if (lastIndex >= 0 && total > 0) {
            total -= 4;
            nearEnd = lastIndex >= total;
         } else {
            nearEnd = false;
         }

         return nearEnd;
      }
      case 3:
         // Index of the first visible item in the scroll position.
         value = this.state.position.getIndex();
         break;
      case 4: {
         EditorUiState uiState = this.state.getUiState();
         boolean nearEnd;
         // Apart from the explicit empty-list check, this gives the same answers as kind 2.
         if (!((List)uiState.items).isEmpty()) {
            EditorItem last = (EditorItem)CollectionsKt.lastOrNull((List)uiState.items);
            int lastIndex;
            if (last != null) {
               lastIndex = last.index;
            } else {
               lastIndex = -1;
            }

            int total = uiState.total;
            if (lastIndex >= 0 && total > 0) {
               total -= 4;
               nearEnd = lastIndex >= total;
            } else {
               nearEnd = false;
            }
         } else {
            nearEnd = false;
         }

         return nearEnd;
      }
      case 5: {
         // Same rule as kind 0 with a margin of 5. With total 12, index 7 or higher gives true.
         AccountViewModel state = this.state;
         EditorItem last = (EditorItem)CollectionsKt.lastOrNull((List)state.getUiState().items);
         boolean nearEnd = false;
         int lastIndex = last != null ? last.index : 0;
         int total = state.getUiState().total;
         if (total > 0) {
            total -= 5;
            if (lastIndex >= total) {
               nearEnd = true;
            }
         }

         return nearEnd;
      }
      case 6: {
         EditorUiState uiState = this.state.getUiState();
         EditorItem last = (EditorItem)CollectionsKt.lastOrNull((List)uiState.items);
         int lastIndex;
         if (last != null) {
            lastIndex = last.index;
         } else {
            lastIndex = -1;
         }

         int total = uiState.total;
         boolean nearEnd;
         if (lastIndex >= 0 && total > 0) {
            total -= 4;
            nearEnd = lastIndex >= total;
         } else {
            nearEnd = false;
         }

         return nearEnd;
      }
      case 7: {
         // Highest index among the visible items, or 0 when there are none.
         Iterator iterator = ((Iterable)this.state.getUiState().items).iterator();
         Integer maxIndex;
         if (!iterator.hasNext()) {
            maxIndex = null;
         } else {
            maxIndex = ((EditorItem)iterator.next()).index;
            while (iterator.hasNext()) {
               Integer candidate = ((EditorItem)iterator.next()).index;
               // Integer.compareTo keeps the larger boxed index. Items 3, 9 and 5 give 9.
               if (maxIndex.compareTo(candidate) < 0) {
                  maxIndex = candidate;
               }
            }
         }

         return maxIndex != null ? maxIndex.intValue() : 0;
      }
      case 8: {
         // Same rule and margin of 7 as kind 0.
         AccountViewModel state = this.state;
         EditorItem last = (EditorItem)CollectionsKt.lastOrNull((List)state.getUiState().items);
         boolean nearEnd = false;
         int lastIndex = last != null ? last.index : 0;
         int total = state.getUiState().total;
         if (total > 0) {
            total -= 7;
            if (lastIndex >= total) {
               nearEnd = true;
            }
         }

         return nearEnd;
      }
      case 9: {
         EditorItem last = (EditorItem)CollectionsKt.lastOrNull((List)this.state.getUiState().items);
         // Returns null, not 0, when no items are visible.
         return last != null ? Integer.valueOf(last.index) : null;
      }
      default: {
         // True when scrolled to the very top.
         AccountViewModel state = this.state;
         // Kind 10 and any other unlisted kind land here. Both the first index and its pixel
         // offset must be 0.
         return state.position.getIndex() == 0 && state.position.getOffset() == 0;
      }
      }

      // Only kinds 1 and 3 reach this line, returning their int boxed.
      return value;
   }
}
