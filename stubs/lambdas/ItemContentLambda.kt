// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl under the renamed name
// lambdas.ItemContentLambda (a pager's item content, invoked with the item and its page; see l1.e_2).
package lambdas

import androidx.compose.runtime.internal.ComposableLambda

class ItemContentLambda(real: ComposableLambda) : l1.e_2(real) {
    constructor(block: Any, key: Int, tracked: Boolean) : this(l1.e_2(block, key, tracked).real)
}
