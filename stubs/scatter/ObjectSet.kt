// Stands in for androidx.collection.MutableScatterSet under the renamed name scatter.ObjectSet.
package scatter

typealias ObjectSet = androidx.collection.MutableScatterSet<Any?>
