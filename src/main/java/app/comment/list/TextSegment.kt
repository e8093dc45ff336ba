package app.comment.list

import app.callbacks2.ZeroArgCallback

/** The concept picker's confirm button (ConceptSelectionSheet, kind 0): hands the selected concept on. */
class TextSegment(private val viewModel: ConceptSelectionViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : ZeroArgCallback {
    override fun invoke(): Any? {
        viewModel.confirmSelection()
        return Unit
    }
}
