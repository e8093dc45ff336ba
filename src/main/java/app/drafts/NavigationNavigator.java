/*
 * Graph navigator registered under the name navigation; createGraph and createDestination both
 * return a new NavigationDestination bound to this navigator, so either path yields the same kind
 * of graph.
 */
package app.drafts;

import nav.Destination;
import nav.DestinationGraph;
import nav.GraphNavigator;
import nav.NavigatorName;
import nav.NavigatorRegistry;

/**
 * Navigator for nested navigation graphs.
 */
@NavigatorName("navigation")
public final class NavigationNavigator extends GraphNavigator {
    public NavigationNavigator(NavigatorRegistry navigatorProvider) {
        super(navigatorProvider);
    }
    
    @Override
    public DestinationGraph createGraph() {
        return new NavigationDestination(this);
    }
    
    @Override
    public Destination createDestination() {
        return new NavigationDestination(this);
    }
}
