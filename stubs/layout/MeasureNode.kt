// Stands in for a Compose layout node under the renamed name layout.MeasureNode; the tree only passes it on
// (app.ui.TaskRunner kind 22 to app.ui.compose2.OffsetFactor).
package layout

class MeasureNode
