// Stands in for androidx.compose.ui.layout.MeasurePolicy under the renamed name app.measure.MeasurePolicy,
// as app/ui/ComposeContentLambda.java types a Box's policy: hands on to the real one (o2.r0_2).
package app.measure

import o2.r0_2

class MeasurePolicy(real: androidx.compose.ui.layout.MeasurePolicy) : r0_2, androidx.compose.ui.layout.MeasurePolicy by real
