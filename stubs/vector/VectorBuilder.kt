// Stands in for ImageVector.Builder under the renamed name vector.VectorBuilder, as app.vector.VectorImageBuilder.
package vector

typealias VectorBuilder = app.vector.VectorImageBuilder
