/*
 * A destination graph subtype tied to a GraphNavigator, adding nothing beyond the base graph.
 */
package app.drafts;

import nav.DestinationGraph;
import nav.GraphNavigator;

/**
 * Navigation graph destination.
 */
public final class NavigationDestination extends DestinationGraph {
    public NavigationDestination(GraphNavigator navigator) {
        super(navigator);
    }
}
