// Stands in for members of androidx.compose.runtime.Composer that newer runtimes have and 1.7 lacks:
// shouldExecute(parametersChanged, flags) (as t_2.S) and compositeKeyHashCode (1.7's compoundKeyHash).
package androidx.compose.runtime

fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = parametersChanged || !skipping

@OptIn(InternalComposeApi::class)
val Composer.compositeKeyHashCode: Int get() = compoundKeyHash
