package app.drafts;

import java.util.Iterator;
import java.util.List;

import collections.IterableUtils;
import composable.ComposableCache;
import nav.Destination;
import nav.NavigationOptions;
import nav.NavigatorBase;
import nav.NavigatorName;
import nav.ScreenState;
import app.feed3.FeedUtils;
import window.DialogOptions;

@NavigatorName("dialog")
public final class DialogNavigator extends NavigatorBase {
  /**
   * Registered under the name "dialog". It holds no state of its own; all entries live in
   * getState().
   */
  public DialogNavigator() {}

  @Override
  public Destination createDestination() {
    ComposableCache composableCache = DialogComposables.COMPOSABLE;
    // Default destination built with DialogOptions(7) and the empty cached content from
    // DialogComposables.
    DialogOptions dialogOptions = new DialogOptions(7);
    return new DialogDestination(this, dialogOptions, composableCache);
  }

  @Override
  public void navigate(List entries, NavigationOptions options) {
    // Entries are pushed one by one in list order, so the last entry in the list ends up on top.
    Iterator<ScreenState> iterator = entries.iterator();
    while (iterator.hasNext()) {
      ScreenState screenState = iterator.next();
      getState().push(screenState);
    }
  }

  @Override
  public void popBackStack(ScreenState popUpTo, boolean saveState) {
    // The pop runs first; popUpTo has left the back stack but stays among the transitions in
    // progress, so its index is read there.
    getState().popWithTransition(popUpTo, saveState);
    Iterable iterable = (Iterable)getState().transitionsInProgress.source.getValue();
    int popUpToIndex = IterableUtils.indexOf(iterable, popUpTo);
    // Indexes are counted on the same transitions value that indexOf just searched.
    iterable = (Iterable)getState().transitionsInProgress.source.getValue();
    int index = 0;
    // Complete the transitions of all transitioning entries above the popped one
    for (Object item : iterable) {
      int nextIndex = index + 1;
      // A negative counter means it wrapped past Integer.MAX_VALUE, and the loop stops with an
      // exception.
      if (index < 0) {
        FeedUtils.throwIndexOverflow();
        throw null;
      }
      ScreenState screenState = (ScreenState)item;
      // Only entries above popUpTo are marked complete. For example, if popUpTo is at index 1,
      // entries 2, 3 and onward are marked and entries 0 and 1 are not.
      if (index > popUpToIndex)
        getState().markTransitionComplete(screenState); 
      index = nextIndex;
    } 
  }
}
