// Stands in for kotlin.coroutines' CoroutineContext and CoroutineContext.Element under the renamed names
// concepts.ConceptType and concepts.MentionType (SwitchLambda 15 and 16 fold a context: acc + element).
package concepts

typealias ConceptType = kotlin.coroutines.CoroutineContext
typealias MentionType = kotlin.coroutines.CoroutineContext.Element
