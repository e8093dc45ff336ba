// Stands in for androidx.navigation.NavDestination (R8 name n7.t_2): c = parent, b.a = id (its impl's
// id); a parent graph's f.a = startDestinationId (its impl's start id).
package n7

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

typealias t_2 = NavDestination

class DestinationIds(@JvmField val a: Int)

val NavDestination.c: NavGraph? get() = parent

val NavDestination.b: DestinationIds get() = DestinationIds(id)

val NavGraph.f: DestinationIds get() = DestinationIds(startDestinationId)
