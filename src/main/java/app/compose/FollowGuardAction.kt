/*
 * Wraps one of two deferred actions as a no-argument function, and invoke chooses the branch by
 * kind. The navigation constructor fixes kind 2 and stores the NavController and route in the
 * untyped fields. The other constructor stores a Context, a callback and a kind chosen by the
 * caller. invoke casts the fields back according to kind.
 */
package app.compose

import android.content.Context
import androidx.navigation.NavController

// Kinds 0 and 1 block following one's own content with a toast; other kinds navigate to a route.
class FollowGuardAction private constructor(
    private val kind: Int,
    private val blocked: Boolean,
    private val context: Any?,
    private val onProceed: Any?
) : () -> Unit {

    /**
     * singleTop is carried in the blocked field and becomes launchSingleTop when navigating.
     */
    constructor(navController: NavController, route: String, singleTop: Boolean) : this(2, singleTop, navController, route)

    /**
     * Any kind other than 0 or 1 sends invoke to the navigation branch, which expects a
     * NavController in context.
     */
    constructor(blocked: Boolean, context: Context, onProceed: () -> Unit, kind: Int) : this(kind, blocked, context, onProceed)

    override fun invoke() {
        when (kind) {
            0 -> {
                val ctx = context as android.content.Context
                val proceed = onProceed as () -> Unit
                // When blocked, a short toast is shown and the callback is not run.
                if (blocked) {
                    android.widget.Toast.makeText(ctx, "不能关注自己创建的次元哦", android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    proceed()
                }
            }
            1 -> {
                val ctx = context as android.content.Context
                val proceed = onProceed as () -> Unit
                if (blocked) {
                    android.widget.Toast.makeText(ctx, "不能关注自己哦", android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    proceed()
                }
            }
            else -> {
                val actRef = context as NavController
                val conceptId2 = onProceed as String
                actRef.navigate(conceptId2) { launchSingleTop = blocked }
            }
        }
    }
}
