/*
 * Transforms each upstream value according to kind and emits the result, or nothing, to the
 * downstream collector. Each branch casts the value to the one type it expects, so a value of the
 * wrong type throws ClassCastException and ends collection. The branches filter out non-zero
 * numbers, reshape login state, unwrap an o0_2 result, blank out strings, build display data for
 * the selected entry and turn edit actions into editor commands.
 */
package app.home.ui

import com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity as EditorMention
import com.evbevio.selroza.features.descriptioneditor.richtext.InsertMention as EditorMentionCommand
import com.evbevio.selroza.features.descriptioneditor.richtext.InsertText as EditorTextCommand
import ik.m_2
import kotlinx.coroutines.flow.FlowCollector
import l4.c_2
import l4.g0_2
import l4.i0_2
import l4.j0_2
import l4.o0_2
import l4.p0_2
import app.selection.SelectedEntryUiState
import app.selection.SelectedEntryViewModel
import app.event.LoginState
import ai.audit.EditAction
import ai.audit.InsertMention
import ai.audit.InsertText

/**
 * 按 kind 转换上游数据，并把结果转发给下游收集器
 */
class MappingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {

    /**
     * The view model is dropped; the branches reach SelectedEntryViewModel only through calls on
     * the class itself.
     */
    constructor(downstream: FlowCollector<Any?>, viewModel: SelectedEntryViewModel, kind: Int) : this(downstream, kind)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Works as a filter: only values whose Int form is 0 get through, and the original
                // object is forwarded unchanged, so 0L stays a Long and 0.9 passes because it
                // truncates to 0.
                if ((value as Number).toInt() == 0) {
                    downstream.emit(value)
                }
            }
            1 -> {
                value as LoginState
                // Emits the token first, paired with isLoggedIn.
                downstream.emit(Pair(value.token, value.isLoggedIn))
            }
            2 -> {
                value as o0_2<*>
                // A j0_2 rethrows its b and a c_2 forwards its b; g0_2, p0_2 and i0_2 end
                // collection with IllegalStateException, and any other subtype ends it with
                // NoWhenBranchMatchedException.
                if (value is j0_2<*>) {
                    throw value.b
                } else if (value is c_2<*>) {
                    downstream.emit(value.b)
                } else if (value is g0_2<*>) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else if (value is p0_2<*>) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else if (value is i0_2<*>) {
                    throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                value as LoginState
                downstream.emit(value.isLoggedIn)
            }
            4 -> {
                value as String
                // m_2.o0 is called with a single space and false; if it returns true, downstream
                // gets an empty string, otherwise the original text.
                downstream.emit(if (m_2.o0(value, " ", false)) "" else value)
            }
            5 -> {
                value as SelectedEntryUiState
                downstream.emit(SelectedEntryViewModel.buildCornerList(value.cornerText, value.cornerTags))
            }
            6 -> {
                value as SelectedEntryUiState
                downstream.emit(
                    "\u83b7\u8d5e " + SelectedEntryViewModel.formatCount(value.likeCount) + " \u00b7 \u89c6\u9891 " + value.videoCount
                )
            }
            else -> {
                value as EditAction
                // Only InsertText and InsertMention are mapped to editor commands; any other
                // EditAction ends collection with NoWhenBranchMatchedException.
                when (value) {
                    is InsertText -> {
                        downstream.emit(EditorTextCommand(value.text))
                    }
                    is InsertMention -> {
                        val entity = value.entity
                        // The five entity fields are copied into a new EditorMention.
                        downstream.emit(
                            EditorMentionCommand(
                                EditorMention(
                                    id = entity.id,
                                    name = entity.name,
                                    avatar = entity.avatar,
                                    isUser = entity.isUser,
                                    isLocked = entity.isLocked
                                )
                            )
                        )
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
