/*
 * Holds one page of feed rows, a flag for more pages, and an outcome flag with a message; the
 * two-argument constructor records a success with no message.
 */
package app.feed6;

import java.util.ArrayList;

public final class FeedDataResult {
   public final ArrayList items;
   public final boolean hasMoreData;
   /** Whether the page loaded; a failed one carries no rows and the failure's message. */
   public final boolean success;
   public final String message;

   public FeedDataResult(ArrayList items, boolean hasMoreData) {
      this(items, hasMoreData, true, null);
   }

   public FeedDataResult(ArrayList items, boolean hasMoreData, boolean success, String message) {
      this.items = items;
      this.hasMoreData = hasMoreData;
      this.success = success;
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeedDataResult)) {
         return false;
      } else {
         FeedDataResult result = (FeedDataResult)other;
         if (!this.items.equals(result.items)) {
            return false;
         } else {
            return this.hasMoreData == result.hasMoreData;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For an empty list and hasMoreData true: 1231 + 1 * 31 = 1262; with false it is 1237 + 31 =
      // 1268.
      return Boolean.hashCode(this.hasMoreData) + this.items.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "FeedDataResult(items=" + this.items + ", hasMoreData=" + this.hasMoreData + ")";
   }
}
