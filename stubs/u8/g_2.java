// Stands in for androidx.navigation.compose.NavHostKt (R8 name u8.g_2): g = NavHost(navController,
// startDestination, modifier, builder); the five nulls are the parameters left to their defaults.
package u8;

import androidx.compose.runtime.t_2;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import kotlin.jvm.functions.Function1;

public final class g_2 {
    private g_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(NavHostController navController, String startDestination, Modifier modifier, Object contentAlignment,
                         Object route, Object enterTransition, Object exitTransition, Object popEnterTransition,
                         Function1 builder, t_2 composer, int changed) {
        // defaults mask 0x3f8: contentAlignment, route, the four transitions and sizeTransform
        NavHostKt.NavHost(navController, startDestination, modifier, null, null, null, null, null, null, null, builder,
                composer.real, 0, 0, 0x3f8);
        composer.sync();
    }
}
