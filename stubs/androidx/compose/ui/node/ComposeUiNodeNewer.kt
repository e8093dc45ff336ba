// Stands in for ComposeUiNode.ApplyOnDeactivatedNodeAssertion of newer compose-ui (a debug check that
// 1.7's Layout does not run): a no-op, as q2.g_2.h.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.node

internal val ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion: ComposeUiNode.() -> Unit get() = {}
