// Stands in for a library's reducer under the renamed package reduce (a step reducing a value in its scope and a
// value transform); plain.
package reduce

class ReduceScope

interface Reducer {
    fun reduce(scope: ReduceScope, value: Any?): Any?

    fun transform(value: Any?): Any?
}
