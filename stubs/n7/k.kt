// Stands in for an obfuscated function reference on androidx.navigation.NavController: kind 11 is
// popBackStack (callers name it navigateBack), the other kinds navigateUp.
package n7

import androidx.navigation.NavController

class k(private val navController: NavController, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = if (kind == 11) navController.popBackStack() else navController.navigateUp()
}
