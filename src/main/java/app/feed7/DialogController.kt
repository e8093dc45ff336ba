package app.feed7

import app.profile2.DismissDialogAction

/** A feed page's dialog: [show] fills and opens it, [onDismiss] closes it (both write the page's remembered states). */
class DialogController(val show: ShowDialogAction, val onDismiss: DismissDialogAction)
