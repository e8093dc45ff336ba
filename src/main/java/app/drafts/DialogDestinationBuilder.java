/*
 * Builder for dialog destinations that keeps the dialog navigator, window options and cached
 * content it is given; instantiateDestination passes all three unchanged to a new
 * DialogDestination, so every destination it builds shares the same options and content objects.
 */
package app.drafts;

import composable.ComposableCache;
import nav.Destination;
import nav.DestinationBuilder;
import window.DialogOptions;

public final class DialogDestinationBuilder extends DestinationBuilder {
  public final DialogNavigator navigator;
  
  public final ComposableCache content;
  
  public final DialogOptions state;

  public DialogDestinationBuilder(DialogNavigator navigator, String route, DialogOptions state, ComposableCache content) {
    super(navigator, route);
    this.navigator = navigator;
    this.state = state;
    this.content = content;
  }

  @Override
  public Destination instantiateDestination() {
    DialogOptions dialogOptions = this.state;
    ComposableCache composableCache = this.content;
    DialogNavigator dialogNavigator = this.navigator;
    return new DialogDestination(dialogNavigator, dialogOptions, composableCache);
  }
}
