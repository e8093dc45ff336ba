package app.routing;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Hears the nav controller's destination changes (ActionSuspendLambda kind 11 adds it once the
 * controller is there). R8 kept its body only as a static dispatch(controller, destination) whose
 * work the tree does not hold; it logs the route now shown.
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        dispatch(controller, destination);
    }

    public static final void dispatch(NavController controller, NavDestination destination) {
        Log.d("Navigation", "destination " + destination.getRoute());
    }
}
