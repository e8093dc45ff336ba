// Stands in for a vector node type R8 renamed app.vector.VectorNode; Logger2 only takes one in a
// constructor.
package app.vector

class VectorNode
