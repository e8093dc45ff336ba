// Stands in for androidx.navigation.compose.NavHostControllerKt (obfuscated): X = rememberNavController,
// called with the Composer passed by hand; z = kotlin.comparisons.compareValues for Ints.
package ml;

import androidx.compose.runtime.t_2;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

public final class g_2 {
    private g_2() {
    }

    public static NavHostController X(Navigator<?>[] navigators, t_2 composer) {
        NavHostController controller = NavHostControllerKt.rememberNavController(navigators, composer.real, 0);
        composer.sync();
        return controller;
    }

    public static int z(int a, int b) {
        return Integer.compare(a, b);
    }
}
