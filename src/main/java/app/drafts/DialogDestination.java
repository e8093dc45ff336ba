package app.drafts;

import composable.ComposableCache;
import kotlin.jvm.functions.Function3;
import nav.Destination;
import nav.FloatingDestination;
import window.DialogOptions;

/**
 * Destination for displaying composable content in Dialog windows.
 */
public final class DialogDestination extends Destination implements FloatingDestination {
    
    /** Dialog window options */
    public final DialogOptions state;
    
    /** The composable content to display in the dialog */
    public final Function3 content;
    
    /**
     * Creates a new dialog destination.
     * 
     * @param navigator The dialog navigator that manages this destination
     * @param dialogProperties Dialog window options
     * @param content Composable content function
     */
    public DialogDestination(
            DialogNavigator navigator,
            DialogOptions dialogProperties,
            ComposableCache content) {
        // The content parameter is declared as ComposableCache but stored in a Function3 field.
        // Because that assignment compiles, the two types must stay compatible.
        super(navigator);
        
        this.state = dialogProperties;
        this.content = content;
    }
}
