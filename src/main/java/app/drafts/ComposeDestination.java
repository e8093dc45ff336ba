/*
 * A navigation destination that keeps a four-argument content function plus four optional
 * transition functions, which stay null until ComposeDestinationBuilder.build copies them in.
 */
package app.drafts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import nav.Destination;

public final class ComposeDestination extends Destination {
  public final Function4 content;
  
  public Function1 enterTransition;
  
  public Function1 exitTransition;
  
  public Function1 popEnterTransition;
  
  public Function1 popExitTransition;
  
  public ComposeDestination(ConceptType navigator, Function4 content) {
    super(navigator);
    this.content = content;
  }
}
