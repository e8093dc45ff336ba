/*
 * Wraps one ParsedDescription as a FeedUtils subtype; data-class equality compares only tab.
 */
package app.ranking

import app.feed3.FeedUtils

data class SwitchTab(
    val tab: ParsedDescription
) : FeedUtils()
