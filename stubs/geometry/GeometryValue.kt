// Stands in for a Compose geometry value under the renamed name geometry.GeometryValue; the tree only casts
// to it (app.ui.TaskRunner kind 11 returns the captured value).
package geometry

class GeometryValue
