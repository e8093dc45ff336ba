package app.drafts;

import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import nav.ScreenState;

/**
 * Lifecycle observer for a navigation backstack entry.
 * 
 * Adds the entry to or removes it from a list of active entries
 * based on lifecycle events.
 */
public final class BackStackEntryObserver implements LifecycleEventObserver {
    /** Whether the entry is always kept in the list */
    public final boolean isRetained;
    
    /** Mutable list of active entries */
    public final List entries;
    
    /** The backstack entry to observe */
    public final ScreenState entry;
    
    /**
     * Creates a new backstack entry observer.
     * 
     * @param isRetained Whether to add the entry on any event
     * @param entries Mutable list to update with active entries
     * @param entry The entry to observe lifecycle for
     */
    public BackStackEntryObserver(boolean isRetained, List entries, ScreenState entry) {
        // When isRetained is false, the entry enters the list only on ON_START.
        this.isRetained = isRetained;
        this.entries = entries;
        this.entry = entry;
    }
    
    /**
     * Called on lifecycle state changes.
     * 
     * - Retained: add the entry if not present
     * - ON_START: add the entry if not present
     * - ON_STOP: remove the entry from the list
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        boolean keepRetained = this.isRetained;
        List entryList = this.entries;
        ScreenState currentEntry = this.entry;
        
        // If retaining entries, add if not already present
        if (keepRetained && !entryList.contains(currentEntry)) {
            entryList.add(currentEntry);
        }
        
        // Add entry on start if not already in list
        if (event == Lifecycle.Event.ON_START && !entryList.contains(currentEntry)) {
            entryList.add(currentEntry);
        }
        
        // Remove entry on stop
        if (event == Lifecycle.Event.ON_STOP) {
            entryList.remove(currentEntry);
        }
    }
}
