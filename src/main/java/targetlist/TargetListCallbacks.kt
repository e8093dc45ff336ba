package targetlist

import feedconfig.ItemDecorator

/** The comment list's decorator in ComposeHelpers.TargetContent (made once per list; it adds nothing of its own yet). */
class TargetListCallbacks : ItemDecorator
