// Stands in for foundation's LazyGridItemScope under the renamed name app.lazylist.LazyGridItemScope.
package app.lazylist

typealias LazyGridItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
