// Stands in for androidx.compose.ui.text.input's edit commands under the renamed package editing: Comment =
// EditCommand, TextCommand = CommitTextCommand, SetComposingText, ComposingRegionCommand, DeleteSurroundingCommand,
// DeleteCodePointsCommand (in code points), SelectionCommand, Finish (FinishComposingText) and DeleteAll.
package editing

typealias Comment = androidx.compose.ui.text.input.EditCommand
typealias TextCommand = androidx.compose.ui.text.input.CommitTextCommand
typealias SetComposingText = androidx.compose.ui.text.input.SetComposingTextCommand
typealias ComposingRegionCommand = androidx.compose.ui.text.input.SetComposingRegionCommand
typealias DeleteSurroundingCommand = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
typealias DeleteCodePointsCommand = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
typealias SelectionCommand = androidx.compose.ui.text.input.SetSelectionCommand
typealias Finish = androidx.compose.ui.text.input.FinishComposingTextCommand
typealias DeleteAll = androidx.compose.ui.text.input.DeleteAllCommand
