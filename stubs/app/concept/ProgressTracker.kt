// Stands in for androidx.compose.material3.TooltipState under the renamed name app.concept.ProgressTracker
// (ContextSuspendLambda calls its show(MutatePriority)).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.concept

typealias ProgressTracker = androidx.compose.material3.TooltipState
