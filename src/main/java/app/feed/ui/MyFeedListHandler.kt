package app.feed.ui

import app.callbacks2.OneArgCallback
import app.comment.list.ConceptSelectionEvent
import app.comment.list.ConceptSelectionViewModel
import app.comment3.FeedViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One-argument function references chosen by kind. Kind 28 (ChannelReader.FeedListContent) is
 * FeedViewModel::shouldLoadMore on the given index, kind 2 (ConceptSelectionSheetKt's tab content)
 * ConceptSelectionViewModel::handleEvent.
 */
class MyFeedListHandler(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), OneArgCallback {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> (receiver as ConceptSelectionViewModel).handleEvent(value as ConceptSelectionEvent)
        else -> (receiver as FeedViewModel).shouldLoadMore((value as Number).toInt())
    }
}
