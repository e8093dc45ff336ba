/*
 * A ViewModel bound to an integer scope id. On construction it looks the id up in
 * ArgumentCache.entries, flags any entry it finds as retained and keeps that entry's value. When
 * cleared, it removes the entry for that id.
 */
package app.compose.core;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScopedViewModel extends ViewModel {
   public final int scopeId;
   public final Object cachedValue;

   public ScopedViewModel(int scopeId) {
      this.scopeId = scopeId;
      // Ensures the cache holder is initialised before its entries are read.
      AtomicInteger idCounter = ArgumentCache.idCounter;
      CacheEntry entry = (CacheEntry) ArgumentCache.entries.get(scopeId);
      Object cached;
      if (entry != null) {
         entry.retained = true;
         Object value = entry.value;
         cached = value;
      } else {
         // If the id has no entry, cachedValue is null and nothing in the cache is flagged.
         cached = null;
      }

      this.cachedValue = cached;
   }

   @Override
   public final void onCleared() {
      AtomicInteger idCounter = ArgumentCache.idCounter;
      ArgumentCache.entries.remove(Integer.valueOf(this.scopeId));
   }
}
