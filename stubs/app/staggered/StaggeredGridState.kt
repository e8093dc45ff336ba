// Stands in for foundation's LazyStaggeredGridState under the renamed name app.staggered.StaggeredGridState; plain.
package app.staggered

class StaggeredGridState
