/*
 * Returns a value chosen by index on each call, so one class backs many provider lambdas. Several
 * indexes dispatch a navigation command on the main thread and return Unit. Others return list
 * serializers or read a composition local and return a fixed default, and some throw because
 * nothing was supplied. Any index not listed falls to the else branch and throws.
 */
package feed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.compose.core.NavigationHelper
import app.concept3.DispatchFunction
import com.evbevio.sharedapi.ConceptStreamDetail
import com.evbevio.sharedapi.FeedDetail
import com.evbevio.sharedapi.UserDetail
import feature.flags.FeatureToggle
import java.util.LinkedHashMap
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class ProvidersFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Indexes 0, 1, 7, 8 and 23 build the command with argument 11; when no nav controller
            // is held, nothing runs and Unit is still returned.
            0, 1, 7, 8, 23 -> {
                val player = NavigationHelper.navControllerRef?.get()
                if (player != null) {
                    val command = n7.k(player, 11)
                    // Runs inline when already on the main thread; otherwise the command and a
                    // main-looper Handler are passed to s3.a_2.r.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        command.invoke()
                    } else {
                        s3.a_2.r(command, Handler(Looper.getMainLooper()))
                    }
                }
                Unit
            }
            2 -> o1.d_2(LinkedHashMap())
            3 -> {
                // Only the local is read; its default is null.
                o1.h_2.a
                null
            }
            // Same pattern with argument 10, except that off the main thread the command is posted
            // to a main-looper Handler directly.
            4, 5, 6 -> {
                val player = NavigationHelper.navControllerRef?.get()
                if (player != null) {
                    val command = n7.k(player, 10)
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        command.invoke()
                    } else {
                        Handler(Looper.getMainLooper()).post { command.invoke() }
                    }
                }
                Unit
            }
            9 -> ListSerializer(String.serializer())
            10 -> {
                // Shows a short toast with a fixed message.
                Toast.makeText(dm.a_2.A(), "\u8be5\u89c6\u9891\u65e0\u6cd5\u4e8c\u521b", Toast.LENGTH_SHORT).show()
                Unit
            }
            11 -> FeatureToggle.isDebuggable()
            12 -> pd.c_2()
            13 -> {
                q1.e_2.a
                null
            }
            14 -> {
                q1.g_2.a
                null
            }
            15 -> androidx.lifecycle.m0_2()
            16 -> {
                val builder = a5.d_2(0)
                builder.c(q7.b_2::class, DispatchFunction(7))
                builder.d()
            }
            // Index 17 has no value to supply and always throws.
            17 -> throw IllegalStateException("NavController not provided")
            18 -> ListSerializer(ConceptStreamDetail.serializer())
            19, 20 -> ListSerializer(FeedDetail.serializer())
            21 -> ListSerializer(UserDetail.serializer())
            22 -> ListSerializer(qd.z0_2.a)
            24 -> {
                r0.f_2.a
                null
            }
            25 -> {
                app.nav2.NavDispatcherFinder.localDispatcher
                null
            }
            // Index 26 uses the same main-thread dispatch with argument 9.
            26 -> {
                val player = NavigationHelper.navControllerRef?.get()
                if (player != null) {
                    val command = n7.k(player, 9)
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        command.invoke()
                    } else {
                        Handler(Looper.getMainLooper()).post { command.invoke() }
                    }
                }
                Unit
            }
            // Reads the composition local, then supplies -1 as the default.
            27 -> {
                app.pager.PageFeedDefaults.compositionLocal
                -1
            }
            // Builds the list from DispatchFunction(29), calls e on it, and returns that same list
            // instance.
            28 -> {
                val list = p1.s_2(DispatchFunction(29))
                list.e()
                list
            }
            else -> throw IllegalStateException("AppColors not provided")
        }
    }
}
