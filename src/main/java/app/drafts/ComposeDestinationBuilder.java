/*
 * Builds ComposeDestination objects: instantiateDestination creates one from the navigator and
 * content, and build then copies the builder's four transition functions onto it, so transitions
 * set on the builder before build reach the destination.
 */
package app.drafts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import nav.Destination;
import nav.DestinationBuilder;

public final class ComposeDestinationBuilder extends DestinationBuilder {
  public final Function4 content;
  
  public final ConceptType navigator;
  
  public Function1 enterTransition;
  
  public Function1 exitTransition;
  
  public Function1 popEnterTransition;
  
  public Function1 popExitTransition;
  
  public ComposeDestinationBuilder(ConceptType navigator, String route, Function4 content) {
    super(navigator, route);
    this.navigator = navigator;
    this.content = content;
  }
  
  @Override
  public Destination build() {
    // The cast succeeds only if the base build returns the object made by instantiateDestination
    // below.
    ComposeDestination composeDestination = (ComposeDestination)super.build();
    composeDestination.enterTransition = this.enterTransition;
    composeDestination.exitTransition = this.exitTransition;
    composeDestination.popEnterTransition = this.popEnterTransition;
    composeDestination.popExitTransition = this.popExitTransition;
    return composeDestination;
  }
  
  @Override
  public Destination instantiateDestination() {
    return new ComposeDestination(this.navigator, this.content);
  }
}
