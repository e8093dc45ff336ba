// Stands in for androidx.navigation.NavType's built-in types (obfuscated): b = IntType, h = BoolType,
// j = StringType.
package n7

import androidx.navigation.NavType

object h0_2 {
    @JvmField
    val b: NavType<Int> = NavType.IntType

    @JvmField
    val h: NavType<Boolean> = NavType.BoolType

    @JvmField
    val j: NavType<String?> = NavType.StringType
}
