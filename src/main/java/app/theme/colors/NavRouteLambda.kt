/*
 * One function object whose behavior is picked by kind on each call. Some kinds set a
 * NavArgumentBuilder's type and default, two turn on ignoreUnknownKeys in a JsonBuilder, and six
 * negate an Int. Several build a value from n0_2 with d_2.q(300, 6, null) and a further
 * NavRouteLambda or OffsetLambda. p1 is cast to the type each kind needs, so an argument of the
 * wrong type throws.
 */
package app.theme.colors

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import ik.g_2
import io.ktor.http.auth.HttpAuthHeaderKt
import kotlinx.serialization.json.JsonBuilder
import lambdas.OffsetLambda
import s.n0_2
import app.animation.d_2

/**
 * 按 kind 分派的函数对象：导航转场、导航参数默认值、Json 配置等
 */
class NavRouteLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1 and 10 to 18 ignore p1. The nested NavRouteLambda kinds passed here, 4 to
            // 9, are all negating ones.
            0 -> n0_2.c(d_2.q(300, 6, null), NavRouteLambda(7))
            1 -> n0_2.d(d_2.q(300, 6, null), OffsetLambda(19))
            2 -> {
                // Builder kinds return Unit because the function type needs an Any? result. Kinds
                // 2, 3, 19 and 23 to 25 each give a string argument an empty default.
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            3 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            // Kind 4 maps 120 to -120, and kinds 5 to 9 do the same. Int.MIN_VALUE negates to
            // itself.
            4 -> -(p1 as Int)
            5 -> -(p1 as Int)
            6 -> -(p1 as Int)
            7 -> -(p1 as Int)
            8 -> -(p1 as Int)
            9 -> -(p1 as Int)
            10 -> n0_2.c(d_2.q(300, 6, null), OffsetLambda(19))
            11 -> n0_2.d(d_2.q(300, 6, null), NavRouteLambda(8))
            12 -> n0_2.c(d_2.q(300, 6, null), NavRouteLambda(6))
            13 -> n0_2.d(d_2.q(300, 6, null), OffsetLambda(19))
            14 -> n0_2.d(d_2.q(300, 6, null), NavRouteLambda(4))
            15 -> n0_2.c(d_2.q(300, 6, null), NavRouteLambda(9))
            16 -> n0_2.d(d_2.q(300, 6, null), OffsetLambda(19))
            17 -> n0_2.c(d_2.q(300, 6, null), OffsetLambda(19))
            18 -> n0_2.d(d_2.q(300, 6, null), NavRouteLambda(5))
            19 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            20 -> {
                val builder = p1 as NavArgumentBuilder
                // Kind 20 is the only integer argument here, with a default of 0.
                builder.type = NavType.IntType
                builder.defaultValue = 0
                Unit
            }
            21 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                // Kinds 21 and 22 are the only string arguments here with non-empty defaults.
                builder.defaultValue = "FOLLOWING"
                Unit
            }
            22 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = "DIMENSION"
                Unit
            }
            23 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            24 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            25 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.defaultValue = ""
                Unit
            }
            // Kinds 26 and 27 only change the builder passed in.
            26 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            27 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            // Kind 28 casts p1 to g_2 and returns what HttpAuthHeaderKt.a gives. Any unlisted
            // kind, negatives included, returns whether p1 is null, so kind 29 on null gives true.
            28 -> HttpAuthHeaderKt.a(p1 as g_2)
            else -> p1 == null
        }
    }
}
