// Stands in for the runner block Recomposer.runRecomposeAndApplyChanges hands its recomposition loop
// (R8 name w1_2; a private suspend lambda of the library, which runs its own): plain.
package androidx.compose.runtime

interface w1_2
